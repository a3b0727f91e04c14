package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterStringCallback implements GSa<String> {
    public final ChapterDetailActivity activity;

    public ChapterStringCallback(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The delivered string is not used.
     */
    @Override
    public void call(String s) {
    }
}

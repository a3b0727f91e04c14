package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailCallback2 implements GSa<String> {
    public final ChapterDetailActivity activity;

    public ChapterDetailCallback2(ChapterDetailActivity chapterDetailActivity) {
        this.activity = chapterDetailActivity;
    }

    @Override
    public void call(String s) {
        ChapterDetailActivity.setRequesting(this.activity, false);
        ChapterDetailActivity.refreshData(this.activity);
    }
}

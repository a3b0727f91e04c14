package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;

/**
 * "确定" of the off-Wi-Fi download question: the download work runs on the main thread.
 */
public class ChapterDetailRefresher implements ConfirmDialog.LogoutListener {
    public final ChapterDetailActivity activity;
    public final ArrayList list;

    public ChapterDetailRefresher(ChapterDetailActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResult() {
        activity.runOnUiThread(new ChapterDetailLoadTask(this));
    }
}

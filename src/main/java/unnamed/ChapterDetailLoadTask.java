package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailLoadTask implements Runnable {

    public ChapterDetailLoadTask(ChapterDetailRefresher chapterDetailRefresher) {
        state = chapterDetailRefresher;
    }

    @Override
    public void run() {
        // Allows downloads off Wi-Fi from now on, closes the dialog, then queues the chapters.
        state.activity.getMTApp().dataManager.setDownloadUnwifi(true);
        ChapterDetailActivity.getConfirmDialog(state.activity).dismiss();
        ChapterDetailActivity.callDownloadChapters(state.activity, state.list);
    }

    public final ChapterDetailRefresher state;

}

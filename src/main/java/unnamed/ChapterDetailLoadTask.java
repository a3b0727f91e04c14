package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailLoadTask implements Runnable {

    public ChapterDetailLoadTask(ChapterDetailRefresher chapterDetailRefresher) {
        state = chapterDetailRefresher;
    }

    @Override
    public void run() {
        // Marks the app as refreshing before the controller is reset and the chapters are shown.
        state.activity.getMTApp().appState.setRefreshing(true);
        ChapterDetailActivity.getController(state.activity).reset();
        ChapterDetailActivity.showChapters(state.activity, state.list);
    }

    public final ChapterDetailRefresher state;

}

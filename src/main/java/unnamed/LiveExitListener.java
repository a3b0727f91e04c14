package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The confirm button of the live page's exit popup: the popup closes and the viewer leaves the
 * room's page.
 */
public class LiveExitListener implements ExitPopupWindow.OnExitListener {
    public final CCLivePlayActivity activity;

    public LiveExitListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        if (activity.backPressHelper != null) {
            activity.backPressHelper.dismiss();
        }
        activity.finish();
    }
}

package unnamed;

import com.norrevex.android.course.ui.CourseLiveActivity;

/**
 * Opens the cycle-live page from the home live strip's "more" link.
 */
public class StartLiveRunnable implements Runnable {
    public final ShareClickListener5 owner;

    public StartLiveRunnable(ShareClickListener5 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CourseLiveActivity.start(BroadcastListController.getContext(owner.owner));
    }
}

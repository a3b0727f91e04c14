package unnamed;

import com.norrevex.android.message.ui.CommentListActivity;

/**
 * Opens the soft keyboard for the reply input of the comments-to-me screen, which brings the input
 * into view.
 */
public class ScrollToInputRunnable implements Runnable {
    public final CommentListActivity activity;

    public ScrollToInputRunnable(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NetworkUtils2.showKeyboard(activity, activity.mInputEdit);
    }
}

/*
 * Forwards every touch event, whatever the view or action, to the full comment activity's
 * touchEmptyView; a true result consumes the event, and false lets it pass on to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.message.ui.FullCommentActivity_ViewBinding;

public class FullCommentTouchListener implements View.OnTouchListener {

    public final FullCommentActivity_ViewBinding binding;
    public final FullCommentActivity activity;

    public FullCommentTouchListener(FullCommentActivity_ViewBinding binding, FullCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.touchEmptyView();
    }
}

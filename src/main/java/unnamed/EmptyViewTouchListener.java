/*
 * Touch listener that passes every touch on the empty view to the comment list activity. The
 * activity's answer decides whether the event is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.message.ui.CommentListActivity;
import com.norrevex.android.message.ui.CommentListActivity_ViewBinding;

public class EmptyViewTouchListener implements View.OnTouchListener {
    public final CommentListActivity_ViewBinding binding;
    public final CommentListActivity activity;

    public EmptyViewTouchListener(CommentListActivity_ViewBinding binding, CommentListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the event, so the view gets no further handling of it. Returning
        // false lets the event pass on.
        return this.activity.touchEmptyView();
    }
}

/*
 * Butter Knife click listener that forwards a click on the send control to the comment activity's
 * clickSend().
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.message.ui.CommentListActivity;
import com.norrevex.android.message.ui.CommentListActivity_ViewBinding;

public class ClickSendListener extends DebouncingOnClickListener {
    public final CommentListActivity activity;
    /**
     * Held alongside the activity but not read by doClick.
     */
    public final CommentListActivity_ViewBinding binding;

    public ClickSendListener(CommentListActivity_ViewBinding commentListActivity_ViewBinding, CommentListActivity commentListActivity) {
        this.binding = commentListActivity_ViewBinding;
        this.activity = commentListActivity;
    }

    /**
     * DebouncingOnClickListener only calls doClick for the first of several clicks in quick
     * succession, so a double tap sends once.
     */
    @Override
    public void doClick(View view) {
        this.activity.clickSend();
    }
}

/*
 * Passes a tap on the comment thread's send button to the activity, once Butter Knife's debouncing
 * base class has let the tap through; both references are fixed when the binding builds the
 * listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.message.ui.FullCommentActivity_ViewBinding;

/**
 * Butter Knife click binding of the comment thread's send button: forwards to clickSend.
 */
public class SendClickListener extends DebouncingOnClickListener {
    public final FullCommentActivity_ViewBinding binding;
    public final FullCommentActivity activity;

    public SendClickListener(FullCommentActivity_ViewBinding binding, FullCommentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs on the main thread from the base class's onClick, so clickSend may read the input
        // and touch views directly.
        activity.clickSend();
    }
}

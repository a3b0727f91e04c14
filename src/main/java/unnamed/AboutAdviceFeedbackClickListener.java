/*
 * Butter Knife click listener that forwards each accepted click to the about screen's
 * clickAdviceFeedback method. DebouncingOnClickListener filters out rapid repeat clicks before
 * doClick runs, so one burst of taps triggers at most one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.AboutActivity;
import com.norrevex.android.user.ui.AboutActivity_ViewBinding;

public class AboutAdviceFeedbackClickListener extends DebouncingOnClickListener {
    /**
     * The view binding is kept alongside the activity, but doClick reads only the activity.
     */
    public final AboutActivity_ViewBinding binding;
    public final AboutActivity activity;

    public AboutAdviceFeedbackClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.binding = aboutActivity_ViewBinding;
        this.activity = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickAdviceFeedback();
    }
}

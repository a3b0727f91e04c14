/*
 * Forwards a register tap on the welcome screen to the activity's clickRegister.
 * DebouncingOnClickListener calls doClick only for clicks it does not debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.ui.WelcomeActivity;
import com.norrevex.android.ui.WelcomeActivity_ViewBinding;

public class RegisterClickListener extends DebouncingOnClickListener {

    public final WelcomeActivity_ViewBinding binding;
    public final WelcomeActivity activity;

    public RegisterClickListener(WelcomeActivity_ViewBinding binding, WelcomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickRegister();
    }
}

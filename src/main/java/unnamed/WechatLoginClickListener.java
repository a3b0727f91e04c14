/*
 * Calls clickWechatLogin on the held activity for each click that DebouncingOnClickListener lets
 * through. That class drops clicks arriving before its posted re-enable runs, so a rapid double
 * tap makes one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.ui.WelcomeActivity;
import com.norrevex.android.ui.WelcomeActivity_ViewBinding;

public class WechatLoginClickListener extends DebouncingOnClickListener {
    public final WelcomeActivity_ViewBinding binding;
    public final WelcomeActivity activity;

    public WechatLoginClickListener(WelcomeActivity_ViewBinding welcomeActivity_ViewBinding, WelcomeActivity welcomeActivity) {
        super();
        this.binding = welcomeActivity_ViewBinding;
        this.activity = welcomeActivity;
    }

    public void doClick(View view) {
        activity.clickWechatLogin();
    }
}

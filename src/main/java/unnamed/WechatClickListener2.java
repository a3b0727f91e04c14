/*
 * Butter Knife binding listener for the personal info screen that forwards clicks to the
 * activity's clickWechat method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.course.ui.PersonalInfoActivity_ViewBinding;

/**
 * DebouncingOnClickListener drops further clicks until the next frame after an accepted one, so
 * doClick does not run twice for a rapid double tap.
 */
public class WechatClickListener2 extends DebouncingOnClickListener {
    public final PersonalInfoActivity_ViewBinding binding;
    public final PersonalInfoActivity activity;

    public WechatClickListener2(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickWechat();
    }
}

/*
 * Butter Knife click binding for CheckInActivity's share control. DebouncingOnClickListener drops
 * repeat clicks until its posted reset runs on the main thread, and each accepted click calls
 * clickShare.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.CheckInActivity;
import com.norrevex.android.course.ui.CheckInActivity_ViewBinding;

public class ShareDebounceClickListener extends DebouncingOnClickListener {
    public final CheckInActivity activity;
    public final CheckInActivity_ViewBinding binding;

    public ShareDebounceClickListener(CheckInActivity_ViewBinding checkInActivity_viewBinding, CheckInActivity checkInActivity) {
        this.binding = checkInActivity_viewBinding;
        this.activity = checkInActivity;
    }

    @Override
    public void doClick(View v) {
        activity.clickShare();
    }

}

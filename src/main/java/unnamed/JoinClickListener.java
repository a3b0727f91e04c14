/*
 * Butter Knife's DebouncingOnClickListener calls doClick only while clicks are enabled, then
 * blocks clicks until a posted reset runs. Each accepted tap here calls the activity's clickJoin.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.course.ui.CheckInActivity;
import com.norrevex.android.course.ui.CheckInActivity_ViewBinding;

public class JoinClickListener extends DebouncingOnClickListener {
    public final CheckInActivity_ViewBinding binding;
    public final CheckInActivity activity;

    public JoinClickListener(CheckInActivity_ViewBinding binding, CheckInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickJoin();
    }
}

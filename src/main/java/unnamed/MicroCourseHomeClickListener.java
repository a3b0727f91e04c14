/*
 * Handles a click in MicroCourseListFragment by calling MainActivity.backToHome with the
 * fragment's current context; the clicked View is not used.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.user.ui.MicroCourseListFragment;

public class MicroCourseHomeClickListener implements View.OnClickListener {
    public final MicroCourseListFragment fragment;

    public MicroCourseHomeClickListener(MicroCourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity.backToHome(fragment.getContext());
    }
}

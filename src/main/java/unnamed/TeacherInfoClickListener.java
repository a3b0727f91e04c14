package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * A tap on the teacher's header of the live page opens the introduction tab.
 */
public class TeacherInfoClickListener implements View.OnClickListener {
    public final CCLivePlayActivity activity;

    public TeacherInfoClickListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contentPager != null && activity.contentPager.getAdapter() != null) {
            activity.contentPager.setCurrentItem(0);
        }
    }
}

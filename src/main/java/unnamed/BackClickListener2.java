/*
 * Forwards the back-button callback of the video control view to the course live activity's
 * onBackPressed, so tapping that control acts like the system back key.
 */
package unnamed;

import com.aliyun.vodplayerview.view.control.ControlViewV2;
import com.norrevex.android.course.ui.CourseLiveActivity;

public class BackClickListener2 implements ControlViewV2.OnBackClickListener{

    public final CourseLiveActivity activity;

    public BackClickListener2(com.norrevex.android.course.ui.CourseLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick() {
        activity.onBackPressed();
    }
}

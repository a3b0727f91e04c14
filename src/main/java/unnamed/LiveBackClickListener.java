/*
 * Makes the live screen's back button act like the system back key by calling the activity's
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CourseLiveActivity;

/**
 * 直播界面的返回按钮监听
 */
public class LiveBackClickListener implements View.OnClickListener {

    public final CourseLiveActivity context;

    public LiveBackClickListener(CourseLiveActivity context){
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.onBackPressed();
    }
}

package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseConfirmClickListener implements View.OnClickListener {
    public ClockCourseConfirmClickListener(ClockCourseActivity clockCourseActivity, BottomDialog bottomDialog) {
        super();
        this.activity = clockCourseActivity;
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View view) {
        // The share flag is set before the picture goes to Moments. The dialog closes
        // only after that returns.
        ClockCourseActivity.setShareInProgress(activity, true);
        ClockCourseActivity.accessShareImageToWeChat(activity);
        dialog.dismiss();
    }

    public final ClockCourseActivity activity;
    public final BottomDialog dialog;

}

/*
 * View click listener built around a CheckInActivity, which it keeps in a final field.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CheckInActivity;

public class CheckInClickListener implements View.OnClickListener {
    public final CheckInActivity activity;

    public CheckInClickListener(CheckInActivity checkInActivity) {
        this.activity = checkInActivity;
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Confirm handler for the work-years wheel. It reads the string at the wheel's current index and
 * shows it in the activity's work-years text. It then dismisses the dialog and marks the activity
 * dirty.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

public class WorkYearsPickerListener implements View.OnClickListener {
    public final BaseUserInfoActivity activity;
    public final BottomDialog dialog;
    public final WheelView wheelView;
    public final String[] workYears;

    public WorkYearsPickerListener(BaseUserInfoActivity baseUserInfoActivity, String[] workYears, WheelView wheelView, BottomDialog dialogHolder) {
        this.activity = baseUserInfoActivity;
        this.workYears = workYears;
        this.wheelView = wheelView;
        this.dialog = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        // Wheel positions map directly to array indexes, e.g. index 3 of {"1","2","3","5+"} picks
        // "5+", so the wheel must not offer more items than workYears holds.
        String workYear = this.workYears[this.wheelView.getCurrentItem()];
        this.activity.mWorkYearsText.setText(workYear);
        this.dialog.dismiss();
        this.activity.dirty = true;
    }
}

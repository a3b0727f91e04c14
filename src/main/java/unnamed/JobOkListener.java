/*
 * Applies the two-wheel job picker's choice. It copies the picked job's id and name into the
 * activity, updates the shown text, closes the dialog and marks the form edited.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.model.Job;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * Confirm button of the job picker: the job at the right wheel's position in the group at the
 * left wheel's position.
 */
public class JobOkListener implements View.OnClickListener {
    public final BaseUserInfoActivity activity;
    public final WheelView groupWheel;
    public final WheelView jobWheel;
    public final BottomDialog dialog;

    public JobOkListener(BaseUserInfoActivity activity, WheelView groupWheel, WheelView jobWheel, BottomDialog dialog) {
        this.activity = activity;
        this.groupWheel = groupWheel;
        this.jobWheel = jobWheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Two-level lookup: positions 1 and 3 give jobGroups.get(1).list.get(3). The right wheel's
        // index must fit the current group's list, which JobWheelChangeListener keeps true by
        // resetting it to 0 on each group change.
        Job job = activity.jobGroups.get(groupWheel.getCurrentItem()).list.get(jobWheel.getCurrentItem());
        // job.id is stored as its decimal string.
        activity.jobId = String.valueOf(job.id);
        activity.jobName = job.name;
        activity.mJobText.setText(job.name);
        dialog.dismiss();
        activity.dirty = true;
    }
}

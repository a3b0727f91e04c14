/*
 * Keeps the job picker's right wheel matched to the group chosen on the left. Each selection
 * refills the shared name list from that group and gives the right wheel a fresh adapter.
 */
package unnamed;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.model.Job;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

import java.util.List;

/**
 * Left wheel of the job picker: a new group fills the right wheel with that group's jobs.
 */
public class JobWheelChangeListener implements WheelScrollListener {
    public final BaseUserInfoActivity activity;
    /**
     * Shared, mutable list of the names the right wheel shows; it is refilled on each group
     * change.
     */
    public final List<String> jobNames;
    public final WheelView jobWheel;

    public JobWheelChangeListener(BaseUserInfoActivity activity, List<String> jobNames, WheelView jobWheel) {
        this.activity = activity;
        this.jobNames = jobNames;
        this.jobWheel = jobWheel;
    }

    @Override
    public void onItemSelected(WheelView wheel, int position) {
        // Cleared first so names from the previous group don't remain.
        jobNames.clear();
        for (Job job : activity.jobGroups.get(position).list) {
            jobNames.add(job.name);
        }
        // toArray copies the names, so later changes to jobNames don't reach this adapter.
        jobWheel.setViewAdapter(new ObjectArrayAdapter<>(activity, jobNames.toArray(new String[] {})));
        // Resets to the first job so the right wheel's index stays valid when the new group is
        // shorter.
        jobWheel.setCurrentItem(0);
    }
}

/*
 * Opens the cached video list screen from a dialog, then dismisses that dialog through the
 * helper's static getDialog. The launch is requested before the dismiss call.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CachedVideoListActivity;

public class CourseDialogClickListener implements View.OnClickListener {
    public final CacheDialogHelper helper;
    public final Activity activity;

    public CourseDialogClickListener(CacheDialogHelper cacheDialogHelper, Activity activity) {
        helper = cacheDialogHelper;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CachedVideoListActivity.class);
        activity.startActivity(intent);
        CacheDialogHelper.getDialog(helper).dismiss();
    }
}

/*
 * Handles a tap on a live course's jump link by reading the detail's jump object. Object type 3
 * opens a product page and type 4 opens a web page, both through SystemCourseActivity with the
 * same fixed channel string.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.course.ui.CourseLiveActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLiveJumpClickListener implements View.OnClickListener {
    public final CourseLiveActivity activity;

    public CourseLiveJumpClickListener(CourseLiveActivity courseLiveActivity) {
        this.activity = courseLiveActivity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the detail or its jump object is null; object types other than 3 and 4
        // are ignored as well.
        if (!(CourseLiveActivity.getDetail(activity) == null || CourseLiveActivity.getDetail(activity).jumpObject == null)) {
            if (TextUtils.equals(CourseLiveActivity.getDetail(activity).jumpObject.objectType, "3")) {
                // objectTarget goes through parseIntSafe, and only a result above 0 opens the
                // product, so a target that does not yield a positive id is skipped.
                int parseIntSafe = CommonUtils.parseIntSafe(CourseLiveActivity.getDetail(activity).jumpObject.objectTarget);
                if (parseIntSafe > 0) {
                    SystemCourseActivity.startProduct(CourseLiveActivity.getContext(), parseIntSafe, "4432d5b6de434751");
                }
            } else if (TextUtils.equals(CourseLiveActivity.getDetail(activity).jumpObject.objectType, "4")) {
                SystemCourseActivity.startWebForChannel(CourseLiveActivity.getContext(), CourseLiveActivity.getDetail(activity).jumpObject.objectTarget, "4432d5b6de434751");
            }
        }
    }
}

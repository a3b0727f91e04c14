/*
 * Opens GoodsCategoriesV2Activity from the certificate activity with a plain explicit intent; the
 * listener keeps no state besides that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.ui.CertificateActivity;

/**
 * "更多课程" under the recommended courses opens the course center.
 */
public class CourseMoreClickListener implements View.OnClickListener {
    public final CertificateActivity activity;

    public CourseMoreClickListener(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, GoodsCategoriesV2Activity.class));
    }
}

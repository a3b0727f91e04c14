/*
 * Click listener on the certificate screen that opens the course label screen for a single label,
 * starting it from the activity's mContext.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CertificateActivity;
import com.norrevex.android.course.ui.CourseLabelActivity;

public class CourseLabelClickListener8 implements View.OnClickListener {
    public final CertificateActivity activity;
    public final String label;

    public CourseLabelClickListener8(CertificateActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, CourseLabelActivity.class);
        // The label is attached under the extra key course_label, so the opened screen finds it
        // under that key.
        intent.putExtra("course_label", label);
        activity.mContext.startActivity(intent);
    }
}

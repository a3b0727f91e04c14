/*
 * Click listener that opens CourseLabelActivity for the label captured at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CertificateActivity;
import com.norrevex.android.course.ui.CourseLabelActivity;

public class CourseLabelClickListener10 implements View.OnClickListener {
    public final CertificateActivity activity;
    public final String courseLabel;

    public CourseLabelClickListener10(CertificateActivity certActivity, String label) {
        this.activity = certActivity;
        this.courseLabel = label;
    }

    @Override
    public void onClick(View v) {
        // The intent is built and started with the certificate activity's mContext, not with the
        // clicked view's context.
        Intent intent = new Intent(activity.mContext, CourseLabelActivity.class);
        // The receiving screen must read the same "course_label" key.
        intent.putExtra("course_label", this.courseLabel);
        activity.mContext.startActivity(intent);
    }
}

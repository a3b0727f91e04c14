/*
 * Click listener for a HomeCardAdapter2 item that opens CourseLabelActivity from the adapter's
 * mContext, passing the held label as the course_label extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;

public class CourseLabelClickListener4 implements View.OnClickListener {
    public final HomeCardAdapter2 owner;
    public final String label;

    public CourseLabelClickListener4(HomeCardAdapter2 adapter2, String label) {
        this.owner = adapter2;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // A new Intent is built on each click, carrying the label captured when the listener was
        // created.
        Intent intent = new Intent(owner.mContext, CourseLabelActivity.class);
        intent.putExtra("course_label", label);
        owner.mContext.startActivity(intent);
    }
}

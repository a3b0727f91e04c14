/*
 * Opens CourseLabelActivity for a single course label when its view is clicked. The activity is
 * started from the held HomeCardAdapter2's mContext, with the label passed as the "course_label"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;

public class CourseLabelClickListener3 implements View.OnClickListener {
    public final HomeCardAdapter2 adapter;
    public final String label;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.mContext, CourseLabelActivity.class);
        intent.putExtra("course_label", this.label);
        this.adapter.mContext.startActivity(intent);
    }

    public CourseLabelClickListener3(HomeCardAdapter2 adapter, String label) {
        this.adapter = adapter;
        this.label = label;
    }
}

package unnamed;

import android.view.View;

/**
 * The second label of the broadcast list's header: the courses with that label open.
 */
public class LabelClickListener implements View.OnClickListener {
    public final CourseLabelContext host;
    public final String label;

    public LabelClickListener(CourseLabelContext host, String label) {
        this.host = host;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        new CourseLabelClickListener2(host, label).onClick(view);
    }
}

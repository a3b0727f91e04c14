/*
 * Click listener that dismisses the held questionnaire dialog on any click, whichever view was
 * tapped.
 */
package unnamed;

import android.view.View;

public class DelegatingClickListener2 implements View.OnClickListener {
    public final QuestionnaireDialog target;

    public DelegatingClickListener2(QuestionnaireDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.dismiss();
    }
}

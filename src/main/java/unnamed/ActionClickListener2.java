/*
 * Forwards every click on the view it is attached to into the held target's onActionClick, and
 * ignores which view was clicked.
 */
package unnamed;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {

    public final ActionTarget target;

    public ActionClickListener2(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onActionClick();
    }
}

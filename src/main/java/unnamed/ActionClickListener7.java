/*
 * Click listener that calls performAction on the handler given at construction, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

public class ActionClickListener7 implements View.OnClickListener {
    public final ActionHandler target;

    public ActionClickListener7(ActionHandler handler) {
        this.target = handler;
    }

    @Override
    public void onClick(View v) {
        this.target.performAction();
    }
}

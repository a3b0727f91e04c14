/*
 * Forwards every click to the stored controller's handleClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class ControllerClickListener implements View.OnClickListener {
    public final PlayerController controller;

    public ControllerClickListener(PlayerController helper) {
        controller = helper;
    }

    @Override
    public void onClick(View view) {
        controller.handleClick();
    }
}

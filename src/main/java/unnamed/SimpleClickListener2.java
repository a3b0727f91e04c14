/*
 * Forwards every click to owner.handleClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class SimpleClickListener2 implements View.OnClickListener {

    public final ClickHost owner;

    public SimpleClickListener2(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick();
    }
}

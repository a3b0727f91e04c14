/*
 * Click listener that selects index 1 on its host on every click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class ClickListener implements View.OnClickListener {
    public final ClickHost host;

    public ClickListener(ClickHost clickHost) {
        this.host = clickHost;
    }

    @Override
    public void onClick(View v) {
        ClickHost.select(this.host, 1);
    }
}

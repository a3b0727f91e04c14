/*
 * Click listener that forwards every click to ClickHost.handleClick with its host and the fixed
 * argument 4.
 */
package unnamed;

import android.view.View;

public class ClickListener2 implements View.OnClickListener {
    public final ClickHost host;

    public ClickListener2(ClickHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ClickHost.handleClick(host, 4);
    }
}

/*
 * Click listener that toggles a MarqueeView: when the view reports enabled, a click stops it if it
 * is running and starts it otherwise; when it is not enabled, clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.utils.MarqueeView;

public class MarqueeClickListener implements View.OnClickListener {
    public final MarqueeView view;

    public MarqueeClickListener(MarqueeView marqueeView) {
        this.view = marqueeView;
    }

    @Override
    public void onClick(View view) {
        if (MarqueeView.isEnabled(this.view)) {
            if (MarqueeView.isRunning(this.view)) {
                this.view.stop();
            } else {
                this.view.start();
            }
        }
    }
}

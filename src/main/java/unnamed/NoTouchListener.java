/*
 * Touch listener that returns true for every event, so the view consumes all touches and they are
 * not handled further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class NoTouchListener implements View.OnTouchListener {
    public final ChatAdapter host;

    public NoTouchListener(ChatAdapter host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

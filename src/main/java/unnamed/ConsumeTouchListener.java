/*
 * Touch listener that returns true for every event, so each touch counts as handled and the view's
 * own onTouchEvent never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener implements View.OnTouchListener {

    public final TouchInterceptHost owner;

    public ConsumeTouchListener(TouchInterceptHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

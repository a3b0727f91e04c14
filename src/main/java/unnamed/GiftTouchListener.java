/*
 * Returning false from onTouch leaves every event unconsumed, so Android passes each touch on to
 * the view's normal touch and click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.course.ui.CcliveGiftHelper;

public class GiftTouchListener implements View.OnTouchListener {

    public final CcliveGiftHelper helper;

    public GiftTouchListener(CcliveGiftHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

/*
 * Touch listener tied to a CcliveGiftHelper that never consumes touch events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.course.ui.CcliveGiftHelper;

/**
 * 不消费触摸事件
 */
public class GiftHelperTouchListener implements View.OnTouchListener {
    public final CcliveGiftHelper giftHelper;

    public GiftHelperTouchListener(CcliveGiftHelper giftHelper) {
        this.giftHelper = giftHelper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the event continue to the view's own touch handling and click
        // listeners.
        return false;
    }
}

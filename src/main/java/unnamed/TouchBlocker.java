/*
 * Touch listener that reports every touch as consumed, so the touched view's own touch handling,
 * clicks included, never sees the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

// 禁止点击
public class TouchBlocker implements View.OnTouchListener {
        public final ChatMessageAdapter owner;

        public TouchBlocker(final ChatMessageAdapter owner) {
            this.owner = owner;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

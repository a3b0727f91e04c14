/*
 * Touch listener that calls d on the private chat layout for every touch event. It returns false,
 * so the touched view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

public class PrivateChatTouchListener implements View.OnTouchListener {
    public final LivePrivateChatLayout layout;

    public PrivateChatTouchListener(LivePrivateChatLayout privateChatLayout) {
        this.layout = privateChatLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        layout.d();
        return false;
    }
}

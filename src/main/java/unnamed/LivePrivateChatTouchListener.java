package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.morefunction.privatechat.LivePrivateChatLayout;

/**
 * On any touch, sets the translation Y of whatever a returns for the layout back to 0, then calls
 * e on the layout. Returning false leaves the touch unconsumed for other handling.
 */
public class LivePrivateChatTouchListener implements View.OnTouchListener {

    public final LivePrivateChatLayout layout;

    public LivePrivateChatTouchListener(LivePrivateChatLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LivePrivateChatLayout.a(layout).setTranslationY(0);
        layout.e();
        return false;
    }
}

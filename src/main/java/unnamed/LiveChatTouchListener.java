package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.chat.LiveChatComponent;

/**
 * On any touch, sets the translation Y of whatever j returns for the component back to 0, then
 * calls h on the component. Returning false leaves the touch unconsumed.
 */
public class LiveChatTouchListener implements View.OnTouchListener {

    public final LiveChatComponent component;

    public LiveChatTouchListener(LiveChatComponent component) {
        this.component = component;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LiveChatComponent.j(component).setTranslationY(0);
        component.h();
        return false;
    }
}

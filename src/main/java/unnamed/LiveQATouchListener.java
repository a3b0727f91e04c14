/*
 * On a touch-down event, creates a QaInputTask from the component's field a, the value 3 and a
 * LiveQaTabListener that wraps this listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class LiveQATouchListener implements View.OnTouchListener {
    public final LiveQAComponent component;

    public LiveQATouchListener(LiveQAComponent component) {
        this.component = component;
    }

    @Override
    public boolean onTouch(android.view.View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            new QaInputTask(component.a,3,new LiveQaTabListener(this));
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

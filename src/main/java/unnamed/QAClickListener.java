/*
 * Forwards a click to the static LiveQAComponent.b with the held component; the clicked view is
 * not passed on.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class QAClickListener implements View.OnClickListener {
    public final LiveQAComponent component;

    public QAClickListener(LiveQAComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        LiveQAComponent.b(component);
    }
}

/*
 * Runnable that holds a layout and a string and, when run, passes both to the static
 * BaseLinearLayout.a, so the call can be deferred or posted.
 */
package unnamed;

import com.bokecc.livemodule.view.BaseLinearLayout;

public class LayoutTextTask implements Runnable {
    public final BaseLinearLayout layout;
    public final String text;

    public LayoutTextTask(BaseLinearLayout layout, String text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void run() {
        BaseLinearLayout.a(layout, text);
    }
}

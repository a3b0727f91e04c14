/*
 * Captures a layout and a text so that a later run can pass both to BaseRelativeLayout.a, wherever
 * the task is executed.
 */
package unnamed;

import com.bokecc.livemodule.view.BaseRelativeLayout;

public class LayoutMessageTask implements Runnable {
    public final BaseRelativeLayout layout;
    public final String text;

    public LayoutMessageTask(BaseRelativeLayout layout2, String text2) {
        this.layout = layout2;
        this.text = text2;
    }

    @Override
    public void run() {
        BaseRelativeLayout.a(this.layout, this.text);
    }
}

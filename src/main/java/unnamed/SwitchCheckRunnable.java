/*
 * Runnable that sets the held UISwitchButton's checked state, when run, to the value captured at
 * construction.
 */
package unnamed;

import com.norrevex.android.lib.widget.UISwitchButton;

public class SwitchCheckRunnable implements Runnable {
    public final UISwitchButton button;
    public final boolean checked;

    public SwitchCheckRunnable(UISwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}

/*
 * Forwards a checkbox's checked state to ClockHost, always for item position 0, whichever button
 * fired.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckChangeListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ClockHost owner;

    public CheckChangeListener3(ClockHost host) {
        this.owner = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClockHost.setItemChecked(this.owner, 0, isChecked);
    }
}

/*
 * Passes every checked change to ClickHost.setOptionChecked with the fixed option 4 and the new
 * state; the button itself is ignored.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckedChangeListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ClickHost host;

    public CheckedChangeListener3(ClickHost host) {
        super();
        this.host = host;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ClickHost.setOptionChecked(host, 4, isChecked);
    }
}

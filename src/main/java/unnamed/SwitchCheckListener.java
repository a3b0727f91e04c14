/*
 * Reports every check change of a compound button to the owner through ClickHost.setSwitchState,
 * always passing the fixed value 3 with the new state.
 */
package unnamed;

import android.widget.CompoundButton;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ClickHost owner;

    public SwitchCheckListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClickHost.setSwitchState(owner, 3, isChecked);
    }
}

/*
 * Forwards each checked-state change of a compound button to the static
 * ClickHost.handleCheckChanged, passing the stored owner, the fixed value 2 and the new checked
 * state.
 */
package unnamed;

import android.widget.CompoundButton;

public class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClickHost owner;

    public CompoundCheckListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClickHost.handleCheckChanged(owner, 2, isChecked);
    }
}

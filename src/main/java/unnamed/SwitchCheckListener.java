package unnamed;

import android.widget.CompoundButton;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ClickHost owner;

    public SwitchCheckListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle ticks or unticks option 3 of the vote.
        owner.select(3, isChecked);
    }
}

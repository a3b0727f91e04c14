package unnamed;

import android.widget.CompoundButton;

public class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClickHost owner;

    public CompoundCheckListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticks or unticks option 2 of the vote with the new checked state.
        owner.select(2, isChecked);
    }
}

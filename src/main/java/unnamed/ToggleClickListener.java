/*
 * Resets the ClockHost to its first option: it clears the selection, selects index 0, checks the
 * first option and shows the first panel.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
	public final ClockHost owner;

	public ToggleClickListener(ClockHost owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		ClockHost.clearSelection(owner);

		ClockHost.setSelection(owner, 0);

		ClockHost.getFirstOption(owner).setChecked(true);
		ClockHost.getFirstPanel(owner).setVisibility(View.VISIBLE);
	}
}

/*
 * Sends every tap on the attached view to the activity's toHomePage method, with no check on which
 * view was tapped.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.StartupAdPageActivity;

public class StartupAdClickListener implements View.OnClickListener {
	public final StartupAdPageActivity activity;

	public StartupAdClickListener(StartupAdPageActivity startupAdPageActivity) {
		activity = startupAdPageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.toHomePage();
	}
}

/*
 * Keeps a button enabled only while the watched text holds at least one non-blank character.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ButtonEnableWatcher3 extends TextWatcherAdapter {

	public final ClockCourseActivity activity;

	public final Button button;

	public ButtonEnableWatcher3(ClockCourseActivity activity, Button button) {

		this.activity = activity;
		this.button = button;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Trimming drops leading and trailing whitespace, so "  " disables the button and " a "
		// enables it.
		button.setEnabled(s.toString().trim().length() > 0);
	}
}

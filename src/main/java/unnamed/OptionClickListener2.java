/*
 * Every click selects option index 0 on the owning PracticeQuestionView2, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

public class OptionClickListener2 implements View.OnClickListener {
	public final PracticeQuestionView2 owner;

	public OptionClickListener2(PracticeQuestionView2 owner1) {

		this.owner = owner1;
	}

	@Override
	public void onClick(View v) {

		PracticeQuestionView2.performSingleSelect(owner, 0);
	}
}

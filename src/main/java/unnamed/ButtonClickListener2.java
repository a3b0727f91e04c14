/*
 * Each click on the attached view calls PracticeQuestionView.selectSingleOptionFrom for the owning
 * question view with option index 4.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener2 implements View.OnClickListener{
    public final PracticeQuestionView owner;

    public ButtonClickListener2(PracticeQuestionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView.selectSingleOptionFrom(owner, 4);
    }
}

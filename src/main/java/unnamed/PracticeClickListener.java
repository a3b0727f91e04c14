/*
 * Click listener that calls PracticeQuestionView.selectSingleOptionFrom on its view with the fixed
 * value 3, so every click on it makes the same selection.
 */
package unnamed;

import android.view.View;

public class PracticeClickListener implements View.OnClickListener {
    public final PracticeQuestionView fragment;

    public PracticeClickListener(PracticeQuestionView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView.selectSingleOptionFrom(fragment,3);
    }
}

/*
 * Routes each click to the static performSingleSelect on the held PracticeQuestionView2 with index
 * 1, so every click picks that same option.
 */
package unnamed;

import android.view.View;

public class TabSwitchClickListener implements View.OnClickListener {

    public final PracticeQuestionView2 view;

    public TabSwitchClickListener(PracticeQuestionView2 paperAnalaysisView) {
        view = paperAnalaysisView;
    }

    @Override
    public void onClick(View v) {
        PracticeQuestionView2.performSingleSelect(view,1);
    }
}

/*
 * Click listener that forwards every click to PracticeQuestionView.selectSingleOptionFrom, passing
 * its owning question view and the fixed value 1.
 */
package unnamed;

import android.view.View;

/**
 * 习题答案选择事件
 */
public class ActionClickListener3 implements View.OnClickListener {
    public final PracticeQuestionView owner;

    public ActionClickListener3(PracticeQuestionView practiceView) {
        this.owner = practiceView;
    }

    @Override
    public void onClick(View view) {
        PracticeQuestionView.selectSingleOptionFrom(owner, 1);
    }
}

/*
 * Click handler that, on any click, calls PracticeQuestionView.selectSingleOptionFrom for its
 * target with the fixed argument 2.
 */
package unnamed;

import android.view.View;

public class SetStateClickListener implements View.OnClickListener {
   public final PracticeQuestionView target;

   public SetStateClickListener(PracticeQuestionView practiceQuestionView) {
       target = practiceQuestionView;
   }

   @Override
   public void onClick(View view) {
       PracticeQuestionView.selectSingleOptionFrom(target, 2);
   }
}

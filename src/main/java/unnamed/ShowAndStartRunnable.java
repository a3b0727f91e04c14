/*
 * Runnable that first makes the questionnaire view's close button visible and then refreshes its
 * question adapter.
 */
package unnamed;

import android.view.View;

public class ShowAndStartRunnable implements Runnable {
   public final QuestionnaireView owner;

   public ShowAndStartRunnable(QuestionnaireView questionnaireView) {
       owner = questionnaireView;
   }

   @Override
   public void run() {
       QuestionnaireView.closeButtonOf(owner).setVisibility(View.VISIBLE);
       QuestionnaireView.questionAdapterOf(owner).refresh();
   }
}

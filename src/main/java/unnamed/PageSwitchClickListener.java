/*
 * Click listener that calls PracticeQuestionView.selectSingleOptionFrom on its owning view with
 * the fixed argument 5, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public class PageSwitchClickListener implements View.OnClickListener {
        
        public final PracticeQuestionView owner;
        
        public PageSwitchClickListener(final PracticeQuestionView owner) {
            this.owner = owner;
        }
        
        @Override
        public void onClick(View v) {
            PracticeQuestionView.selectSingleOptionFrom(owner, 5);
        }
    }

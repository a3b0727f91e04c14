/*
 * Click listener that closes the QuestionnaireStatisDialog passed to its constructor, whichever
 * view the click came from.
 */
package unnamed;

import android.view.View;

public class ActionClickListener5 implements View.OnClickListener {
        
        public final QuestionnaireStatisDialog owner;
        
        public ActionClickListener5(final QuestionnaireStatisDialog owner) {
            this.owner = owner;
        }
        
        @Override
        public void onClick(final View v) {
            owner.dismiss();
        }
    }

/*
 * Popup with a single confirm button that uses its own layout and the factory's show and dismiss
 * animations. initViews wires the button to a listener bound to this popup and then passes false
 * to setDismissible.
 */
package unnamed;

import com.norrevex.android.R.id;
import com.norrevex.android.R.layout;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.Button;

public class QuestionnaireStopLayout extends BasePopupWindow {

    public QuestionnaireStopLayout(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return layout.questionnaire_stop_layout;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    public void initViews() {
        Button confirmStop = (Button) findView(id.confirm_stop);
        confirmStop.setOnClickListener(new QuestionnaireStopConfirmListener(this));
        setDismissible(false);
    }
}

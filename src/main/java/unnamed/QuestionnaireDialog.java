/*
 * Popup that shows a questionnaire prompt. initViews finds the title, go button and close icon in
 * the layout. showContent then fills in the title and sets listeners on both buttons. showContent
 * uses the fields that initViews looked up, so those views must be found first.
 */
package unnamed;

import android.content.Context;

import com.norrevex.android.R;

import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class QuestionnaireDialog extends BasePopupWindow {

    public TextView titleView;
    public Button goButton;
    public ImageView closeView;
    /**
     * Keeps the constructor context so listeners can get it through contextOf.
     */
    public Context context2;

    public QuestionnaireDialog(Context context) {
        super(context);
        context2 = context;
    }

    /**
     * Static accessor for listeners that hold this dialog and need its context.
     */
    public static Context contextOf(QuestionnaireDialog dialog) {
        return dialog.context2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.exeternal_questionnaire_layout;
    }

    @Override
    public void initViews() {
        goButton = (Button) findView(R.id.btn_go);
        titleView = (TextView) findView(R.id.title);
        closeView = (ImageView) findView(R.id.close);
    }

    @Override
    public Animation getShowAnimation() {
        // The show and dismiss animations both come from AnimationFactory.
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    public void showContent(String chapterTitle, final String questionnair) {
        titleView.setText(chapterTitle);
        // The go button is enabled again each time content is shown.
        goButton.setEnabled(true);

        // New listeners are set on every call and replace the old ones, so the go listener always
        // uses the latest questionnaire value.
        closeView.setOnClickListener(new DelegatingClickListener2(this));
        goButton.setOnClickListener(new GoClickListener(this, questionnair));
    }

}

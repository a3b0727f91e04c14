/*
 * Popup that shows questionnaire statistics in a list, with a close button. initViews finds the
 * list and the close button. bindQuestionnaire stores the data and wires up the close button, so
 * it must run after the views are found. show builds a new adapter over the stored data each time
 * the popup opens, so binding must happen before the first show.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

public class QuestionnaireStatisDialog extends BasePopupWindow {
    public Context context;
    public RecyclerView questionnaireList;
    public QuestionnaireStatisAdapter questionnaireAdapter;
    public ImageView closeButton;
    public QuestionnaireStatisInfo questionnaire;

    public QuestionnaireStatisDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void bindQuestionnaire(QuestionnaireStatisInfo questionnaire) {
        this.questionnaire = questionnaire;
        // The close button gets a new listener on every bind, which replaces the previous one.
        closeButton.setOnClickListener(new ActionClickListener5(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.questionnaire_statis_layout;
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
        questionnaireList = (RecyclerView) findView(ViewIds.questionnaire_list);
        closeButton = (ImageView) findView(ViewIds.close);
    }

    @Override
    public void show(View parent) {
        super.show(parent);
        // Because a new adapter is made on each show, data bound between two shows appears the
        // next time the popup opens.
        questionnaireAdapter = new QuestionnaireStatisAdapter(context, questionnaire);
        questionnaireList.setLayoutManager(new LinearLayoutManager(context));
        questionnaireList.setAdapter(questionnaireAdapter);
    }
}

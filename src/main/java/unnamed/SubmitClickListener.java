package unnamed;

import android.view.View;

import com.bokecc.sdk.mobile.live.util.NetworkUtils;

import java.util.ArrayList;

/**
 * The submit button of the practice popup: without a network the popup says so; otherwise the
 * chosen options (one for types 0 and 1, the ticked ones for type 2) go to the room, and are kept
 * as the viewer's answers.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final PracticeQuestionView2 owner;

    public SubmitClickListener(PracticeQuestionView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(PracticeQuestionView2.getViewContext(owner))) {
            PracticeQuestionView2.getNetworkErrorText(owner).setVisibility(View.VISIBLE);
            return;
        }
        PracticeQuestionView2.getNetworkErrorText(owner).setVisibility(View.GONE);
        PracticeQuestionView2.getSubmitButton(owner).setEnabled(false);
        ArrayList<Integer> answers = new ArrayList<>();
        ArrayList<String> answerIds = new ArrayList<>();
        for (int i = 0; i < owner.practiceInfo.getOptions().size(); i++) {
            boolean chosen = owner.questionType == 2
                    ? PracticeQuestionView2.getSelectedAnswers(owner).contains(String.valueOf(i))
                    : PracticeQuestionView2.getSelectedIndex(owner) == i;
            if (chosen) {
                answers.add(i);
                answerIds.add(owner.practiceInfo.getOptions().get(i).getId());
            }
        }
        LiveManager liveManager = LiveManager.getInstance();
        liveManager.putAnswers(owner.practiceInfo.getId(), answers);
        liveManager.sendPracticeAnswer(owner.practiceInfo.getId(), answerIds);
    }
}

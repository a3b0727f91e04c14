/*
 * When run, passes the published questionnaire and the presenter's view to the presenter's vote
 * component, which shows it. Both the component and the view are reached through static accessors
 * on LiveInteractPresenter.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

/**
 * A questionnaire is published. Runs on the main thread.
 */
public class QuestionnairePublishTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final QuestionnaireInfo questionnaire;

    public QuestionnairePublishTask(LiveInteractPresenter owner, QuestionnaireInfo questionnaire) {
        this.owner = owner;
        this.questionnaire = questionnaire;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getVoteComponent(owner).showQuestionnaire(LiveInteractPresenter.getView(owner), questionnaire);
    }
}

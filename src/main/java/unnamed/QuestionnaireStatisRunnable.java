/*
 * Defers showing questionnaire statistics. When run, it gets the vote component and view from the
 * LiveInteractPresenter and calls showQuestionnaireStatis with the stored info, on whichever
 * thread runs it.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

public class QuestionnaireStatisRunnable implements Runnable {

	public final LiveInteractPresenter owner;

	public final QuestionnaireStatisInfo info;

	public QuestionnaireStatisRunnable(LiveInteractPresenter liveInteractPresenter, QuestionnaireStatisInfo questionnaireStatisInfo) {

		this.owner = liveInteractPresenter;
		this.info = questionnaireStatisInfo;
	}

	@Override
	public void run() {

		LiveInteractPresenter.getVoteComponent(this.owner).showQuestionnaireStatis(LiveInteractPresenter.getView(this.owner), info);
	}
}

/*
 * Shows the result of a submitted in-class practice: it posts a fixed message through the
 * presenter, then hands the result and the presenter's view to its roll call component.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;

public class PracticeResultRunnable implements Runnable {

    public final PracticeSubmitResultInfo result;
    public final LiveInteractPresenter presenter;

    public PracticeResultRunnable(LiveInteractPresenter presenter, PracticeSubmitResultInfo result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void run() {
        presenter.showMessage("展示随堂测提交结果");

        LiveInteractPresenter.getRollCallComponent(presenter).showPracticeSubmitResult(LiveInteractPresenter.getView(presenter), result);
    }
}

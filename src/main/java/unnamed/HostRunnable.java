/*
 * Runnable that calls update on the presenter's questionnaire component when it is run.
 */
package unnamed;

public class HostRunnable implements Runnable {
    public final LiveInteractPresenter host;

    public HostRunnable(LiveInteractPresenter host) {
        this.host = host;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getQuestionnaireComponent(host).update();
    }
}

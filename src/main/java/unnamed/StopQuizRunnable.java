/*
 * When run, shows a quiz-stopped message and then stops the roll-call component's entry for key.
 */
package unnamed;

public class StopQuizRunnable implements Runnable {
    public final LiveInteractPresenter owner;
    public final String key;

    public StopQuizRunnable(LiveInteractPresenter owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        owner.showMessage("随堂测停止");
        LiveInteractPresenter.getRollCallComponent(owner).stop(key);
    }
}

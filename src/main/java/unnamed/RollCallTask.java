package unnamed;

/**
 * The roll call: the sign-in popup counts down the seconds given. Runs on the main thread.
 */
public class RollCallTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final int duration;

    public RollCallTask(LiveInteractPresenter owner, int duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getPracticeComponent(owner).setItemView(LiveInteractPresenter.getView(owner), duration);
    }
}

/*
 * Hands the lottery id to the presenter's lottery component, which starts it on the presenter's
 * view; both are reached through static accessors.
 */
package unnamed;

/**
 * A lottery starts. Runs on the main thread.
 */
public class StartLotteryTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final String lotteryId;

    public StartLotteryTask(LiveInteractPresenter owner, String lotteryId) {
        this.owner = owner;
        this.lotteryId = lotteryId;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getLotteryComponent(owner).start(LiveInteractPresenter.getView(owner), lotteryId);
    }
}

/*
 * Stops the lottery with this id through the presenter's lottery component; unlike the start task,
 * it passes no view, only the id.
 */
package unnamed;

/**
 * A lottery stops. Runs on the main thread.
 */
public class StopLotteryTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final String lotteryId;

    public StopLotteryTask(LiveInteractPresenter owner, String lotteryId) {
        this.owner = owner;
        this.lotteryId = lotteryId;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getLotteryComponent(owner).stop(lotteryId);
    }
}

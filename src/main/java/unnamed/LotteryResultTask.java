package unnamed;

/**
 * The result of a lottery: whether the viewer won, the prize code, the winner's name. Runs on the
 * main thread.
 */
public class LotteryResultTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final boolean win;
    public final String code;
    public final String winnerName;
    public final String lotteryText;

    public LotteryResultTask(LiveInteractPresenter owner, boolean win, String code, String winnerName, String lotteryText) {
        this.owner = owner;
        this.win = win;
        this.code = code;
        this.winnerName = winnerName;
        this.lotteryText = lotteryText;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getLotteryComponent(owner).showResult(LiveInteractPresenter.getView(owner), win, code, winnerName);
    }
}

package unnamed;

/**
 * A vote starts with that many options, of one type (0 one answer, 1 several). Runs on the main
 * thread.
 */
public class VoteStartTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final int optionCount;
    public final int voteType;

    public VoteStartTask(LiveInteractPresenter owner, int optionCount, int voteType) {
        this.owner = owner;
        this.optionCount = optionCount;
        this.voteType = voteType;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getQuestionnaireComponent(owner).startVote(LiveInteractPresenter.getView(owner), optionCount, voteType);
    }
}

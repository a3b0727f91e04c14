/*
 * When run, fetches the presenter's prize component and view through static accessors on
 * LiveInteractPresenter. It then shows the prize popup on that view for the given viewer name and
 * id.
 */
package unnamed;

/**
 * A prize was given to a viewer. Runs on the main thread.
 */
public class PrizeSendTask implements Runnable {
    public final LiveInteractPresenter owner;
    public final int type;
    public final String viewerName;
    public final String viewerId;

    public PrizeSendTask(LiveInteractPresenter owner, int type, String viewerName, String viewerId) {
        this.owner = owner;
        this.type = type;
        this.viewerName = viewerName;
        this.viewerId = viewerId;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getPrizeComponent(owner).showPrize(LiveInteractPresenter.getView(owner), viewerName, viewerId);
    }
}

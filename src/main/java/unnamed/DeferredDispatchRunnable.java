/*
 * When run, attaches the host presenter's vote component to the presenter's view, both read
 * through static accessors on LiveInteractPresenter.
 */
package unnamed;

public class DeferredDispatchRunnable
        implements Runnable {
    public final LiveInteractPresenter host;

    public DeferredDispatchRunnable(LiveInteractPresenter host) {
        super();
        this.host = host;
    }

    public void run() {
        LiveInteractPresenter.getVoteComponent(this.host).attach(LiveInteractPresenter.getView(this.host));
    }
}

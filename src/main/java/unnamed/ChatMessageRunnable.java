/*
 * Defers a call that shows the presenter's vote component on the presenter's view. The two
 * strings, fixed at construction, are passed in the same order each time run executes.
 */
package unnamed;

public class ChatMessageRunnable implements Runnable {
    public final LiveInteractPresenter presenter;
    public final String first;
    public final String second;

    public ChatMessageRunnable(LiveInteractPresenter presenter, String first, String second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LiveInteractPresenter.getVoteComponent(presenter).show(LiveInteractPresenter.getView(presenter), first, second);
    }
}

/*
 * Runnable that holds a presenter and a message and, when run, shows that message as a toast
 * through the presenter, so the toast can be scheduled as a task.
 */
package unnamed;

public class DeferredCall implements Runnable
{

    public final LiveInteractPresenter presenter;

    public final String message;

    public DeferredCall(LiveInteractPresenter liveinteractpresenter, String s)
    {
        presenter = liveinteractpresenter;
        message = s;
    }

    @Override
    public void run()
    {
        LiveInteractPresenter.showToast(presenter, message);
    }
}

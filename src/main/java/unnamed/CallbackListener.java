/*
 * Event callback that ignores the event's arguments and passes a SocketCallbackTask, built around
 * this listener with its socket handler and runnable, to TaskRunner.runOrPost.
 */
package unnamed;

public class CallbackListener implements EventEmitter.EventCallback {
    public final SocketHandler owner;
    public final Runnable callback;

    public CallbackListener(SocketHandler socketHandler, Runnable runnable) {
        this.owner = socketHandler;
        this.callback = runnable;
    }

    @Override
    public void call(Object... args) {
        TaskRunner.runOrPost(new SocketCallbackTask(this));
    }
}

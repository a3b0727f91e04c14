/*
 * Event listener that wraps the received arguments, together with itself, in an
 * XhrPollErrorRunnable and passes it to WorkerThread.runOrPost.
 */
package unnamed;

public class DualSourceCallback implements EventBus2.Listener {
    public final HttpUtils2 first;
    public final HttpUtils2 second;

    public DualSourceCallback(HttpUtils2 first, HttpUtils2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void call(Object... objArr) {
        WorkerThread.runOrPost(new XhrPollErrorRunnable(this, objArr));
    }
}

/*
 * When run, emits a responseHeaders event on the target's request with the first captured
 * argument, so args must hold at least one element.
 */
package unnamed;

public class ResponseHeadersTask implements Runnable {
    public final ResponseHeadersListener target;
    public final Object[] args;

    public ResponseHeadersTask(ResponseHeadersListener target, Object[] args) {
        this.target = target;
        this.args = args;
    }

    @Override
    public void run() {
        target.request.emit("responseHeaders", args[0]);
    }
}

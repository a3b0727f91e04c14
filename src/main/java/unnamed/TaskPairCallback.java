/*
 * Holds two Sz values. On each call it passes a MessageDispatchRunnable built from this object and
 * the arguments to pA.a.
 */
package unnamed;

public class TaskPairCallback implements Py.a {

    public final Sz first;
    public final Sz second;

    public TaskPairCallback(Sz first, Sz second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void call(Object... args) {
        pA.a(new MessageDispatchRunnable(this, args));
    }
}

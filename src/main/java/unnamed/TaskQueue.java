/*
 * Contract for queueing an object together with an EventSubscription2.
 */
package unnamed;

public interface TaskQueue {
    void enqueue(EventSubscription2 eventSubscription2, Object obj);
}

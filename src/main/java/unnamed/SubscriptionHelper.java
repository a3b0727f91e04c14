/*
 * Registers a listener for an event and returns an EventSubscription holding the bus, event and
 * listener for a later destroy.
 */
package unnamed;

public class SubscriptionHelper {
    public interface Subscription {
        void destroy();
    }

    public static Subscription subscribe(EventBus2 eventBus, String event, EventBus2.Listener callback) {
        eventBus.on(event, callback);
        return new EventSubscription(eventBus, event, callback);
    }
}

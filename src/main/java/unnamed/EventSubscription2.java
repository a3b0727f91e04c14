/*
 * Pairs a subscriber object with one of its SubscriberMethods. The volatile active flag starts
 * true and is read across threads without locking.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.eventbus.SubscriberMethod;

public final class EventSubscription2 {
    public final SubscriberMethod method;
    public volatile boolean active;
    public final Object subscriber;

    public EventSubscription2(Object obj, SubscriberMethod subscriberMethod) {
        this.subscriber = obj;
        this.method = subscriberMethod;
        this.active = true;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EventSubscription2)) {
            return false;
        }
        EventSubscription2 subscription = (EventSubscription2) obj;
        // Two subscriptions match only when they hold the same subscriber object; their methods
        // must also match by equals.
        if (this.subscriber != subscription.subscriber || !this.method.equals(subscription.method)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums the subscriber's hash and the hash of the method's bW field.
        return this.subscriber.hashCode() + this.method.bW.hashCode();
    }
}

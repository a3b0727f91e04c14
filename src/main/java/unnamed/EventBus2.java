/*
 * Keeps listeners for each event name in a concurrent map of concurrent queues, and calls them in
 * the order they were added when the event is triggered. once wraps a listener so that it removes
 * itself before its first call. off with a listener matches either that listener or a once-wrapper
 * around it. Every method returns the bus so calls can be chained.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public class EventBus2 {

    /**
     * Queues are created on demand and stay in the map after their last listener goes; only off by
     * name and clear drop them.
     */
    public ConcurrentMap<String,ConcurrentLinkedQueue<Listener>> listenersByEvent = new ConcurrentHashMap<String,ConcurrentLinkedQueue<EventBus2.Listener>>();

    private class OnceListener implements Listener {
        public final String eventName;
        public final Listener listener;
        public OnceListener(String eventName, Listener listener) {
            this.eventName = eventName;
            this.listener = listener;
        }
        @Override public void call(Object... parameters) {
            // Removing itself first means a trigger of the same event from inside the listener
            // does not call it again.
            off(eventName, this);
            listener.call(parameters);
        }
    }

    public static interface Listener {
        void call(Object... parameters);
    }

    public EventBus2 on(String eventName, Listener listener) {
        ConcurrentLinkedQueue<Listener> queue = listenersByEvent.get(eventName);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<Listener>();
            // putIfAbsent settles a race between two first registrations: the loser adopts the
            // winner's queue, so no listener is lost.
            ConcurrentLinkedQueue<Listener> existingQueue = listenersByEvent.putIfAbsent(eventName, queue);
            if (existingQueue != null) {
                queue = existingQueue;
            }
        }
        queue.add(listener);
        return this;
    }

    public EventBus2 once(String eventName, Listener listener) {
        on(eventName, new OnceListener(eventName, listener));
        return this;
    }

    public EventBus2 off(String eventName) {
        listenersByEvent.remove(eventName);
        return this;
    }

    public EventBus2 off(String eventName, Listener listener) {
        ConcurrentLinkedQueue<Listener> queue = listenersByEvent.get(eventName);
        if (queue == null) {
            return this;
        }
        Iterator<Listener> iterator = queue.iterator();
        while (iterator.hasNext()) {
            Listener next = iterator.next();
            // Only the first match is removed, so a listener added twice needs two calls.
            if (isSameListener(listener, next)) {
                iterator.remove();
                return this;
            }
        }
        return this;
    }

    public static boolean isSameListener(Listener left, Listener right) {
        // left is the caller's listener and right comes from the queue, so passing a plain
        // listener also removes the once-wrapper made for it.
        if (left.equals(right)) {
            return true;
        }
        if (right instanceof OnceListener) {
            return left.equals(((OnceListener) right).listener);
        }
        return false;
    }

    public EventBus2 clear() {
        listenersByEvent.clear();
        return this;
    }

    public EventBus2 trigger(String eventName, Object... parameters) {
        ConcurrentLinkedQueue<Listener> queue = listenersByEvent.get(eventName);
        if (queue == null) {
            return this;
        }
        // The queue's iterator is weakly consistent: listeners added or removed during a trigger
        // may or may not be called, and no ConcurrentModificationException is thrown.
        for (Listener listener : queue) {
            listener.call(parameters);
        }
        return this;
    }
}

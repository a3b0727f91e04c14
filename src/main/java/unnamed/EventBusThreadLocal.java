/*
 * Thread-local whose value for each thread is a new CCEventBus.a object. initialValue calls
 * createEvent on that thread's first get().
 */
package unnamed;

import com.bokecc.sdk.mobile.live.eventbus.CCEventBus;

public class EventBusThreadLocal extends ThreadLocal {

    public final CCEventBus bus;

    public EventBusThreadLocal(final CCEventBus bus) {
        this.bus = bus;
    }
    public CCEventBus.a createEvent() {
        return new CCEventBus.a();
    }

    /**
     * @return event instance
     */
    @Override
    public Object initialValue() {
        return createEvent();
    }
}

/*
 * An event listener that casts the first argument to a String, or uses null when there are no
 * arguments, and passes it with the owner's engine to EngineSession.handleEvent.
 */
package unnamed;

public class EventCallbackListener implements EventBus2.Listener {
    public final EngineSession.EventHandler owner;

    public EventCallbackListener(EngineSession.EventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        String eventData = objects.length > 0 ? (String) objects[0] : null;
        EngineSession.handleEvent(owner.engine, eventData);
    }
}

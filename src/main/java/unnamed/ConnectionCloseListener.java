/*
 * On any event, ignores the arguments and calls EngineSession.handleClose with owner.this$0.
 */
package unnamed;

public class ConnectionCloseListener implements EventBus2.Listener{
    public final EngineSession$2 owner;

    public ConnectionCloseListener(EngineSession$2 owner){
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        EngineSession.handleClose(owner.this$0);
    }
}

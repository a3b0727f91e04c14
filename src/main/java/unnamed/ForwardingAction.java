/*
 * Action whose perform step only calls the delegate's onAction.
 */
package unnamed;

public class ForwardingAction extends BaseAction {

    public final ActionCallback delegate;

    public ForwardingAction(ActionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void perform() {
        this.delegate.onAction();
    }
}

/*
 * Confirm callback that finishes the activity reached through the owner's host when onConfirm
 * fires.
 */
package unnamed;

public class FinishCallback implements ConfirmCallback {
    public final ActivityHolder2 owner;

    public FinishCallback(ActivityHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.host.activity.finish();
    }
}

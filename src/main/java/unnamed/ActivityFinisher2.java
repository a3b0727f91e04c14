/*
 * Confirm callback that finishes the activity reached through holder.owner when onConfirm is
 * called.
 */
package unnamed;

public class ActivityFinisher2 implements ConfirmCallback {
    public final ActivityHolder2 holder;

    public ActivityFinisher2(ActivityHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        holder.owner.activity.finish();
    }
}

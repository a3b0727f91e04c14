/*
 * Dismisses the given bottom dialog on click. The owner helper is held but plays no part in the
 * click.
 */
package unnamed;

import android.view.View;

/**
 * The close button of the check-in card dialog.
 */
public class DismissClickListener3 implements View.OnClickListener {
    public final WechatShareHelper2 owner;
    public final BottomDialog dialog;

    public DismissClickListener3(WechatShareHelper2 owner, BottomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

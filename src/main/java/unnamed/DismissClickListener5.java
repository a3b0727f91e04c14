/*
 * On any click, dismisses the dialog that the CacheDialogHelper holds, read through the static
 * getDialog accessor at click time.
 */
package unnamed;

import android.view.View;

public class DismissClickListener5 implements View.OnClickListener {
    public final CacheDialogHelper helper;

    public DismissClickListener5(CacheDialogHelper helper) {
        this.helper = helper;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CacheDialogHelper.getDialog(this.helper).dismiss();
    }
}

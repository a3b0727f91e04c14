/*
 * Dismisses the dialog it was built with when the view is clicked. The owner reference is held but
 * takes no part in the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The play list dialog's "关闭" closes it.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final ChapterListDialog owner;
    public final Dialog dialog;

    public DialogCloseListener(ChapterListDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler for a bottom dialog option that passes the stored value to AlbumUtil.selectOption
 * with the code 2, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public class DialogConfirmListener implements View.OnClickListener {

    public final AlbumUtil owner;
    public final String value;
    public final BottomDialog dialog;

    public DialogConfirmListener(AlbumUtil owner, String value, BottomDialog dialog) {
        this.owner = owner;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AlbumUtil.selectOption(this.owner, this.value, 2);
        this.dialog.dismiss();
    }
}

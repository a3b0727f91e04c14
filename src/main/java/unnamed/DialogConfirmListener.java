package unnamed;

import android.view.View;

public class DialogConfirmListener implements View.OnClickListener {

    public final PhotoPicker owner;
    public final String value;
    public final BottomDialog dialog;

    public DialogConfirmListener(PhotoPicker owner, String value, BottomDialog dialog) {
        this.owner = owner;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Applies the option with mode 2 to the picker, then closes the dialog.
        PhotoPicker.selectOption(this.owner, this.value, 2);
        this.dialog.dismiss();
    }
}

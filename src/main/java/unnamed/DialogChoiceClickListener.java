/*
 * Sends a dialog button press to one of the two OnChoiceListener callbacks. The confirm flag set
 * at construction makes the choice, and the button index passed to onClick plays no part.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A button of DialogOwner's prompt: the positive one confirms, the other cancels.
 */
public class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner.OnChoiceListener listener;
    public final boolean confirm;

    public DialogChoiceClickListener(DialogOwner.OnChoiceListener listener, boolean confirm) {
        this.listener = listener;
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}

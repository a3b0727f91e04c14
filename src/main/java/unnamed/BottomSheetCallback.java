/*
 * Closes the owning BottomSheetDialog by cancelling it as soon as the sheet reaches the hidden
 * state; slide progress is ignored.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetDialog dialog;

    public BottomSheetCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSlide(@NonNull View view, float slideOffset) {

    }

    @Override
    public void onStateChanged(@NonNull View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // cancel, not dismiss, so any cancel listener on the dialog also runs when the user
            // hides the sheet.
            dialog.cancel();
        }
    }
}

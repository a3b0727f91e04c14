package unnamed;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public class BottomSheetCallback extends BottomSheetBehavior.a {

    public final SheetDialog dialog;

    public BottomSheetCallback(SheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(@NonNull View view, float slideOffset) {

    }

    @Override
    public void a(@NonNull View view, int newState) {
        // Only the hidden state cancels the dialog; other states and slide offsets are ignored.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }
}

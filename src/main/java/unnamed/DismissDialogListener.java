/*
 * Click listener that dismisses MainActivity's openScreenDialog; the dialog field is read at click
 * time, so it must be set by then.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openScreenDialog.dismiss();
    }
}

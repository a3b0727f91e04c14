package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * Cancel button of the work-years picker: closes it and keeps the current value.
 */
public class WorkYearsCancelListener implements View.OnClickListener {
    public final BaseUserInfoActivity activity;
    public final BottomDialog dialog;

    public WorkYearsCancelListener(BaseUserInfoActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * Cancel button of the job picker: closes it and keeps the current value.
 */
public class JobCancelListener implements View.OnClickListener {
    public final BaseUserInfoActivity activity;
    public final BottomDialog dialog;

    public JobCancelListener(BaseUserInfoActivity activity, BottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

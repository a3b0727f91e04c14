/*
 * Builds a bottom dialog from dialog_common with a fixed tip title and the given message, and
 * shows it unless the activity is finishing. Cancel calls dismiss. OK goes through
 * ButtonClickListener, and confirm hands the result to the listener without closing the dialog, so
 * closing is left to whoever calls dismiss or dismissDialog.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.model.R;

/**
 * A confirmation dialog that shows as soon as it is built: "取消" closes it, "确定" tells the
 * listener, which closes it when its work is done.
 */
public class ConfirmDialog {

    /**
     * Reached through confirm; the dialog is still open when onResult runs.
     */
    public interface LogoutListener {
        void onResult();
    }

    public final BottomDialog dialog;
    public final LogoutListener listener;

    public ConfirmDialog(Activity activity, String message, LogoutListener listener) {
        this.listener = listener;
        dialog = new BottomDialog(activity, R.style.no_title_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
        ((TextView) view.findViewById(ViewIdentifiers.title)).setText(activity.getString(R.string.tip));
        ((TextView) view.findViewById(ViewIdentifiers.message)).setText(message);
        view.findViewById(ViewIdentifiers.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // ButtonClickListener receives this ConfirmDialog, not the listener.
        view.findViewById(ViewIdentifiers.ok).setOnClickListener(new ButtonClickListener(this));
        dialog.setContentView(view);
        // For a finishing activity the dialog is built but never shown; dismiss stays harmless
        // then because it checks isShowing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * With a null listener, confirming does nothing.
     */
    public void confirm() {
        if (listener != null) {
            listener.onResult();
        }
    }

    /**
     * The isShowing check makes repeated calls, or a call on a never-shown dialog, do nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}

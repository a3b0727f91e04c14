/*
 * Builds and shows a bottom tip dialog with a message and an OK button. The button's click goes to
 * DialogConfirmClickListener3 with the callback and the dialog.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TipDialogs {
    public static void showTipDialog(Activity activity, CharSequence message, boolean cancelOnTouchOutside, ConfirmCallback cb) {
        final BottomDialog dialog = new BottomDialog(activity, R.style.no_title_dialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_tip_v282, null);
        ((TextView)dialogView.findViewById(ViewIdentifiers.message)).setText(message);
        dialogView.findViewById(ViewIdentifiers.ok).setOnClickListener(new DialogConfirmClickListener3(cb, dialog));
        // Integer math, multiplying first: on a 1080-pixel-wide screen, 1080 * 4 / 5 gives 864.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        // Back always cancels the dialog; touches outside cancel it only when the caller asks.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Nothing is shown while the activity is finishing, so the dialog is not attached to a
        // window that is closing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}

/*
 * Builds and shows alert dialogs with at most two buttons. The dialogs cannot be dismissed by
 * touching outside, and they carry a BackKeyBlockListener key listener. Button placement depends
 * on the platform version. showDialog builds through buildAlertDialog, so both share the same
 * button rules.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public class DialogUtils {
    /**
     * Evaluated once when the class loads; it decides which button slot each label goes to in
     * buildAlertDialog.
     */
    public static boolean isHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static Dialog showDialog(Context context, String title, String message, String neutral, DialogInterface.OnClickListener nListener, String positive, DialogInterface.OnClickListener pListener) {
        AlertDialog.Builder dialogBuilder = buildAlertDialog(context, title, neutral, nListener, positive, pListener);
        dialogBuilder.setTitle(title).setMessage(message);

        Dialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyBlockListener());
        // A failure to show is only logged under the "msp" tag, and the unshown dialog is still
        // returned to the caller.
        try{
            dialog.show();
        }catch(Throwable e){
            LogUtil.logException("msp", e);
        }

        return dialog;
    }

    public static AlertDialog.Builder buildAlertDialog(Context context, String title, String neutral, DialogInterface.OnClickListener nListener, String positive, DialogInterface.OnClickListener pListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // On Honeycomb and later, the positive label takes the positive slot and the neutral label
        // the negative slot. On older versions the two are swapped.
        if (isHoneycomb) {
            // A button is added only when its label is non-empty and its listener is non-null;
            // otherwise that slot stays empty.
            if (!TextUtils.isEmpty(positive) && pListener != null) {
                builder.setPositiveButton(positive, pListener);
            }

            if (!TextUtils.isEmpty(neutral) && nListener != null) {
                builder.setNegativeButton(neutral, nListener);
            }
        } else {
            if (!TextUtils.isEmpty(neutral) && nListener != null) {
                builder.setPositiveButton(neutral, nListener);
            }

            if (!TextUtils.isEmpty(positive) && pListener != null) {
                builder.setNegativeButton(positive, pListener);
            }
        }

        return builder;
    }
}

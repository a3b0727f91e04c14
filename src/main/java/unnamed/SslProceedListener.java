/*
 * Dialog button handler that calls j.b on the holder's dialog with true, logs a net event, calls
 * proceed on the holder's handler and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslWarningRunnable holder;

    public SslProceedListener(SslWarningRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.alipay.sdk.widget.j.b(holder.dialog, true);
        GlobalLogger.logMessage("net","SSLProceed","2");
        holder.handler.proceed();
        dialog.dismiss();
    }
}

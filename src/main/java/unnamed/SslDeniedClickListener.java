/*
 * Dialog button handler for a declined SSL prompt. It cancels the pending error handler, records
 * the refusal and logs it. It then marks the pay result as canceled and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

public class SslDeniedClickListener implements DialogInterface.OnClickListener{

    public final SslPromptHolder host;

    public SslDeniedClickListener(SslPromptHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.errorHandler.cancel();
        SslConfig.setSslAccepted(host.owner, false);
        GlobalLogger.logMessage("net", "SSLDenied", "1");
        PayResultHelper.setProcessing(PayResultHelper.getCanceledMessage());
        host.activity.finish();
    }
}

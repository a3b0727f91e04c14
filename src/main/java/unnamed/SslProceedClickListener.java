/*
 * Dialog button handler that sets the proceed flag on the holder's SSL config and logs the choice.
 * It then tells the held sslErrorHandler to proceed and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class SslProceedClickListener implements DialogInterface.OnClickListener {
  public final SslPromptHolder sslHolder;

  public SslProceedClickListener(SslPromptHolder holder) {
    this.sslHolder = holder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    SslConfig.setProceed(this.sslHolder.config, true);
    GlobalLogger.logMessage("net", "SSLProceed", "1");
    this.sslHolder.sslErrorHandler.proceed();
    dialog.dismiss();
  }
}

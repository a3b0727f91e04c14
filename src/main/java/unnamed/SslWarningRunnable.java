/*
 * Runnable that shows a two-button dialog warning that the secure connection certificate failed
 * validation. The continue button goes to an SslProceedListener and the exit button to an
 * ExitClickListener, and both hold this runnable.
 */
package unnamed;

import android.webkit.SslErrorHandler;

public class SslWarningRunnable implements Runnable {
   public final com.alipay.sdk.widget.j dialog;
   public final SslErrorHandler handler;

   public SslWarningRunnable(com.alipay.sdk.widget.j summaryWidget, SslErrorHandler handler) {
       dialog = summaryWidget;
       this.handler = handler;
   }

   @Override
   public void run() {
       DialogUtils.showDialog(dialog.a, "安全警告", "安全連接證書校驗無效，將無法保證訪問資料的安全性，可能存在風險，請選擇是否繼續？", "繼續", new SslProceedListener(this), "退出", new ExitClickListener(this));
   }
}

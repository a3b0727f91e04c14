/*
 * Sends message 3001 through a MessageSender on a separate thread, waiting with a limit of 1000.
 * Any Throwable from the send is logged, and when a ResultCallback is present, an ErrorNotifyTask
 * is scheduled on TaskScheduler.
 */
package unnamed;

import android.os.Message;

public class HandlerTimeoutThread extends Thread {
  public final MessageSender handler;
  
  public final ResultCallback callback;
  
  public HandlerTimeoutThread(MessageSender handler, ResultCallback callback) {
    this.handler = handler;
    this.callback = callback;
  }
  
  @Override
  public void run() {
    try {
      Message message = new Message();
      message.what = 3001;
      // Notify the callback when the message could not be delivered within the timeout
      if (!this.handler.sendAndWait(message, 1000) && this.callback != null) {
        TaskScheduler.schedule(0, new TimeoutNotifyTask(this)); 
      } 
    } catch (Throwable throwable) {
      LogHelper.getInstance().logError(throwable);
      if (this.callback != null)
        TaskScheduler.schedule(0, new ErrorNotifyTask(this)); 
    } 
  }
}

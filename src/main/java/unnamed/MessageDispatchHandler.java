/*
 * Overrides dispatchMessage, so each message on the given looper only notifies the owner and never
 * reaches callbacks or handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageDispatchHandler extends Handler {
  public final LoadingDialogHolder owner;

  public MessageDispatchHandler(LoadingDialogHolder owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public void dispatchMessage(Message msg) {
    this.owner.onMessageDispatched();
  }
}

/*
 * Bridges broadcasts to a StateMonitor, which decides through StateMonitor.matchesAction whether
 * an action concerns it and which owns the delayed message.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StateChangeReceiver extends BroadcastReceiver {

  public final StateMonitor controller;

  public StateChangeReceiver(StateMonitor controller) {
    this.controller = controller;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action;
    // A null intent still reaches matchesAction, carrying a null action.
    if (intent != null) {
      action = intent.getAction();
    } else {
      action = null;
    }
    // Restart the pending message 1 with a 5 second delay for matching actions
    if (StateMonitor.matchesAction(this.controller, action)) {
      this.controller.removeMessages(1);
      this.controller.sendMessageDelayed(1, 5000L);
    }
  }
}

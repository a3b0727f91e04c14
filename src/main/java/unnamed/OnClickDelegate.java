/*
 * Forwards a click to the exit popup's exit listener, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

public class OnClickDelegate implements View.OnClickListener {
  public final ExitPopupWindow target;

  public OnClickDelegate(ExitPopupWindow window) {
    this.target = window;
  }

  @Override
  public void onClick(View view) {
    if (ExitPopupWindow.getExitListener(this.target) != null) {
      ExitPopupWindow.getExitListener(this.target).onExit();
    }
  }
}

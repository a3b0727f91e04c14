/*
 * Touch listener that hides the soft keyboard for the QA component's input view on any touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

public class TouchHideKeyboardListener implements View.OnTouchListener
{
  public final LiveQAComponent component;
  
  public TouchHideKeyboardListener(LiveQAComponent qaComponent)
  {
    component = qaComponent;
  }
  
  public boolean onTouch(View view, MotionEvent event)
  {
    LiveQAComponent.f(component).hideSoftInputFromWindow(LiveQAComponent.c(component).getWindowToken(), 0);
    // Returning false leaves the touch unconsumed, so the view still gets its normal touch
    // handling.
    return false;
  }
}

/*
 * Runnable that, when run, calls dispatch on the mJSMethod held by the given JSInterface.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceRunnable implements Runnable {
   public final JSInterface jsInterface;

   public JsInterfaceRunnable(JSInterface jsInterface) {
       this.jsInterface = jsInterface;
   }

   @Override
   public void run() {
       jsInterface.mJSMethod.dispatch();
   }
}

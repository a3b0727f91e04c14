/*
 * Runnable that asks the JS interface's method object to open the homework list.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class JsInterfaceTask2 implements Runnable {
  public final JSInterface jsInterface;

  public JsInterfaceTask2(JSInterface jsi) {
    this.jsInterface = jsi;
  }

  @Override
  public void run() {
    this.jsInterface.mJSMethod.openHomeworkList();
  }
}

/*
 * Runnable that holds one local notification removal request and, when run, passes it to the JS
 * interface's method object.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class RemoveNotificationTask implements Runnable {
  public final JSInterface jsInterface;
  public final JSData.RemoveLocalNotificationData data;

  public RemoveNotificationTask(JSInterface jsi,
      JSData.RemoveLocalNotificationData data) {
    this.jsInterface = jsi;
    this.data = data;
  }

  @Override
  public void run() {
    this.jsInterface.mJSMethod.removeLocalNotification(this.data);
  }
}

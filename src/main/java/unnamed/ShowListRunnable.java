/*
 * Holds a raw list and, when run, passes it to mJSMethod on the JS interface to add local
 * notifications.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

import java.util.List;

public class ShowListRunnable
  implements Runnable
{
  public final JSInterface jsInterface;
  public final List list;
  
  public ShowListRunnable(JSInterface paramJSInterface, List paramList)
  {
    jsInterface = paramJSInterface;
    list = paramList;
  }
  
  @Override
  public void run()
  {
    jsInterface.mJSMethod.addLocalNotifications(list);
  }
}

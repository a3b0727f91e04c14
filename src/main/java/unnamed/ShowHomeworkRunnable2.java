/*
 * Holds the JS interface and homework data so that opening the topic detail through mJSMethod can
 * be handed over as a Runnable and run later.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowHomeworkRunnable2
  implements Runnable
{
  public final JSInterface jsInterface;
  public final JSData.ShowHomeworkData homeworkData;
  
  public ShowHomeworkRunnable2(JSInterface paramJSInterface, JSData.ShowHomeworkData paramShowHomeworkData)
  {
    jsInterface = paramJSInterface;
    homeworkData = paramShowHomeworkData;
  }
  
  @Override
  public void run()
  {
    jsInterface.mJSMethod.openTopicDetail(homeworkData);
  }
}

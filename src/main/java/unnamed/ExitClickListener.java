/*
 * On click, finishes the host's activity. For channels outside a fixed list, it first starts
 * MainActivity when getRunningTasks reports a task.
 */
package unnamed;

import android.content.Context;
import android.app.ActivityManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.ui.MainActivity;

import java.util.List;

public class ExitClickListener
  implements View.OnClickListener
{
  public final CourseWebViewClient host;
  
  public ExitClickListener(CourseWebViewClient host)
  {
    this.host = host;
  }
  
  public void onClick(View view)
  {
    // Any of the six fixed channel values skips the task check and only finishes. TextUtils.equals
    // already accepts null, so the null test just short-circuits the comparisons.
    if ((SystemCourseActivity.channel != null) && ((TextUtils.equals(SystemCourseActivity.channel, "ad12cee500fd4566")) || (TextUtils.equals(SystemCourseActivity.channel, "bder34e500fd4566")) || (TextUtils.equals(SystemCourseActivity.channel, "c737cc53c23423d3")) || (TextUtils.equals(SystemCourseActivity.channel, "4432d5b6de434751")) || (TextUtils.equals(SystemCourseActivity.channel, "2f8010d85c342310")) || (TextUtils.equals(SystemCourseActivity.channel, "f75f803cb2ef7915"))))
    {
      this.host.activity.finish();
      return;
    }
    List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager)this.host.activity.mContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
    // getRunningTasks(1) returns at most one entry, so this check fails only on a null or empty
    // list.
    if ((runningTasks != null) && (runningTasks.size() == 1))
    {
      Intent intent = new Intent(this.host.activity.mContext, MainActivity.class);
      this.host.activity.startActivity(intent);
    }
    this.host.activity.finish();
  }
}

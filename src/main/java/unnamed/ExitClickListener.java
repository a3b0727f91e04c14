package unnamed;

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
    // For any of these listed device ids, the activity only finishes and skips the return to
    // MainActivity below.
    if ((SystemCourseActivity.getDeviceId() != null) && ((TextUtils.equals(SystemCourseActivity.getDeviceId(), "ad12cee500fd4566")) || (TextUtils.equals(SystemCourseActivity.getDeviceId(), "bder34e500fd4566")) || (TextUtils.equals(SystemCourseActivity.getDeviceId(), "c737cc53c23423d3")) || (TextUtils.equals(SystemCourseActivity.getDeviceId(), "4432d5b6de434751")) || (TextUtils.equals(SystemCourseActivity.getDeviceId(), "2f8010d85c342310")) || (TextUtils.equals(SystemCourseActivity.getDeviceId(), "f75f803cb2ef7915"))))
    {
      this.host.activity.finish();
      return;
    }
    // Asks for at most one task, so the list below has size 0 or 1.
    List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager)SystemCourseActivity.getContext(this.host.activity).getSystemService("activity")).getRunningTasks(1);
    // With at most one task requested, size 1 just means the list is non-empty; MainActivity is
    // then started before finishing.
    if ((runningTasks != null) && (runningTasks.size() == 1))
    {
      Intent intent = new Intent(SystemCourseActivity.getContext(this.host.activity), MainActivity.class);
      this.host.activity.startActivity(intent);
    }
    this.host.activity.finish();
  }
}

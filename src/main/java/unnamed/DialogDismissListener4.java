package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.SystemCourseActivity;

public class DialogDismissListener4 implements View.OnClickListener
{
  public final SystemCourseActivity activity;
  public final BottomDialog dialog;
  
  public DialogDismissListener4(SystemCourseActivity systemCourseActivity, BottomDialog bottomDialog)
  {
    activity = systemCourseActivity;
    dialog = bottomDialog;
  }
  
  public void onClick(View view)
  {
    // Dismissing is the whole action, and nothing is reported back to the activity.
    dialog.dismiss();
  }
}

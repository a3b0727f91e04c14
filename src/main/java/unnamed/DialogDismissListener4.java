/*
 * Click listener that dismisses the held bottom dialog when clicked; the activity passed in is
 * only stored beside it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;


public class DialogDismissListener4 implements View.OnClickListener
{
  public final Activity activity;
  public final BottomDialog dialog;
  
  public DialogDismissListener4(Activity systemCourseActivity, BottomDialog bottomDialog)
  {
    activity = systemCourseActivity;
    dialog = bottomDialog;
  }
  
  public void onClick(View view)
  {
    dialog.dismiss();
  }
}

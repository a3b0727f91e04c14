/*
 * Each click opens SelectCountryActivity for a result. Request code 2 is the value
 * ClockCourseActivity's onActivityResult sees when that screen returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

public class SelectCountryClickListener
  implements View.OnClickListener
{
  public final ClockCourseActivity activity;
  
  public SelectCountryClickListener(ClockCourseActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.startActivityForResult(new Intent(this.activity, SelectCountryActivity.class), 2);
  }
}

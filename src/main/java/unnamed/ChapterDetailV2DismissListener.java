/*
 * Closes the chapter list popup of the given chapter detail activity on click. The popup is
 * fetched through the activity's static accessor each time.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailV2DismissListener implements View.OnClickListener {
  public final ChapterDetailV2Activity activity;

  public ChapterDetailV2DismissListener(final ChapterDetailV2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    (ChapterDetailV2Activity.getChapterListPopup(this.activity)).dismiss();
  }
}

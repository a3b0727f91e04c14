/*
 * Runnable that calls showListViewYuyueFinish on the captured CourseLiveActivity, so that the call
 * can be posted to run later.
 */
package unnamed;

import com.norrevex.android.course.ui.CourseLiveActivity;

public class ListViewYuyueFinishRunnable implements Runnable {
   public final CourseLiveActivity activity;

   public ListViewYuyueFinishRunnable(CourseLiveActivity courseLiveActivity) {
       activity = courseLiveActivity;
   }

   @Override
   public void run() {
       activity.showListViewYuyueFinish();
   }
}

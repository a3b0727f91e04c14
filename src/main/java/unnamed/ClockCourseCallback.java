/*
 * Download listener for a ClockCourseActivity that clears the activity's pending-card flag on
 * either outcome, ignores progress, and on success also marks the card image ready and composes
 * the invite card.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class ClockCourseCallback implements HttpUtils.DownloadListener2 {
   public final ClockCourseActivity activity;

   public ClockCourseCallback(ClockCourseActivity clockCourseActivity) {
       activity = clockCourseActivity;
   }

   @Override
   public void onFail() {
       ClockCourseActivity.getShareFlags(activity).cardPending = false;
   }

   @Override
   public void onProgress(int progress) {

   }

   @Override
   public void onSuccess() {
       ClockCourseActivity.getShareFlags(activity).cardPending = false;
       // The ready flag is set before the compose call, so the compose step already sees the image
       // as available.
       ClockCourseActivity.setCardImageReady(activity, true);
       ClockCourseActivity.accessComposeInviteCard(activity);
   }
}

/*
 * Leaves the splash screen for StartupAdPageActivity, always passing the ad URL. When the splash
 * activity has a data URI or notification data, the URI and notification data are passed as well.
 */
package unnamed;

import android.content.Intent;

import com.norrevex.android.ui.SplashActivity;
import com.norrevex.android.ui.StartupAdPageActivity;

public class SplashNavigator2 implements Runnable {
  public final SplashActivity activity;

  public SplashNavigator2(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Intent intent;
    // Both branches open the same activity; the only difference is the two extra values for push
    // and external links.
    if (SplashActivity.getDataUri(activity) == null && SplashActivity.getNotificationData(activity) == null) {
      intent = new Intent(activity, StartupAdPageActivity.class);
      intent.putExtra("ad_url", activity.mAdUrl);
    } else {
      intent = new Intent(activity, StartupAdPageActivity.class);
      // 来自推送和应用外链
      intent.putExtra("uri", SplashActivity.getDataUri(activity));
      intent.putExtra("notification_data", SplashActivity.getNotificationData(activity));
      intent.putExtra("ad_url", activity.mAdUrl);
    }
    // finish only marks the splash screen to close, so startActivity on the next line still runs,
    // and the splash screen is not left on the back stack.
    activity.finish();
    activity.startActivity(intent);
  }
}

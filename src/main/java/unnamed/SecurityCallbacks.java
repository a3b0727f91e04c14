/*
 * When started, sends the request to unbind WeChat for the activity's encrypted user id through
 * the activity's apiRequest; stopping does nothing.
 */
package unnamed;

import com.norrevex.android.user.ui.SecurityActivity;

public class SecurityCallbacks implements Lifecycle {
  public final SecurityActivity activity;

  public SecurityCallbacks(SecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void start() {
    activity.apiRequest(ApiManager.getInstance().unbindWeixin(activity.getEncryptUserId()));
  }

  @Override
  public void stop() {
  }
}

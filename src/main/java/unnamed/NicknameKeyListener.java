/*
 * Key listener that records a nickname-click tracking event through the activity's static chat
 * component. It fires on every key event, including each down and up, and returns false so the key
 * is still handled normally.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class NicknameKeyListener implements View.OnKeyListener {

  public final CCLivePlayActivity activity;

  public NicknameKeyListener(CCLivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    CCLivePlayActivity.chatComponent.trackEvent("com.norrevex.android.cc.live.nickname.click", "open");
    return false;
  }
}

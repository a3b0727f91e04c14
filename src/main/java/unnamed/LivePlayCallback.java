/*
 * Keyboard listener for the live play screen. Showing the keyboard does nothing, and hiding it
 * calls p on the static chat component and e on the activity's question component.
 */
package unnamed;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayCallback implements KeyboardVisibilityObserver.KeyboardListener {
    public final CCLivePlayActivity activity;

    public LivePlayCallback(CCLivePlayActivity cCLivePlayActivity) {
        this.activity = cCLivePlayActivity;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
    }

    @Override
    public void onKeyboardHidden() {
        CCLivePlayActivity.chatComponent.p();
        this.activity.qaComponent.e();
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * A touch on the nickname input of the live page reports that the nickname editor is in use; the
 * input then handles the touch itself.
 */
public class PlayHost implements View.OnTouchListener {
    public final CCLivePlayActivity activity;

    public PlayHost(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && CCLivePlayActivity.chatComponent != null) {
            CCLivePlayActivity.chatComponent.trackEvent("com.norrevex.android.cc.live.nickname.click", "open");
        }
        return false;
    }
}

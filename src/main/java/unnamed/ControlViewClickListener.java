package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CCLiveTestActivity;

/**
 * The cover of the live test page: a tap hides it and enters the room's stream.
 */
public class ControlViewClickListener implements View.OnClickListener {
    public final CCLiveTestActivity activity;

    public ControlViewClickListener(CCLiveTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CCLiveTestActivity.controlViewOf(activity).setVisibility(View.GONE);
        activity.liveVideoView.e();
    }
}

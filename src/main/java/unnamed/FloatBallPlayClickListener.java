package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseActivity;

/**
 * The float player's play button pauses or resumes playback.
 */
public class FloatBallPlayClickListener implements View.OnClickListener {
    public final BaseActivity host;

    public FloatBallPlayClickListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.playMediaInfo();
    }
}

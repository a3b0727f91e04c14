package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseActivity;

/**
 * The float player's close button stops playback and removes the player.
 */
public class FloatBallCloseClickListener implements View.OnClickListener {
    public final BaseActivity host;

    public FloatBallCloseClickListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.removeFloatBallV2();
    }
}

package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseActivity;

/**
 * A tap on the float player's cover opens the course it plays.
 */
public class FloatBallCoverClickListener implements View.OnClickListener {
    public final BaseActivity host;

    public FloatBallCoverClickListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.refactorFloatPlay();
    }
}

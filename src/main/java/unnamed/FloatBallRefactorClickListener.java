package unnamed;

import android.view.View;

import com.norrevex.android.ui.base.BaseActivity;

/**
 * A tap on the float player's titles opens the course it plays.
 */
public class FloatBallRefactorClickListener implements View.OnClickListener {
    public final BaseActivity host;

    public FloatBallRefactorClickListener(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.refactorFloatPlay();
    }
}

package unnamed;

import com.norrevex.android.ui.base.BaseActivity;

/**
 * A tap on the float player's cover opens the course it plays: the first commit's RefactorFloatPlayClickListener.
 */
public class FloatBallCoverClickListener extends RefactorFloatPlayClickListener {
    public FloatBallCoverClickListener(BaseActivity host) {
        super(host);
    }
}

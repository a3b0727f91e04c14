package unnamed;

import com.norrevex.android.ui.base.BaseActivity;

/**
 * A tap on the float player's titles opens the course it plays: the first commit's RefactorFloatPlayClickListener.
 */
public class FloatBallRefactorClickListener extends RefactorFloatPlayClickListener {
    public FloatBallRefactorClickListener(BaseActivity host) {
        super(host);
    }
}

/*
 * Runnable that passes its stored AppJumpData to mJSMethod.handleJump when run, using the
 * mJSMethod held by the JSInterface at that moment.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class JumpRunnable5 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppJumpData data;

    public JumpRunnable5(JSInterface jsInterface, JSData.AppJumpData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.handleJump(data);
    }
}

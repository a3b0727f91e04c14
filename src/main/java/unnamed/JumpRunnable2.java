/*
 * Runnable that hands its captured AppJumpData to the JSInterface's mJSMethod.handleJump, on the
 * thread that runs it.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class JumpRunnable2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppJumpData data;

    public JumpRunnable2(JSInterface jsInterface, JSData.AppJumpData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.handleJump(data);
    }
}

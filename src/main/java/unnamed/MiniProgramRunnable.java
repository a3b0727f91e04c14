/*
 * Holds a JSInterface and mini-program data; when run, it passes that data to
 * jsInterface.mJSMethod.launchWxMiniProgram.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class MiniProgramRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppWxMiniProgramData data;

    public MiniProgramRunnable(JSInterface jsInterface, JSData.AppWxMiniProgramData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        // mJSMethod is read at run time rather than at construction.
        jsInterface.mJSMethod.launchWxMiniProgram(data);
    }
}

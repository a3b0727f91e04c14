/*
 * Defers a mini-program launch from JSInterface to whichever thread runs this Runnable. mJSMethod
 * is read when run executes, not when the task is created.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class OpenMiniProgramRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppWxMiniProgramData wxData;


    public OpenMiniProgramRunnable(JSInterface j, JSData.AppWxMiniProgramData appWxMiniProgramData) {
        this.jsInterface = j;
        this.wxData = appWxMiniProgramData;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.launchWxMiniProgram(wxData);
    }
}

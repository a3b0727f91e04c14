/*
 * Carries a save-image request from the page bridge to the activity in the bridge's wActivityV2
 * field, and calls that activity's saveImg when run.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class SaveImageRunnable2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.SaveImgData data;

    public SaveImageRunnable2(JSInterface jsInterface, JSData.SaveImgData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        // wActivityV2 is read when the task runs, not when it is built.
        jsInterface.wActivityV2.saveImg(data);
    }
}

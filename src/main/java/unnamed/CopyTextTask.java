/*
 * Defers a copy with feedback: run passes the captured CopyTextData to
 * mJSMethod.copyTextWithToast, on whatever thread the runnable is posted to.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class CopyTextTask implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.CopyTextData data;

    public CopyTextTask(JSInterface jsInterface, JSData.CopyTextData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.copyTextWithToast(data);
    }
}

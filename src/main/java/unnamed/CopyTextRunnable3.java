/*
 * Defers a text copy: run hands the CopyTextData captured at construction to the interface's
 * mJSMethod.copyText, on whichever thread the runnable is posted to.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class CopyTextRunnable3 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.CopyTextData data;

    public CopyTextRunnable3(JSInterface jsInterface, JSData.CopyTextData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.copyText(data);
    }
}

/*
 * Runnable that passes a JS bridge copy-text request unchanged to mJSMethod.copyText, so the call
 * can be posted to another thread.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class CopyTextRunnable implements Runnable {
    public final JSInterface jsInterface;

    public final JSData.CopyTextData data;

    public CopyTextRunnable(JSInterface jsi, JSData.CopyTextData data) {
        this.jsInterface = jsi;
        this.data = data;
    }

    @Override
    public void run() {
        this.jsInterface.mJSMethod.copyText(data);
    }
}

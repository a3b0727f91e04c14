/*
 * Wraps a call to reportAudioInfo on the JSInterface's mJSMethod so that it can be posted and run
 * as a Runnable.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class AudioInfoRunnable implements Runnable {
    public final JSInterface jsInterface;

    public AudioInfoRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.reportAudioInfo();
    }
}

/*
 * Wraps a call to pauseAudio on the JSInterface's mJSMethod so that it can be posted and run as a
 * Runnable.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class AudioPauseRunnable3 implements Runnable {
    public final JSInterface jsInterface;

    public AudioPauseRunnable3(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.pauseAudio();
    }
}

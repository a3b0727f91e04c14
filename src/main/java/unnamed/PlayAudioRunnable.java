/*
 * Holds the JS bridge and one audio request, so that mJSMethod.playAudio(data) can run later as a
 * Runnable with the same data object it was built with.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class PlayAudioRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppAudioData data;

    public PlayAudioRunnable(JSInterface jsInterface, JSData.AppAudioData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.playAudio(data);
    }
}

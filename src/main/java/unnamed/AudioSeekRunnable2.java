/*
 * Seeks the audio through mJSMethod.seekAudio to the position carried in an AppAudioData.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class AudioSeekRunnable2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppAudioData data;

    public AudioSeekRunnable2(JSInterface jsInterface, JSData.AppAudioData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        // The position is read when run, not when built, and is cast to int for seekAudio.
        jsInterface.mJSMethod.seekAudio((int) data.currentPosition);
    }
}

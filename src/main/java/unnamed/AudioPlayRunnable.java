/*
 * Wraps one audio request as a Runnable; running it passes the stored audio data to playAudio on
 * the JS interface's mJSMethod object.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class AudioPlayRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppAudioData audioData;

    public AudioPlayRunnable(JSInterface jsInterface, JSData.AppAudioData audioData) {
        this.jsInterface = jsInterface;
        this.audioData = audioData;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.playAudio(audioData);
    }
}

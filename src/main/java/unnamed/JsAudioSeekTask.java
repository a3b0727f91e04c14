/*
 * A Runnable that seeks the JS interface's audio to the seekTo value of the audio data captured at
 * construction, so the seek can be queued and run later.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class JsAudioSeekTask implements Runnable {

    public final JSInterface jsInterface;
    public final JSData.AppAudioData audioData;

    public JsAudioSeekTask(JSInterface jsInterface, JSData.AppAudioData audioData) {
        this.jsInterface = jsInterface;
        this.audioData = audioData;
    }

    @Override
    public void run() {
        jsInterface.mJSMethod.seekAudio(audioData.seekTo);
    }
}

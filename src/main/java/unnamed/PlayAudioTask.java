/*
 * Runnable that hands AppAudioData to the playAudio method of the JSInterface's mJSMethod when
 * run, so the call can be posted to a chosen thread.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class PlayAudioTask implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.AppAudioData data;

    public PlayAudioTask(JSInterface jsInterface, JSData.AppAudioData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        this.jsInterface.mJSMethod.playAudio(this.data);
    }
}

/*
 * When the audio player finishes a seek, builds a callback payload, turns it into JSON and runs it
 * as a script in whichever page activity the bridge holds.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;

/**
 * Tells the page through appAudioCallback that a seek it asked for is done.
 */
public class SeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
    public final JsBridgeHandler host;

    public SeekCompleteListener(JsBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void onSeekComplete() {
        // The same name is passed twice and the last argument is null.
        JSData.AppAudioCallbackData data = JsBridgeHandler.createAudioCallback(host, "onSeekComplete", "onSeekComplete", null);
        String script = "javascript:appAudioCallback('" + new Gson().toJson(data) + "')";
        // Checked in a fixed order: the system course screen goes before the v2 web screen, which
        // goes before the check-in screen. If none is held, the event is dropped.
        if (JsBridgeHandler.getSystemCourseActivity(host) != null) {
            JsBridgeHandler.getSystemCourseActivity(host).evaluateJavascript(script);
        } else if (JsBridgeHandler.getWebViewActivityV2(host) != null) {
            JsBridgeHandler.getWebViewActivityV2(host).evaluateJavascript(script);
        } else if (JsBridgeHandler.getClockActivity(host) != null) {
            JsBridgeHandler.getClockActivity(host).evaluateJavascript(script);
        }
    }
}

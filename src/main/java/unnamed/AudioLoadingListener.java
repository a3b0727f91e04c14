/*
 * Forwards the player's load-start and load-end events to the page's JavaScript. Each event
 * becomes an audio-callback object built by the handler, which is serialized with Gson and passed
 * to appAudioCallback on the first activity the handler currently holds. Load progress is ignored.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;

public class AudioLoadingListener implements IAliyunVodPlayer.OnLoadingListener {
    /**
     * Supplies both the callback payload and the activities whose web views run the script.
     */
    public final JsBridgeHandler host;

    @Override
    public void onLoadProgress(int i) {
    }

    public AudioLoadingListener(JsBridgeHandler jsDispatchHandler) {
        this.host = jsDispatchHandler;
    }

    @Override
    public void onLoadStart() {
        JSData.AppAudioCallbackData createAudioCallback = JsBridgeHandler.createAudioCallback(this.host, "onLoadStart", "onLoadStart", null);
        // The JSON is embedded as a single-quoted string argument, so the page receives it as text
        // to parse.
        String script = "javascript:appAudioCallback('" + new Gson().toJson(createAudioCallback) + "')";
        // Activities are tried in a fixed order: the system course screen, then the second web
        // view screen, then the clock screen. Only the first non-null one runs the script, and if
        // all three are null the event is dropped.
        if (JsBridgeHandler.getSystemCourseActivity(this.host) != null) {
            JsBridgeHandler.getSystemCourseActivity(this.host).evaluateJavascript(script);
            return;
        } else if (JsBridgeHandler.getWebViewActivityV2(this.host) != null) {
            JsBridgeHandler.getWebViewActivityV2(this.host).evaluateJavascript(script);
            return;
        } else if (JsBridgeHandler.getClockActivity(this.host) != null) {
            JsBridgeHandler.getClockActivity(this.host).evaluateJavascript(script);
            return;
        } else {
            return;
        }
    }

    @Override
    public void onLoadEnd() {
        // Same dispatch as onLoadStart; only the event name differs.
        JSData.AppAudioCallbackData createAudioCallback = JsBridgeHandler.createAudioCallback(this.host, "onLoadEnd", "onLoadEnd", null);
        String script = "javascript:appAudioCallback('" + new Gson().toJson(createAudioCallback) + "')";
        if (JsBridgeHandler.getSystemCourseActivity(this.host) != null) {
            JsBridgeHandler.getSystemCourseActivity(this.host).evaluateJavascript(script);
            return;
        } else if (JsBridgeHandler.getWebViewActivityV2(this.host) != null) {
            JsBridgeHandler.getWebViewActivityV2(this.host).evaluateJavascript(script);
            return;
        } else if (JsBridgeHandler.getClockActivity(this.host) != null) {
            JsBridgeHandler.getClockActivity(this.host).evaluateJavascript(script);
            return;
        } else {
            return;
        }
    }
}

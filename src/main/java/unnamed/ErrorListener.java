/*
 * Turns a player error into a JSON callback for a web page. The bridge builds the error data and
 * wraps it as an onError callback, Gson serializes it, and the result runs as appAudioCallback in
 * the first of three host activities that is set.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;

/**
 * Tells the page through appAudioCallback that the audio it asked for failed, with the player's
 * error code, event and message.
 */
public class ErrorListener implements IAliyunVodPlayer.OnErrorListener {
    public final JsBridgeHandler host;

    public ErrorListener(JsBridgeHandler host) {
        this.host = host;
    }

    @Override
    public void onError(int errorCode, int errorEvent, String errorMessage) {
        JSData.AppAudioData error = JsBridgeHandler.buildAudioErrorData(host, errorCode, errorEvent, errorMessage);
        JSData.AppAudioCallbackData data = JsBridgeHandler.createAudioCallback(host, "onError", errorMessage, error);
        String script = "javascript:appAudioCallback('" + new Gson().toJson(data) + "')";
        // Only one page gets the script, checked in this order; with no host activity set, the
        // error is dropped.
        if (JsBridgeHandler.getSystemCourseActivity(host) != null) {
            JsBridgeHandler.getSystemCourseActivity(host).evaluateJavascript(script);
        } else if (JsBridgeHandler.getWebViewActivityV2(host) != null) {
            JsBridgeHandler.getWebViewActivityV2(host).evaluateJavascript(script);
        } else if (JsBridgeHandler.getClockActivity(host) != null) {
            JsBridgeHandler.getClockActivity(host).evaluateJavascript(script);
        }
    }
}

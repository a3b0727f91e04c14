/*
 * When the player completes, builds an audio callback record named onCompletion, serializes it
 * with Gson and runs it as appAudioCallback in the first page host the JsBridgeHandler has.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.Gson;
import com.norrevex.android.course.interact.JSData;

public class PlayerCompletionListener3 implements IAliyunVodPlayer.OnCompletionListener {
    public final JsBridgeHandler owner;

    public PlayerCompletionListener3(JsBridgeHandler jsBridgeHandler) {
        this.owner = jsBridgeHandler;
    }

    @Override
    public void onCompletion() {
        String name = "onCompletion";
        String other = "onCompletion";
        JSData.AppAudioCallbackData data = JsBridgeHandler.createAudioCallback(this.owner, name, other, null);
        // The JSON sits inside single quotes in the javascript: URL, for example
        // javascript:appAudioCallback('{...}').
        String script = "javascript:appAudioCallback('" + new Gson().toJson(data) + "')";
        // Hosts are tried in the order system course, web view, clock. Only the first non-null
        // host runs the script, and with none the event is dropped.
        if (JsBridgeHandler.getSystemCourseActivity(this.owner) != null) {
            JsBridgeHandler.getSystemCourseActivity(this.owner).evaluateJavascript(script);
        } else if (JsBridgeHandler.getWebViewActivityV2(this.owner) != null) {
            JsBridgeHandler.getWebViewActivityV2(this.owner).evaluateJavascript(script);
        } else if (JsBridgeHandler.getClockActivity(this.owner) != null) {
            JsBridgeHandler.getClockActivity(this.owner).evaluateJavascript(script);
        }
    }
}

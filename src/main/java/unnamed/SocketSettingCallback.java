/*
 * Parses a room settings message from the socket and applies it in steps. Room options go to the
 * listener, a ban is reported, and then the video/document layout and speak permissions are
 * updated on the handler and the RTC client. Every key is optional. A JSONException at any step is
 * logged and stops the later steps, but steps already done stay done.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.sdk.mobile.live.socket.SocketRoomHandler;

import org.json.JSONException;
import org.json.JSONObject;

public  class SocketSettingCallback implements EventBus2.Listener {

    public final SocketRoomHandler handler;

    public final DWLiveListener listener;

    public final RtcClient client;

    public SocketSettingCallback(SocketRoomHandler handler, DWLiveListener listener, RtcClient client) {
        this.handler = handler;
        this.listener = listener;
        this.client = client;
    }

    @Override
    public void call(Object... args) {
        try {
            // If args[0] is missing or null, the exception thrown here is not caught by the
            // JSONException handler below.
            JSONObject json = new JSONObject(args[0].toString());
            SettingInfo settingInfo = new SettingInfo();
            if (json.has("source_type")) {
                settingInfo.setSource_type(json.getString("source_type"));
            }
            if (json.has("allow_chat")) {
                settingInfo.setAllow_chat(json.getBoolean("allow_chat"));//是否允许聊天，true允许，false不允许
            }
            if (json.has("allow_question")) {
                settingInfo.setAllow_question(json.getBoolean("allow_question"));//是否允许提问，true允许，false不允许
            }
            if (json.has("room_base_user_count")) {
                settingInfo.setRoom_base_user_count(json.getString("room_base_user_count"));//基础人数
            }
            // The listener gets the settings even when none of the four keys were present; those
            // fields are then simply not set.
            if (listener != null) {
                listener.onRoomSettingInfo(settingInfo);
            }

            if (json.has("is_ban") && json.getBoolean("is_ban")) {
                // If is_ban is true but ban_reason is missing, getString throws, and the layout
                // and speak steps are skipped.
                String banReason = json.getString("ban_reason");
                DWLive.getInstance().notifyBanStream(banReason);
            }

            // Without allow_speak_interaction, the method returns here, so layout_video_main is
            // ignored even when it is present.
            if (!json.has("allow_speak_interaction")) {
                return;
            }
            if (json.has("layout_video_main")) {
                // Any text other than "true", in any letter case, counts as false.
                boolean isVideoMain = "true".equalsIgnoreCase(json.getString("layout_video_main"));
                // When d gives null, a is called without notifying the listener. Otherwise a is
                // called, and the listener notified, only when the new flag differs from d's
                // result.
                if (SocketRoomHandler.d(handler) == null) {
                    SocketRoomHandler.a(handler, isVideoMain);
                } else if (isVideoMain != SocketRoomHandler.d(handler)) {
                    SocketRoomHandler.a(handler, isVideoMain);
                    if (listener != null) {
                        listener.onSwitchVideoDoc(SocketRoomHandler.d(handler));
                    }
                }
            }
            boolean allowRtcStream = json.getBoolean("allow_speak_interaction");
            if(allowRtcStream) {
                client.updateAllowSpeakStatus(allowRtcStream);
            } else {
                if(json.has("allow_speak_third_party")) {
                    JSONObject rtcObj = json.getJSONObject("allow_speak_third_party");
                    String provider = rtcObj.getString("provider");
                    // 三方通道类型：agora 为 1，其余为 0
                    int rtcType = "agora".equals(provider) ? 1 : 0;
                    // Unlike the layout flag, this match is case-sensitive, so "True" counts as
                    // false.
                    boolean allowThirdStream = "true".equals(rtcObj.getString("status"));
                    client.updateAllowSpeakStatus(allowThirdStream, rtcType);
                } else
                    client.updateAllowSpeakStatus(allowRtcStream);
            }
        } catch (JSONException e) {
            Log.e("SocketRoomHandler", e.getLocalizedMessage());
        }
    }
}

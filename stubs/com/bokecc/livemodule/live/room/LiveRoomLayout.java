// Stand-in for LiveRoomLayout of CC's live demo module, which no registry serves: the layer over the
// live video (plain here, with nothing on it). It keeps the room-status and user listeners the app
// hands it; with nothing on the layer to tap, they are not called. As the room listener of the app's
// LiveManager (the demo's core handler) it hands the room's custom messages to the app as the
// broadcasts that its receivers listen for.
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norrevex.android.course.ui.CCLivePlayActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import unnamed.LiveManager;
import unnamed.LiveRoomListener;

public class LiveRoomLayout extends RelativeLayout implements LiveRoomListener {
    /** Hears what is tapped on the layer. */
    public interface b {
    }

    /** Hears about the room's viewers. */
    public interface c {
    }

    private b statusListener;
    private c userListener;

    public LiveRoomLayout(Context context) {
        super(context);
        LiveManager.getInstance().setPracticeCallback(this);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LiveManager.getInstance().setPracticeCallback(this);
    }

    public void setLiveRoomStatusListener(b listener) {
        statusListener = listener;
    }

    public void setLiveRoomUserListener(c listener) {
        userListener = listener;
    }

    /** Back to the portrait layer: the plain layer is the same in both. */
    public void h() {
    }

    /** The stream plays: the layer shows. */
    public void onLivePlaying() {
        setVisibility(VISIBLE);
    }

    /**
     * A custom message of the room, as the app's backend posts it: a gift (type 4, with the gift's
     * animation from the live page's gifts) or a notice such as a viewer coming in (type 3) goes to
     * the app as a gift or chat tip.
     */
    @Override
    public void onCustomMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            int type = message.getInt("type");
            String text = message.optString("message");
            String gif = "";
            if (type == 4 && getContext() instanceof CCLivePlayActivity) {
                for (Map.Entry<String, String> gift : ((CCLivePlayActivity) getContext()).giftImageMap.entrySet()) {
                    if (text.endsWith(gift.getKey())) {
                        gif = gift.getValue();
                    }
                }
            }
            if (type == 3 || type == 4) {
                getContext().sendBroadcast(new Intent(type == 4 ? "com.norrevex.android.cc.live.gift.tip" : "com.norrevex.android.cc.live.chat.tip")
                        .putExtra("nickname", message.optString("nickname")).putExtra("userName", message.optString("nickname"))
                        .putExtra("message", text).putExtra("giftGifUrl", gif).putExtra("userId", message.optInt("userId"))
                        .setPackage(getContext().getPackageName()));
            }
        } catch (JSONException e) {
        }
    }

    // The other room events change nothing on the plain layer.

    @Override
    public void onRoomStatus(int msg) {
    }

    @Override
    public void onChatMessage(String content) {
    }

    @Override
    public void onUserState(int usercount) {
    }

    @Override
    public void onPlayStateChange(int msg) {
    }

    @Override
    public void onKickOut(int msg) {
    }

    @Override
    public void onSwitchVideoDoc(boolean show) {
    }

    @Override
    public void onRoomName(String name) {
    }

    @Override
    public void onInitStatus(int status) {
    }

    @Override
    public void onUserCount(int count) {
    }
}

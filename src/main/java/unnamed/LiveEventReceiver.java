/*
 * Receives broadcasts for the live play screen and updates the activity for each action: online
 * count, announcement removal or update, chat tips, a WeChat subscribe result, the end of
 * initialisation, and two kinds of gift tip. An action matching none of the branches does nothing.
 * Chat tips and plain gift tips are dropped when they come from the current user or arrive while
 * the activity's pageNumber is not 1. Plain gift tips reach the screen through the activity's
 * message handler as a bundle, while gift queue tips are shown directly.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LiveEventReceiver extends BroadcastReceiver {
    public final CCLivePlayActivity activity;

    public LiveEventReceiver(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String message;
        if ("com.norrevex.android.cc.live.count".equals(action)) {
            // A missing userCount extra reads as 0.
            int userCount = intent.getIntExtra("userCount", 0);
            CCLivePlayActivity.showOnlineCountStatic(this.activity, userCount);
        } else if ("com.norrevex.android.cc.live.announcement".equals(action)) {
            String operate = intent.getStringExtra("operate");
            // On remove, the layout is hidden and true is passed to setAnnouncementShown.
            if (TextUtils.equals(operate, "remove")) {
                this.activity.announcementLayout.setVisibility(View.GONE);
                this.activity.announcementView.hide();
                CCLivePlayActivity.setAnnouncementShown(this.activity, true);
            } else if (TextUtils.equals(operate, "update") && DWLive.getInstance() != null && !TextUtils.isEmpty(DWLive.getInstance().getAnnouncement())) {
                this.activity.announcementLayout.setVisibility(View.VISIBLE);
                this.activity.announcementView.setContent(DWLive.getInstance().getAnnouncement());
                this.activity.announcementView.show();
            }
        } else if ("com.norrevex.android.cc.live.chat.tip".equals(action)) {
            String nickName = intent.getStringExtra("nickname");
            message = intent.getStringExtra("message");
            // getIntExtra returns a primitive, so the boxed value is never null and a missing
            // extra becomes 0.
            Integer userId = intent.getIntExtra("userId", 0);
            if ((userId == null || userId != MTApp.getInstance().getUserId()) && this.activity.pageNumber == 1) {
                if (nickName != null) {
                    // Names of one or two characters keep their first character followed by a
                    // star, so Li becomes L*. Longer names join the CCLivePlayActivity.substring
                    // pieces for the first and the last character around a star. An empty name
                    // stays empty.
                    if (nickName.length() > 0 && nickName.length() <= 2) {
                        nickName = nickName.substring(0, 1) + "*";
                    } else if (nickName.length() > 2) {
                        CCLivePlayActivity.substring(nickName, 0, 1);
                        nickName = CCLivePlayActivity.substring(nickName, 0, 1) + "*" + CCLivePlayActivity.substring(nickName, nickName.length() - 1, nickName.length());
                    }
                }

                this.activity.tipLayout.setVisibility(View.VISIBLE);
                this.activity.tipTitleText.setText(nickName);
                this.activity.tipSubText.setText(" " + message);
                CCLivePlayActivity.scheduleTipHide(this.activity);
            }
        } else if ("com.norrevex.android.social.cclive_wechat_subscribe_success".equals(action)) {
            String appid = intent.getStringExtra("appid");
            String openid = intent.getStringExtra("openid");
            String subscribeId = intent.getStringExtra("reserved");
            // Values that contain cclive lose their last 7 characters, so 123_cclive becomes 123.
            if (subscribeId != null && subscribeId.contains("cclive")) {
                subscribeId = subscribeId.substring(0, subscribeId.length() - 7);
            }

            CCLivePlayActivity.setSubscribeId(this.activity, subscribeId);
            // scene is sent as a string, and a missing extra becomes "0".
            String scene = String.valueOf(intent.getIntExtra("scene", 0));
            String templateId = intent.getStringExtra("templateId");
            // The subscribe request carries the activity's authorization header value together
            // with the fields read above.
            CCLivePlayActivity.sendRequest(this.activity, ApiManager.getInstance().subscribeMessage(this.activity.getAuthorization(), appid, openid, subscribeId, scene, templateId), false);
        } else if ("com.norrevex.android.cc.live.init.finish".equals(action)) {
            this.activity.subscribeLayout.setVisibility(View.GONE);
        } else {
            String giftGifUrl;
            if ("com.norrevex.android.cc.live.gift.tip".equals(action)) {
                String nickName = intent.getStringExtra("nickname");
                message = intent.getStringExtra("message");
                giftGifUrl = intent.getStringExtra("giftGifUrl");
                Integer userId = intent.getIntExtra("userId", 0);
                if ((userId == null || userId != MTApp.getInstance().getUserId()) && this.activity.pageNumber == 1) {
                    // The message is obtained from the activity's handler and sent to that
                    // handler, so the gift tip is delivered on its thread as a bundle tagged with
                    // type gift.
                    Message msg = this.activity.messageHandler.obtainMessage();
                    Bundle data = new Bundle();
                    data.putString("nickname", nickName);
                    data.putString("message", message);
                    data.putString("giftGifUrl", giftGifUrl);
                    data.putString("type", "gift");
                    msg.setData(data);
                    msg.sendToTarget();
                }
            } else if ("com.norrevex.android.cc.live.gift.queue.tip".equals(action)) {
                String nickName = intent.getStringExtra("nickname");
                message = intent.getStringExtra("message");
                giftGifUrl = intent.getStringExtra("giftGifUrl");
                // Queue tips skip the user and page checks and are shown at once.
                CCLivePlayActivity.showGiftTip(this.activity, nickName, message, giftGifUrl);
            }
        }

    }
}

/*
 * Broadcast receiver for CourseLiveActivity. It passes every intent to handleBroadcast first, then
 * acts on four actions. A subscribe-success broadcast sends a subscribe request. Screen on and
 * user present reinitialize the live video, and screen off stops it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrevex.android.course.ui.CourseLiveActivity;

public class CourseLiveReceiver extends BroadcastReceiver {
    public final CourseLiveActivity activity;

    public CourseLiveReceiver(CourseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        CourseLiveActivity.handleBroadcast(this.activity, context, intent);
        if ("com.norrevex.android.social.wechat_subscribe_success".equals(action)) {
            String appid = intent.getStringExtra("appid");
            String openid = intent.getStringExtra("openid");
            String reserved = intent.getStringExtra("reserved");
            CourseLiveActivity.setPendingSubscribeId(this.activity, reserved);
            // The reserved value is stored as pending before the request is sent. The scene extra
            // defaults to 0 and is sent as a string.
            CourseLiveActivity.sendRequest(this.activity, ApiManager.getInstance().subscribeMessage(this.activity.getAuthorization(), appid, openid, reserved, String.valueOf(intent.getIntExtra("scene", 0)), intent.getStringExtra("templateId")), false);
        } else if ("android.intent.action.SCREEN_ON".equals(action)) {
            this.activity.initAlivcVideo();
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            // Any exception from stopping the video is ignored so the receiver still returns
            // normally.
            try {
                this.activity.mVideoView.stop();
            } catch (Exception e) {
            }
        } else if ("android.intent.action.USER_PRESENT".equals(action)) {
            // Unlock reinitializes the video just as screen on does.
            this.activity.initAlivcVideo();
        }
    }
}

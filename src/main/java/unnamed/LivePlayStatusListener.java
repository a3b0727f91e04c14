/*
 * Reacts to live-stream status changes for the live play screen. On PLAYING, it hides the
 * subscribe views, shows the controls, room layout and countdown, and tells the room layout that
 * playback has started. Any other status changes nothing. When the stream ends, it hides the
 * controls and countdown and shows the divider. It then refreshes the subscribe text if the server
 * time has reached the scheduled start time.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.norrevex.android.api.model.response.CcliveData;
import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
* 直播状态相关监听
* */

public class LivePlayStatusListener implements LiveVideoView.a {
    public final CCLivePlayActivity activity;

    public LivePlayStatusListener(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLiveStatus(DWLive.PlayStatus status) {
        // 播放成功回调
        if (DWLive.PlayStatus.PLAYING== status) {
            activity.subscribeLayout.setVisibility(View.GONE);
            activity.playerControls.setVisibility(View.VISIBLE);

            activity.roomLayout.setVisibility(View.VISIBLE);
            activity.subscribeDivider.setVisibility(View.GONE);
            CCLivePlayActivity.getCountdownView(activity).setVisibility(View.VISIBLE);
            activity.roomLayout.onLivePlaying();
        }
    }

    @Override
    public void onStreamEnd(boolean stoped) {
        // INVISIBLE keeps the controls' space in the layout, unlike the GONE used for the
        // subscribe layout.
        activity.playerControls.setVisibility(View.INVISIBLE);
        activity.subscribeLayout.setVisibility(View.GONE);

        activity.subscribeDivider.setVisibility(View.VISIBLE);
        CCLivePlayActivity.getCountdownView(activity).setVisibility(View.GONE);

        // 服务器时间已到开播时间时刷新
        if (CCLivePlayActivity.getLiveData() != null) {
            CcliveData.LiveDetail liveDetail =
                    CCLivePlayActivity.getLiveData().liveDetail;

            long serverTime = DateUtils.parseLong(CCLivePlayActivity.getLiveData().server_timestamp);
            // A missing liveDetail supplies the string "0" as the start time, and both times go
            // through DateUtils.parseLong before they are compared.
            long startTime = DateUtils.parseLong(liveDetail == null ? "0" : liveDetail.startTime);
            DateUtils.parseLong(liveDetail != null ? liveDetail.endTime : "0");

            // Reaching the start time exactly also counts, since the test is >=.
            if (serverTime >= startTime) {
                CCLivePlayActivity.refreshSubscribeText(activity);
            }
        }
    }
}

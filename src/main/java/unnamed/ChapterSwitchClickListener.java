/*
 * Toggles a chapter screen between video and audio playback, using the video view's GONE state to
 * tell which mode is current. Each branch swaps which view is shown, clears alreadyPlaying, sets
 * the prepared listener again and restarts the new player at the activity's play position, so
 * playback continues from the same offset. The branch then records the play type (1 for video, 2
 * for audio) and swaps the mode icon. Last, an event is uploaded with the goods id, when known,
 * and the chapter id.
 */
package unnamed;

import android.view.View;

import com.aliyun.vodplayerview.widget.R;
import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ChapterSwitchClickListener implements View.OnClickListener {
    public final ChapterDetailActivity activity;

    public ChapterSwitchClickListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the video view is hidden, audio mode is current, so this branch switches to video and
        // shows the quality button.
        if (activity.mVideoView.getVisibility() == View.GONE) {//当前是音频模式，switch to 视频模式
            activity.mAudioView.setVisibility(View.GONE); // 隐藏音频模式界面
            activity.mImageWen.setVisibility(View.GONE);
            activity.mVideoView.setVisibility(View.VISIBLE); // 显示视频界面
            // alreadyPlaying is cleared and the prepared listener is set before resetAndStart, so
            // both are in place before the new source starts.
            activity.alreadyPlaying = false;
            activity.mVideoView.setPreparedListener();
            String videoSource = ChapterDetailActivity.callGetPlayUrl(activity);
            // Both branches read the same play position, so switching modes keeps the current
            // playback offset.
            int videoTime = ChapterDetailActivity.callGetPlayPosition(activity);
            activity.mVideoView.resetAndStart(videoSource, videoTime);
            ChapterDetailActivity.callSetPlayType(activity,1);
            activity.isMode.setImageResource(R.drawable.icon_yp2);
            activity.switchQuality.setVisibility(View.VISIBLE); // 显示“清晰度” 按钮
        } else {//当前是视频模式，switch to 音频模式
            activity.mVideoView.setVisibility(View.GONE); // 隐藏视频界面
            activity.mImageWen.setVisibility(View.GONE);
            activity.mAudioView.setVisibility(View.VISIBLE); // 显示音频模式界面
            activity.switchQuality.setVisibility(View.GONE); // 音频模式下不显示“清晰度” 按钮
            activity.alreadyPlaying = false;
            activity.mAudioView.setPreparedListener();
            int videoTime = ChapterDetailActivity.callGetPlayPosition(activity);
            // Audio mode plays the chapter's audioUrl rather than the play URL used for video.
            activity.mAudioView.resetAndStart(ChapterDetailActivity.getChapter(activity).audioUrl, videoTime);
            ChapterDetailActivity.callSetPlayType(activity,2);
            activity.isMode.setImageResource(R.drawable.icon_yp22);
        }
        // The attribute list holds the goods id first when the catalog info is loaded, then the
        // chapter id, so it has one or two entries.
        List<String> community = new ArrayList<>();
        if (ChapterDetailActivity.getCataLog(activity) != null && ChapterDetailActivity.getCataLog(activity).cataLogInfo != null) {
            community.add(String.valueOf(ChapterDetailActivity.getCataLog(activity).cataLogInfo.share_info.goods_id));
        }
        community.add(String.valueOf(ChapterDetailActivity.getChapterId(activity)));
        activity.uploadEventWithAttributes("course-switch-click", "",community);
    }
}

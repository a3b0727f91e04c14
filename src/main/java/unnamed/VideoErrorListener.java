package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.ChapterDetailActivity;

/**
 * Reports a playback error to the server with the user and the source that failed; the player view
 * shows its own error tip.
 */
public class VideoErrorListener implements IAliyunVodPlayer.OnErrorListener {
    public final ChapterDetailActivity activity;

    public VideoErrorListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, int errorEvent, String errorMessage) {
        activity.apiRequestNoLoading(ApiManager.getInstance().reportPlayerError(activity.getAuthorization(),
                String.valueOf(errorCode), errorMessage, String.valueOf(activity.getMTApp().getUserId()),
                ChapterDetailActivity.callGetPlayUrl(activity)));
    }
}

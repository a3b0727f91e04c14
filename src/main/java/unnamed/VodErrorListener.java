/*
 * Serves as the Aliyun VOD player's error listener for a CourseLiveActivity; onError receives the
 * error code, event and message, and its body does nothing with them.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.CourseLiveActivity;

public class VodErrorListener implements IAliyunVodPlayer.OnErrorListener {
    public final CourseLiveActivity activity;

    @Override
    public void onError(int errorCode, int errorEvent, String errorMessage) {
    }

    /**
     * Vod播放器错误监听器
     *
     * @param activity 当前Activity
     */
    public VodErrorListener(CourseLiveActivity activity) {
        this.activity = activity;
    }
}

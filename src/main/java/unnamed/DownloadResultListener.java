/*
 * Receives the result of the avatar download for a SystemCourseActivity. On both success and
 * failure it clears renderState.avatarReady, sets avatarDone and calls renderInviteCard, so the
 * card is drawn either way. Progress updates are ignored.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

import java.io.File;

public class DownloadResultListener implements HttpUtils.DownloadListener2 {
    public final SystemCourseActivity activity;

    public DownloadResultListener(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess() {
        activity.renderState.avatarReady = false;
        activity.avatarDone = true;
        activity.renderInviteCard();
    }

    @Override
    public void onFail() {
        activity.renderState.avatarReady = false;
        // On failure the avatar file is also deleted and its reference set to null. Any exception
        // there is swallowed so the card still renders.
        try {
            if (activity.avatarFile != null) {
                activity.avatarFile.delete();
                activity.avatarFile = null;
            }
        } catch (Exception ignore) {
        }
        activity.avatarDone = true;
        activity.renderInviteCard();
    }
}

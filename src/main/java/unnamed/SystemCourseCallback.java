package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * Download of the invite card's cover: once it is there the card is drawn (when the avatar is
 * ready too).
 */
public class SystemCourseCallback implements HttpUtils.DownloadListener2 {
    public final SystemCourseActivity activity;

    public SystemCourseCallback(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess() {
        activity.renderState.ready = false;
        activity.coverReady = true;
        activity.renderInviteCard();
    }

    @Override
    public void onFail() {
        activity.renderState.ready = false;
    }
}

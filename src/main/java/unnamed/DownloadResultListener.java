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

    /**
     * avatarReady is reset in both outcomes before the card is rendered.
     */
    @Override
    public void onSuccess() {
        SystemCourseActivity.getRenderState(activity).avatarReady = false;
        SystemCourseActivity.setReady(activity, true);
        SystemCourseActivity.renderInviteCardNow(activity);
    }

    /**
     * Failure still marks ready and renders. Any output file is deleted and cleared first, and
     * errors while deleting are ignored so rendering always proceeds.
     */
    @Override
    public void onFail() {
        SystemCourseActivity.getRenderState(activity).avatarReady = false;
        try {
            if (SystemCourseActivity.getOutputFile(activity) != null) {
                SystemCourseActivity.getOutputFile(activity).delete();
                SystemCourseActivity.setOutputFile(activity, (File) null);
            }
        } catch (Exception ignore) {
        }
        SystemCourseActivity.setReady(activity, true);
        SystemCourseActivity.renderInviteCardNow(activity);
    }
}

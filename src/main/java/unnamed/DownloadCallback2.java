/*
 * Download callback for ClockCourseActivity's avatar. On both success and failure it clears the
 * pending flag, marks the avatar ready and has the activity compose the invite card, so the card
 * is composed either way. Progress updates are ignored.
 */
package unnamed;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class DownloadCallback2 implements HttpUtils.DownloadListener2 {
    public final ClockCourseActivity activity;

    public DownloadCallback2(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ClockCourseActivity.getShareFlags(activity).avatarPending = false;
        ClockCourseActivity.setAvatarReady(activity, true);
        ClockCourseActivity.accessComposeInviteCard(activity);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFail() {
        // On failure, any avatar file is deleted and its reference cleared before composing. An
        // exception during that cleanup is swallowed, so composing still runs.
        ClockCourseActivity.getShareFlags(activity).avatarPending = false;
        try {
            if (ClockCourseActivity.getAvatarFile(activity) != null) {
                ClockCourseActivity.getAvatarFile(activity).delete();
                ClockCourseActivity.setAvatarFile(activity, null);
            }
        } catch (Exception e) {}

        ClockCourseActivity.setAvatarReady(activity, true);
        ClockCourseActivity.accessComposeInviteCard(activity);
    }
}

package unnamed;

import android.util.Log;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.model.InviteCard;

public class ClockCardRunnable implements Runnable {
    public final ClockCourseActivity lock;
    public final InviteCard inviteCard;

    public ClockCardRunnable(ClockCourseActivity clockCourseActivity, InviteCard inviteCard) {
        this.lock = clockCourseActivity;
        this.inviteCard = inviteCard;
    }

    @Override
    public void run() {
        // The cover download runs before the avatar download. Each failure is logged, and a
        // failed cover does not skip the avatar.
        try {
            ClockCourseActivity.accessDownloadCardCover(lock, this.inviteCard);
        } catch (Exception e) {
            Log.w("ClockCardRunnable", "Card cover download failed", e);
        }
        try {
            ClockCourseActivity.accessDownloadAvatar(lock, this.inviteCard);
        } catch (Exception e) {
            Log.w("ClockCardRunnable", "Avatar download failed", e);
        }
    }
}

package unnamed;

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
        // The cover download runs before the avatar download. Any exception is swallowed, so a
        // failed cover also skips the avatar.
        try {
            ClockCourseActivity.accessDownloadCardCover(lock, this.inviteCard);
            ClockCourseActivity.accessDownloadAvatar(lock, this.inviteCard);
        } catch (Exception unused) {
        }
    }
}

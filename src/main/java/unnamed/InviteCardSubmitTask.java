/*
 * Runs the two invite-card steps on a SystemCourseActivity for one card, in order, and logs any
 * exception instead of letting it propagate.
 */
package unnamed;

import android.util.Log;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.InviteCard;

public class InviteCardSubmitTask implements Runnable {

    public InviteCardSubmitTask(SystemCourseActivity activity2, InviteCard inviteCard) {
        activity = activity2;
        card = inviteCard;
    }

    @Override
    public void run() {
        // Any exception is logged. If prepareInviteCard throws, showInviteCard is not called.
        try {
            activity.prepareInviteCard(card);
            // Reached only after prepareInviteCard returns normally.
            activity.downloadCover(card);
        } catch (Exception e) {
            Log.e("InviteCardSubmitTask", "Invite card step failed", e);
        }
    }

    public final SystemCourseActivity activity;
    public final InviteCard card;

}

/*
 * Responds to numbered audio events from AudioViewV2 by working directly on the chapter activity's
 * fields. Event 1 re-attaches the manuscript view to the writing web view and shows the writing
 * bottom sheet. Event 2 syncs the writing seek bar with the player's buffered and current
 * positions. Event 3 sizes the seek bar to the player's duration. Events 2 and 3 also install
 * time-text callbacks that receive this listener and the values they read.
 */
package unnamed;

import android.view.View;

import com.aliyun.vodplayerview.widget.AudioViewV2;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterAudioListener implements AudioViewV2.OnAudioEventListener{
    public final ChapterDetailV2Activity activity;

    public ChapterAudioListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int second) {
        if (1 == second) {
            if (ChapterDetailV2Activity.hasManuscript(this.activity)){
                if (activity.manuscriptView != null){
                    if (activity.mWritingWebview != null) {
                        // Removing before adding lets the manuscript view be attached again
                        // without throwing for already having a parent, when that parent is this
                        // same container.
                        activity.mWritingWebview.removeView(activity.manuscriptView);
                        activity.mWritingWebview.addView(activity.manuscriptView);
                        activity.mWritingBottomSheet.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (2 == second) {
            int buffering = activity.player.getBufferingPosition();
            int currentPosition = (int)activity.player.getCurrentPosition();
            activity.mWritingSeekBar.setSecondaryProgress(buffering);
            activity.mWritingSeekBar.setProgress(currentPosition);
            int maxDuration = (int)activity.player.getDuration();
            activity.mWritingSeekBar.setSongTimeCallBack(new TimeTextCallback(this, currentPosition, maxDuration));
        } else if (3 == second){
            // A null player gives a maximum of 0, and the bar is still enabled.
            int duration = activity.player != null ? (int)activity.player.getDuration() : 0;
            activity.mWritingSeekBar.setMax(duration);
            activity.mWritingSeekBar.setEnabled(true);
            activity.mWritingSeekBar.setSongTimeCallBack(new SongTimeCallback(this, duration));
        }
    }

}

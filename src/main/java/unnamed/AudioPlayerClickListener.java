/*
 * Forwards every click on the view it is attached to into audioPlayerClick() on the activity's
 * mAudioView, read at click time rather than at construction.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class AudioPlayerClickListener implements View.OnClickListener {

    public final ChapterDetailV2Activity activity;

    public AudioPlayerClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mAudioView.audioPlayerClick();
    }
}

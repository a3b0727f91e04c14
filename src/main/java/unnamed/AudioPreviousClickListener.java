package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * The manuscript panel's "previous" plays the previous chapter, as the audio view's own button.
 */
public class AudioPreviousClickListener implements View.OnClickListener {
    public final ChapterDetailV2Activity activity;

    public AudioPreviousClickListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAudioView.refactorPrevious();
    }
}

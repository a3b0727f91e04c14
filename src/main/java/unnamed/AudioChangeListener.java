package unnamed;

import com.aliyun.vodplayerview.widget.AudioView;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.model.Chapter;

/**
 * The audio view's previous and next buttons switch to the chapter at the given index.
 */
public class AudioChangeListener implements AudioView.OnChangeAudioListener {
    public final ChapterDetailActivity activity;

    public AudioChangeListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangeAudio(int position) {
        ChapterDetailActivity.callSwitchChapter(activity, ((Chapter) ChapterDetailActivity.getChapters(activity).get(position)).id);
    }
}

/*
 * Click listener that calls refactorNext on the chapter activity's mAudioView to play the next
 * item; the tapped view itself is never read.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * <播放下一条的点击处理>
 */
public class AudioNextClickListener implements View.OnClickListener {

    public AudioNextClickListener(ChapterDetailV2Activity chapterDetailV2Activity) {
        activity = chapterDetailV2Activity;
    }

    @Override
    public void onClick(View view) {
        activity.mAudioView.refactorNext();
    }

    public final ChapterDetailV2Activity activity;

}

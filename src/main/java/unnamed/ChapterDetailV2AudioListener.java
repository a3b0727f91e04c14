/*
 * Forwards the player's audio-play button callback to the chapter detail activity, which starts
 * playback through its static startPlayOf helper.
 */
package unnamed;

import com.aliyun.vodplayerview.view.interfaces.AplayBtn;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

/**
 * 章节详情开始播放音频
 */

public class ChapterDetailV2AudioListener implements AplayBtn {

    public final ChapterDetailV2Activity activity;

    public ChapterDetailV2AudioListener(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void audioPlayBnt() {
        ChapterDetailV2Activity.startPlayOf(activity);
    }
}

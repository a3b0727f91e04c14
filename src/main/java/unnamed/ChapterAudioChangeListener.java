/*
 * Maps audio view change events onto the chapter detail activity. The index picks a chapter from
 * the activity's list, and the event code decides whether that chapter's id goes to the start,
 * stop or pause handler.
 */
package unnamed;

import com.aliyun.vodplayerview.widget.AudioViewV2;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.model.Chapter;

/**
     音频播放监听
     */
public class ChapterAudioChangeListener implements AudioViewV2.OnChangeAudioListener {

        public final ChapterDetailV2Activity activity;
        
        public ChapterAudioChangeListener(ChapterDetailV2Activity activity) {
            
            this.activity = activity;
        }
        
        @Override
        public void onChangeAudio(int what, int index) {
            // The chapter is looked up before the switch, so the index must be valid for every
            // event code, pause included.
            Chapter chapter = ChapterDetailV2Activity.getChapters(activity).get(index);
            switch (what) {
                case 1:
                    ChapterDetailV2Activity.onAudioStart(activity, chapter.id);
                    break;
                case 2:
                    ChapterDetailV2Activity.onAudioStop(activity, chapter.id);
                    
                    break;
                // Every code besides 1 and 2 is treated as a pause.
                default:
                    ChapterDetailV2Activity.onAudioPause(activity, chapter.id);
                    break;
            }
        }
        
    }

/*
 * Playback-completion listener that first lets the ChapterDetailActivity finish the current play
 * and only then asks it to play the next chapter.
 */
package unnamed;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class PlayerCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
   public final ChapterDetailActivity activity;

   public PlayerCompletionListener(ChapterDetailActivity courseDetailActivity) {
       activity = courseDetailActivity;
   }

   @Override
   public void onCompletion() {
       activity.completionPlay();
       ChapterDetailActivity.callPlayNextChapter(activity);
   }
}

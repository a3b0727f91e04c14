/*
 * Seek-bar text callback built with fixed current and total times; the draw text formats both with
 * TimeFormater.formatMs and joins them with a slash, so each update needs a new instance.
 */
package unnamed;

import com.aliyun.vodplayerview.utils.SeekBarAndTextV2;
import com.aliyun.vodplayerview.utils.TimeFormater;

public class TimeTextCallback implements SeekBarAndTextV2.SongTimeCallBack {
   public final int totalTime;
   public final int currentTime;
   public final ChapterAudioListener owner;

   public TimeTextCallback(ChapterAudioListener audioListener, int current, int total) {
       owner = audioListener;
       currentTime = current;
       totalTime = total;
   }

   @Override
   public String getDrawText() {
       return TimeFormater.formatMs(currentTime) + "/" + TimeFormater.formatMs(totalTime);
   }

   @Override
   public String getSongTime(int progress) {
       // Ignores progress and returns the stored current time as a plain number, so 65000 gives
       // "65000".
       return String.valueOf(currentTime);
   }
}

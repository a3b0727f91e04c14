/*
 * Seek-bar text callback for chapter audio. It always draws zero over the duration given at
 * construction, for example formatMs(0) "/" formatMs(65000) for a 65000 ms track.
 */
package unnamed;

import com.aliyun.vodplayerview.utils.SeekBarAndTextV2;
import com.aliyun.vodplayerview.utils.TimeFormater;

public class SongTimeCallback implements SeekBarAndTextV2.SongTimeCallBack {
    public final ChapterAudioListener playerContext;
    public final int durationMs;

    public SongTimeCallback(ChapterAudioListener xma, int durationMs) {
        this.playerContext = xma;
        this.durationMs = durationMs;
    }

    @Override
    public String getDrawText() {
        StringBuilder sb = new StringBuilder();
        sb.append(TimeFormater.formatMs(0L));
        sb.append("/");
        sb.append(TimeFormater.formatMs(durationMs));
        return sb.toString();
    }

    @Override
    public String getSongTime(int timePercent) {
        // Returns "0" for any percent, so the shown time never follows the seek position.
        return String.valueOf(0);
    }
}

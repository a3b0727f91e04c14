/*
 * Song time callback for ChapterDetailV2Activity that returns fixed values. The draw text is zero
 * formatted by formatMs, a slash and zero again, and getSongTime ignores its position and returns
 * "0".
 */
package unnamed;

import com.aliyun.vodplayerview.utils.SeekBarAndTextV2;
import com.aliyun.vodplayerview.utils.TimeFormater;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class SongTimeProvider implements SeekBarAndTextV2.SongTimeCallBack {
    public final ChapterDetailV2Activity activity;

    public SongTimeProvider(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getDrawText() {
        return TimeFormater.formatMs(0L) + "/" + TimeFormater.formatMs(0L);
    }

    @Override
    public String getSongTime(int position) {
        return String.valueOf(0);
    }
}

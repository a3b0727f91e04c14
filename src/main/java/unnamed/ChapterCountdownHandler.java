/*
 * On message 6, advances the chapter detail activity's countdown and rewrites the day, hour,
 * minute and second labels. The day label is hidden when days reach zero, and the hour label when
 * hours reach zero as well.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterCountdownHandler
        extends Handler {

    public final ChapterDetailActivity activity;

    public ChapterCountdownHandler(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value only reach the base handler.
        if (6 == msg.what) {
            // The tick runs before the values are read, so the labels show the updated count.
            ChapterDetailActivity.callCountdownTick(activity);
            if (ChapterDetailActivity.getCountdownDays(activity) <= 0) {
                activity.kaibanTimeDay.setVisibility(View.GONE);
                if (ChapterDetailActivity.getCountdownHours(activity) <= 0) {
                    activity.kaibanTimeShi.setVisibility(View.GONE);
                    // relativeLayoutR1 is shown only while days and hours are zero and minutes
                    // remain; this handler never hides it.
                    if (ChapterDetailActivity.getCountdownMinutes(activity)>0) {
                        activity.relativeLayoutR1.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.kaibanTimeShi.setVisibility(View.VISIBLE);
                }
            } else {
                activity.kaibanTimeDay.setVisibility(View.VISIBLE);
            }
            activity.kaibanTimeDay.setText(ChapterDetailActivity.getCountdownDays(activity) + "天");
            activity.kaibanTimeShi.setText(ChapterDetailActivity.getCountdownHours(activity) + "小时");
            activity.kaibanTimeFen.setText(ChapterDetailActivity.getCountdownMinutes(activity) + "分");
            activity.kaibanTimeMiao.setText(ChapterDetailActivity.getCountdownSeconds(activity) + "秒");
        }
        super.handleMessage(msg);
    }
}

/*
 * Timer task that parses the practice's publish time and posts it, with the current time, to the
 * timer text view's thread.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class PublishTimeTask2 extends TimerTask {
    public final PracticeQuestionView2 view;
    public final PracticeInfo practiceInfo;

    public PublishTimeTask2(PracticeQuestionView2 practiceQuestionView2, PracticeInfo practiceInfo) {
        this.view = practiceQuestionView2;
        this.practiceInfo = practiceInfo;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        try {
            // The current time is read before parsing and passed along, so the posted runnable
            // uses this moment rather than its own run time.
            long currentTimeMillis = System.currentTimeMillis();
            // The pattern is parsed in the default time zone. Text that does not match throws
            // ParseException, which is printed and skips the update.
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.practiceInfo.getPublishTime());
            // Nothing is posted while the timer text view is null.
            if (PracticeQuestionView2.getTimerText(this.view) != null) {
                PracticeQuestionView2.getTimerText(this.view).post(new PublishTimeUpdateRunnable(this, currentTimeMillis, parse));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

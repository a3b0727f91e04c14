/*
 * Timer task that parses the practice's publish time and posts a CountdownRunnable, carrying the
 * current time and the parsed date, to the owner's timer text view for the UI thread; nothing is
 * posted when that view is null.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class PublishTimeTask extends TimerTask {
    public final PracticeQuestionView owner;
    public final PracticeInfo info;

    public PublishTimeTask(PracticeQuestionView owner, PracticeInfo info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        try {
            // The time is read before parsing, so the runnable gets the moment this tick ran.
            long currentTimeMillis = System.currentTimeMillis();
            // The pattern is yyyy-MM-dd HH:mm:ss in the default time zone; a string not matching
            // it throws ParseException, which is only logged, so that tick posts no countdown.
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(info.getPublishTime());
            if (PracticeQuestionView.timerTextOf(owner) != null) {
                PracticeQuestionView.timerTextOf(owner).post(new CountdownRunnable(this, currentTimeMillis, parse));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

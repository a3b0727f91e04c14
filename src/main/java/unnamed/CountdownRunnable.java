/*
 * Shows one countdown frame: it subtracts the start date's time from countDown, formats the
 * resulting milliseconds and writes them to the owner's timer text. Example: 1,000,000 minus
 * 940,000 gives 60,000 ms to format.
 */
package unnamed;

import java.util.Date;

/**
 * 倒计时
 */
public class CountdownRunnable implements Runnable {

    public final long countDown;
    public final Date startDate;
    public final PublishTimeTask holder;

    public CountdownRunnable(PublishTimeTask holder, long countDown, Date startDate) {
        this.holder = holder;
        this.countDown = countDown;
        this.startDate = startDate;
    }

    @Override
    public void run() {

        long millis = countDown - startDate.getTime();
        String t = TimeFormatUtil.formatDuration(millis);
        PracticeQuestionView.timerTextOf(holder.owner).setText(t);
    }
}

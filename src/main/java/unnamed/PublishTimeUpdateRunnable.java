package unnamed;

import java.util.Date;

/**
 * Shows on the practice popup how long ago the practice was published.
 */
public class PublishTimeUpdateRunnable implements Runnable {
    public final PublishTimeTask2 task;
    public final long now;
    public final Date publishTime;

    public PublishTimeUpdateRunnable(PublishTimeTask2 task, long now, Date publishTime) {
        this.task = task;
        this.now = now;
        this.publishTime = publishTime;
    }

    @Override
    public void run() {
        PracticeQuestionView2.getTimerText(task.view).setText(TimeFormatUtil.formatDuration(now - publishTime.getTime()));
    }
}

/*
 * Timer task that checks a CountdownTimer's remaining value on each run, using the timer's static
 * accessors.
 */
package unnamed;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final CountdownTimer countdown;

    public CountdownTask(CountdownTimer timer) {
        this.countdown = timer;
    }

    @Override
    public void run() {
        // A remaining value of zero or more cancels the timer if one exists, resets state to 0 and
        // sets message 702 with a 3000 ms interval. Only a negative value reaches onFinish and
        // then onTick.
        if (CountdownTimer.getRemaining(this.countdown) >= 0) {
            if (CountdownTimer.getTimer(this.countdown) != null) {
                CountdownTimer.getTimer(this.countdown).cancel();
            }
            CountdownTimer.setState(this.countdown, 0);
            CountdownTimer.setMessageWhat(this.countdown, 702);
            CountdownTimer.setInterval(this.countdown, 3000L);
            return;
        }
        CountdownTimer.onFinish(this.countdown);
        CountdownTimer.onTick(this.countdown);
    }
}

/*
 * Scheduler task that hands an intent's extras to the scheduler's extras handler when it is run
 * with success.
 */
package unnamed;

import android.content.Intent;

public class IntentExtrasTask extends TaskScheduler.NamedTask {
    public final IntentDispatcher owner;
    public final Intent intent;

    public IntentExtrasTask(IntentDispatcher owner, String name, Intent intent) {
        // NamedTask is an inner class of TaskScheduler, so the owner's scheduler is supplied as
        // the enclosing instance.
        owner.scheduler.super(name);
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public boolean onRun(boolean success) throws Throwable {
        if (success) {
            TaskScheduler.getExtrasHandler(owner.scheduler).handle(intent.getExtras());
        }
        // Returns true whether or not the extras were handled.
        return true;
    }
}

/*
 * Finishes the given activity whenever it is run, so a finish can be handed to a handler or
 * executor.
 */
package unnamed;

import android.app.Activity;

public final class FinishActivityRunnable implements Runnable {

    public final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}

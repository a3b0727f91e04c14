/*
 * Runnable that finishes the activity held in the given JSInterface's cActivity field when it is
 * run.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class FinishActivityRunnable3 implements Runnable {
    public final JSInterface jsInterface;

    public FinishActivityRunnable3(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.cActivity.finish();
    }
}

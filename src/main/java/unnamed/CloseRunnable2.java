/*
 * When run, it ends the screen that the JS bridge holds in wActivityV2, and it reads that field
 * only at run time.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class CloseRunnable2 implements Runnable {
    public final JSInterface jsInterface;

    public CloseRunnable2(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.wActivityV2.finish();
    }
}

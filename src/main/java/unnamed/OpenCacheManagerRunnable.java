/*
 * Wraps a call to the JS bridge activity's openCacheManager in a Runnable, so the call can be
 * queued and run later rather than inline.
 */
package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class OpenCacheManagerRunnable implements Runnable {
    public final JSInterface jsInterface;

    public OpenCacheManagerRunnable(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        jsInterface.mActivity.openCacheManager();
    }
}

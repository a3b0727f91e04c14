/*
 * Applies a toolbar visibility request from JSInterface to its activity. The change happens when
 * this runnable runs, not when the request arrives.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ToolbarVisibilityRunnable implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ToolbarVisibilityData data;

    public ToolbarVisibilityRunnable(JSInterface jsInterface, JSData.ToolbarVisibilityData data) {
        this.jsInterface = jsInterface;
        this.data = data;
    }

    @Override
    public void run() {
        // mActivity is read at run time, not captured at construction.
        jsInterface.mActivity.setToolbarVisibility(data);
    }
}

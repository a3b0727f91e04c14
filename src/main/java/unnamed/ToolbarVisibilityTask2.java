/*
 * Runnable that passes the stored toolbar visibility data to setToolbarVisibility on the JS
 * interface's cActivity, on whichever thread runs the task.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ToolbarVisibilityTask2 implements Runnable {
    public final JSInterface jsInterface;
    public final JSData.ToolbarVisibilityData visibilityData;

    public ToolbarVisibilityTask2(JSInterface jsi, JSData.ToolbarVisibilityData data) {
        this.jsInterface = jsi;
        this.visibilityData = data;
    }

    public void run() {
        jsInterface.cActivity.setToolbarVisibility(visibilityData);
    }
}

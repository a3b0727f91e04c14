/*
 * Runnable that applies toolbar visibility data from JS to the interface's wActivityV2 when run,
 * so the change happens wherever the task is executed.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ToolbarVisibilityTask implements Runnable {

    public final JSInterface jsInterface;
    public final JSData.ToolbarVisibilityData data;

    public ToolbarVisibilityTask(JSInterface jsi, JSData.ToolbarVisibilityData data) {
        this.jsInterface = jsi;
        this.data = data;
    }

    @Override
    public void run() {
        jsInterface.wActivityV2.setToolbarVisibility(data);
    }
}

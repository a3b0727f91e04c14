/*
 * A ViewFlow view-switch listener that also receives scroll positions and is given its ViewFlow.
 */
package unnamed;

import com.norrevex.android.lib.widget.viewflow.ViewFlow;

public interface ViewFlowCallback extends ViewFlow.OnViewSwitchListener{
    void onViewFlowScrolled(int h, int v, int oldh, int oldv);

    void setViewFlow(ViewFlow viewFlow);
}

/*
 * When run, reapplies the flow's current selection by passing ViewFlow.getSelection back into
 * ViewFlow.applySelection.
 */
package unnamed;

import com.norrevex.android.lib.widget.viewflow.ViewFlow;

public  class ViewFlowRefreshTask implements Runnable {
    public final ViewFlow flow;

    public ViewFlowRefreshTask(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        ViewFlow.applySelection(flow, ViewFlow.getSelection(flow));
    }
}

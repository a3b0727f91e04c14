/*
 * On click, clears the host's selection, selects tab 1, checks the tab checkbox and shows the
 * panel view, in that order.
 */
package unnamed;

import android.view.View;

public class PanelShowClickListener implements View.OnClickListener {
    public final ClickHost host;

    public PanelShowClickListener(ClickHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ClickHost.clearSelection(host);
        ClickHost.selectTab(host, 1);
        ClickHost.getTabCheckBox(host).setChecked(true);
        ClickHost.getPanelView(host).setVisibility(View.VISIBLE);
    }
}

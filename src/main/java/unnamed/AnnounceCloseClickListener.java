/*
 * Hides the view that AnnounceLayout.a returns for the given layout when the bound view is
 * clicked. GONE also frees that view's layout space.
 */
package unnamed;

import android.view.View;

import com.bokecc.livemodule.live.morefunction.announce.AnnounceLayout;

public class AnnounceCloseClickListener implements View.OnClickListener {

    public final AnnounceLayout layout;

    public AnnounceCloseClickListener(AnnounceLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        AnnounceLayout.a(layout).setVisibility(View.GONE);
    }
}

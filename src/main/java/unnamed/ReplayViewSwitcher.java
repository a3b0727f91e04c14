/*
 * Runnable that swaps two views of the owner's flexible replay: it hides the view from
 * DWLiveFlexibleReplay.j with GONE and shows the view from f. Each view is null-checked on its
 * own, so a missing one does not stop the other from changing.
 */
package unnamed;

import android.view.View;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;

public class ReplayViewSwitcher implements Runnable {

        public final ReplayMessageHandler owner;

        public ReplayViewSwitcher(ReplayMessageHandler owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if (DWLiveFlexibleReplay.j(owner.replay) != null) {
                DWLiveFlexibleReplay.j(owner.replay).setVisibility(View.GONE);
            }

            if (DWLiveFlexibleReplay.f(owner.replay) != null) {
                DWLiveFlexibleReplay.f(owner.replay).setVisibility(View.VISIBLE);
            }
        }
}

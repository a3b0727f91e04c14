/*
 * Opens the tapped broadcast through BroadcastListController and guards the list row against quick
 * repeat taps.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.api.model.response.BroadcastInfo;

public class BroadcastClickListener3 implements View.OnClickListener {

    public final BroadcastListAdapter2 owner;
    public final View view;
    public final BroadcastInfo info;

    public BroadcastClickListener3(BroadcastListAdapter2 owner, View view, BroadcastInfo info2) {
        this.owner = owner;
        this.view = view;
        this.info = info2;
    }

    @Override
    public void onClick(View view) {
        // The stored row view is disabled, not the clicked argument. EnableClickRunnable2 is then
        // posted 2000 ms later on a Handler bound to the current thread's looper.
        this.view.setClickable(false);
        new Handler().postDelayed(new EnableClickRunnable2(this), 2000L);
        BroadcastListController.onBroadcastClick(this.owner.host, this.info);
    }
}

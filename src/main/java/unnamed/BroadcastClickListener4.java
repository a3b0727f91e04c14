/*
 * Handles a tap on a broadcast list item. It makes the item view unclickable, schedules a
 * ClickableEnabler, and forwards the stored BroadcastInfo to BroadcastListController together with
 * the adapter's host.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.api.model.response.BroadcastInfo;

public class BroadcastClickListener4 implements View.OnClickListener {
	public final BroadcastListAdapter2 owner;

	public final View view;

	public final BroadcastInfo info;

	public BroadcastClickListener4(BroadcastListAdapter2 owner, View view, BroadcastInfo info) {

		this.owner = owner;
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {

		view.setClickable(false);
		// The ClickableEnabler receives this listener and is posted on the calling thread's looper
		// to run 2000 ms after the tap.
		new Handler().postDelayed(new ClickableEnabler(this), 2000);
		BroadcastListController.onBroadcastClick(owner.host, info);
	}
}

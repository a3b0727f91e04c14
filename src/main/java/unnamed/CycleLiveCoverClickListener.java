/*
 * Click handler for a broadcast cover in BroadcastListAdapter2. It makes the given view
 * unclickable, hands the broadcast to BroadcastListController, and uploads a click event carrying
 * the broadcast id.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.api.model.response.BroadcastInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播,封面图按钮
 */
public class CycleLiveCoverClickListener implements View.OnClickListener {
    public final BroadcastListAdapter2 parent;
    public final BroadcastInfo info;
    public final View view;

    public CycleLiveCoverClickListener(BroadcastListAdapter2 parent, View view, BroadcastInfo item) {
        this.parent = parent;
        this.view = view;
        this.info = item;
    }

    @Override
    public void onClick(View v) {
        // Clicking is turned off before any work, and a ClickableResetRunnable built from this
        // listener is posted 2000 ms later; until then the view ignores repeat taps.
        view.setClickable(false);
        new Handler().postDelayed(new ClickableResetRunnable(this), 2000);
        BroadcastListController.onBroadcastClick(parent.host, info);
        List<String> params = new ArrayList<>();
        params.add(info.id);
        BroadcastListController.getActivity(parent.host).uploadEventWithAttributes("app-home-cyclelive-cover-click", "Home", params);
    }
}

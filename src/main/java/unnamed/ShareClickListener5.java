/*
 * Click listener that makes the clicked view unclickable and posts an EnableClickRunnable for 2000
 * ms later and a StartLiveRunnable for 100 ms later. It then uploads an analytics event with an
 * empty attribute list. Both handlers attach to the looper of the clicking thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

public class ShareClickListener5 implements View.OnClickListener {
    public final BroadcastListController owner;
    public final View view;

    public ShareClickListener5(BroadcastListController owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setClickable(false);
        new Handler().postDelayed(new EnableClickRunnable(this), 2000L);
        new Handler().postDelayed(new StartLiveRunnable(this), 100L);
        ArrayList<String> pair = new ArrayList<>();
        BroadcastListController.getActivity(owner)
                .uploadEventWithAttributes("app-home-cyclelive-more-click", "Home", pair);
    }
}

/*
 * Click handler that makes the fragment's subscribed view unclickable, schedules a
 * HomeButtonEnabler to run 2000 ms later, then calls dispatchBroadcastEntry on the fragment.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeCardRefreshClickListener implements View.OnClickListener {

    public final HomeNewFragment fragment;

    public HomeCardRefreshClickListener(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Repeat taps are ignored until the view is made clickable again, which this class leaves
        // to the delayed task.
        HomeNewFragment.getSubscribedView(fragment).setClickable(false);
        new Handler().postDelayed(new HomeButtonEnabler(this), 2000L);
        HomeNewFragment.dispatchBroadcastEntry(fragment);
    }
}

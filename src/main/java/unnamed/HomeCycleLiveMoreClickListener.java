/*
 * Click handler for the home page's cycle-live "more" entry: it makes the entry view unclickable,
 * schedules ClickEnableTask after 2000 ms and HomeJumpTask after 100 ms, and uploads a tracking
 * event carrying the broadcast id.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeCycleLiveMoreClickListener implements View.OnClickListener {

    public final HomeNewFragment fragment;

    public HomeCycleLiveMoreClickListener(HomeNewFragment homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public void onClick(View v) {
        // While the view is unclickable, repeated taps in the 2 s window do not reach this
        // listener again.
        HomeNewFragment.getLiveEntryView(this.fragment).setClickable(false);
        // new Handler() binds to the calling thread's looper, the main thread for a click.
        new Handler().postDelayed(new ClickEnableTask(HomeCycleLiveMoreClickListener.this), 2000L);

        new Handler().postDelayed(new HomeJumpTask(HomeCycleLiveMoreClickListener.this), 100L);

        List<String> eventAttributes = new ArrayList<>();
        eventAttributes.add(HomeNewFragment.getBroadcastId(HomeCycleLiveMoreClickListener.this.fragment));
        ((BaseActivity) HomeCycleLiveMoreClickListener.this.fragment.getActivity())
              .uploadEventWithAttributes("app-home-cyclelive-more-click", "Home", eventAttributes);
    }
}

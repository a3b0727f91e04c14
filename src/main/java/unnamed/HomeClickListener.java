/*
 * Handles a click on the home fragment's subscribe view: it makes that view unclickable, posts a
 * DelayedHomeRunnable to run 2000 ms later, and then calls HomeNewFragment.dispatchBroadcastEntry.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeClickListener implements View.OnClickListener {
    public final HomeNewFragment lock;

    public HomeClickListener(HomeNewFragment fragment) {
        this.lock = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeNewFragment.getSubscribeView(lock).setClickable(false);
        (new Handler()).postDelayed(new DelayedHomeRunnable(this), 2000L);
        HomeNewFragment.dispatchBroadcastEntry(this.lock);

    }
}

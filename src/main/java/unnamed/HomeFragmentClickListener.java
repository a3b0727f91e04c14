/*
 * Click handler that disables the fragment's live view, posts EnableHomeTask to run 2000 ms later
 * and then dispatches the broadcast entry, so repeated taps within those two seconds do not fire
 * it again.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeFragmentClickListener implements View.OnClickListener {
    public final HomeNewFragment context;
    public HomeFragmentClickListener(HomeNewFragment context) {
        this.context = context;
    }
    @Override
    public void onClick(View v) {

        HomeNewFragment.getLiveView(context).setClickable(false);

        // new Handler() binds to the looper of the thread running onClick, which is the UI thread
        // for click events.
        new Handler().postDelayed(new EnableHomeTask(this), 2000);

        HomeNewFragment.dispatchBroadcastEntry(context);
    }
}

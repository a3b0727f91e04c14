/*
 * On a click, makes the fragment's broadcast panel unclickable, schedules ClickableRunnable for
 * 2000 ms later, runs the fragment's broadcast entry, then uploads an analytics event carrying the
 * broadcast id.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CycleLiveClickListener implements View.OnClickListener {
    public final HomeNewFragment fragment;

    public CycleLiveClickListener(HomeNewFragment homeNewFragment) {
        fragment = homeNewFragment;
    }

    @Override
    public void onClick(View view) {
        // 设为不可点击
        HomeNewFragment.getBroadcastPanel(fragment).setClickable(false);
        // new Handler() binds to the calling thread's Looper, the main thread for a click, so the
        // runnable runs there after the delay.
        new Handler().postDelayed(new ClickableRunnable(this), 2000);
        HomeNewFragment.dispatchBroadcastEntry(fragment);
        // The event takes a list of attributes; here it holds only the broadcast id.
        List<String> params = new ArrayList();
        params.add(HomeNewFragment.getBroadcastId(fragment));
        ((BaseActivity) fragment.getActivity()).uploadEventWithAttributes("app-home-cyclelive-cover-click", "Home", (List) params);
    }
}

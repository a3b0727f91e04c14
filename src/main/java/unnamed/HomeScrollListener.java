/*
 * Hides the main activity's floating bar while the home list scrolls with positive dy, and shows
 * it for every other scroll callback.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.norrevex.android.home.ui.HomeNewFragmentV2;
import com.norrevex.android.ui.MainActivity;

public class HomeScrollListener extends RecyclerView.OnScrollListener {

    public boolean scrolled = false;
    public final HomeNewFragmentV2 fragment;

    public HomeScrollListener(HomeNewFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A dy of 0, which RecyclerView also reports after a layout pass, does not count as
        // scrolling down and so shows the bar.
        if (dy > 0) {
            // 列表向下滚动时隐藏悬浮窗
            MainActivity activity = (MainActivity) fragment.getActivity();
            activity.mFloatBarHelper.hide();
        } else {
            // 否则显示悬浮窗
            MainActivity activity = (MainActivity) fragment.getActivity();
            activity.mFloatBarHelper.show();
        }
    }
}

/*
 * Click listener for one banner position that opens that article's detail URL in the web view
 * activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.home.ui.HomeChildHeaderFragment;
import com.norrevex.android.ui.WebViewActivityV2;

public class ChapterLinkClickListener implements View.OnClickListener {
    public final HomeArticleBannerAdapter owner;
    public final int index;

    public ChapterLinkClickListener(HomeArticleBannerAdapter adapter, int i) {
        this.owner = adapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        // Any exception, such as an index past the end of the static articles list, is swallowed
        // and the click does nothing.
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either value skips the
            // launch.
            if (!TextUtils.isEmpty(HomeChildHeaderFragment.articles.get(this.index).detailUrl)) {
                WebViewActivityV2.startWebview(owner.fragment.getActivity(), HomeChildHeaderFragment.articles.get(this.index).detailUrl);
            }
        } catch (Exception e) {
        }

    }
}

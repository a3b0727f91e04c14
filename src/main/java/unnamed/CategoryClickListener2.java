/*
 * Opens the detail URL of the banner article currently on screen in the in-app web view when the
 * banner is clicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.home.ui.HomeChildHeaderFragment;
import com.norrevex.android.ui.WebViewActivityV2;

public class CategoryClickListener2 implements View.OnClickListener {
    public final HomeArticleBannerAdapter adapter;

    public CategoryClickListener2(HomeArticleBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // The article is looked up in the fragment's static list by the banner's current
            // index. A null or empty URL does nothing, and any exception, such as an index out of
            // range, is swallowed, so the click is simply ignored.
            if (!TextUtils.isEmpty(HomeChildHeaderFragment.articles.get(this.adapter.banner.currentIndex).detailUrl)) {
                WebViewActivityV2.startWebview(this.adapter.fragment.getActivity(), HomeChildHeaderFragment.articles.get(this.adapter.banner.currentIndex).detailUrl);
            }
        } catch (Exception e) {
        }
    }
}

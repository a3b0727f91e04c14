/*
 * Opens the article at index unusedCounter in the fragment's articles list in WebViewActivityV2,
 * and only if its detailUrl is not empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.ui.WebViewActivityV2;

/**
 * The home ticker's indicator: opens the article the ticker shows now.
 */
public class ArticleSwitcherClickListener implements View.OnClickListener {
    public final HomeNewFragment fragment;

    public ArticleSwitcherClickListener(HomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any exception here, such as an index outside articles, is swallowed and the tap
            // simply does nothing.
            String url = fragment.articles.get(fragment.unusedCounter).detailUrl;
            if (!TextUtils.isEmpty(url)) {
                WebViewActivityV2.startWebview(fragment.getActivity(), url);
            }
        } catch (Exception e) {
        }
    }
}

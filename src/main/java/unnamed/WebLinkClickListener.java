/*
 * Click listener that opens the URL of the header fragment's static article in WebViewActivityV2.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.home.ui.HomeChildHeaderFragment;
import com.norrevex.android.ui.WebViewActivityV2;

public class WebLinkClickListener implements View.OnClickListener {
    public final HomeChildHeaderFragment fragment;

    public WebLinkClickListener(HomeChildHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty is true for both null and an empty string, so a click with no URL does
        // nothing.
        if (!TextUtils.isEmpty(HomeChildHeaderFragment.article.url)) {
            WebViewActivityV2.startWebview(fragment.getActivity(), HomeChildHeaderFragment.article.url);
        }
    }
}

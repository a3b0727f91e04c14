/*
 * When run, hands the article and the article list of the captured HomeData to
 * HomeNewFragment.dispatchArticleSwitcher for the captured fragment.
 */
package unnamed;

import com.norrevex.android.api.model.response.HomeData;
import com.norrevex.android.home.ui.HomeNewFragment;

public class HomeDataUpdateTask implements Runnable {

    public final HomeData data;
    public final HomeNewFragment fragment;

    public HomeDataUpdateTask(HomeNewFragment fragment, HomeData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        HomeNewFragment.dispatchArticleSwitcher(fragment, data.article, data.articleList);
    }
}

/*
 * Opens the tapped article's detail page in the in-app web view when an item of the rotating text
 * switcher is clicked, using the click position to index the shared article list.
 */
package unnamed;

import android.text.TextUtils;

import com.norrevex.android.api.model.response.Article;
import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.lib.utils.TextViewSwitcher;
import com.norrevex.android.ui.WebViewActivityV2;

import java.util.List;

public class ArticleClickListener implements TextViewSwitcher.OnItemClickListener{
    public final HomeNewFragment fragment;
    public final List articles;

    public ArticleClickListener(HomeNewFragment fragment,List articles) {
        this.fragment = fragment;
        this.articles = articles;
    }

    @Override
    public void onClick(int position) {
        try{
            //点击跳转文章详情
            if (!TextUtils.isEmpty(((Article) articles.get(position)).detailUrl)) {
                WebViewActivityV2.startWebview(fragment.getActivity(), ((Article) articles.get(position)).detailUrl);
            }
        }catch (Exception e){}
    }
}

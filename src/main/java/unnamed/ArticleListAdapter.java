/*
 * Builds list item views for a HomeNewFragment from a raw list of Article objects. Each item shows
 * the article's category and title in two TextViews from item_layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.api.model.response.Article;
import com.norrevex.android.home.ui.HomeNewFragment;
import com.norrevex.android.model.R;

import java.util.List;

public class ArticleListAdapter extends BaseItemProvider{
    public final HomeNewFragment fragment;
    public final List articles;

    public ArticleListAdapter(HomeNewFragment fragment, List articles){
        this.fragment = fragment;
        this.articles = articles;
    }

    @Override
    public int getLayoutId() {
        return articles.size();
    }

    /**
     * Inflates a new item_layout view on every call and overwrites convertView with it. Returns
     * null when CommonUtils.isCollectionEmpty reports the list empty. Position must be a valid
     * index, and entries are cast to Article.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getItemView(Context context, View convertView, int position) {
        convertView = View.inflate(context, R.layout.item_layout, null);
        if (CommonUtils.isCollectionEmpty(articles)) return null;
        Article article = (Article) articles.get(position);
        TextView articleCategory = (TextView) convertView.findViewById(
                R.id.home_article_category);
        TextView articleTitle = (TextView) convertView.findViewById(
                R.id.home_article_title);
        // Both branches set visibility explicitly: a null entry leaves both text views GONE, and a
        // present article shows both with its category and title.
        if (article != null) {
            articleCategory.setText(article.category);
            articleCategory.setVisibility(View.VISIBLE);
            articleTitle.setText(article.title);
            articleTitle.setVisibility(View.VISIBLE);
        } else {
            articleCategory.setVisibility(View.GONE);
            articleTitle.setVisibility(View.GONE);
        }
        return convertView;
    }
}

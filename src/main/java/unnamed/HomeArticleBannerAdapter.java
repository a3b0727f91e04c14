/*
 * Adapter that feeds title strings to a VerticalBannerView: createView inflates a row from the
 * fragment's activity, and bindView fills that row with a title and a category. The category text
 * comes from the static HomeChildHeaderFragment.articles list at the banner's current position,
 * not from the bound string. The articles list and the adapter data therefore have to line up by
 * index.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.home.ui.HomeChildHeaderFragment;
import com.norrevex.android.model.R;
import com.norrevex.android.tools.VerticalBannerView;

import java.util.List;

public class HomeArticleBannerAdapter extends VerticalBannerAdapter<String> {

    public final HomeChildHeaderFragment fragment;
    public final VerticalBannerView banner;

    public HomeArticleBannerAdapter(HomeChildHeaderFragment fragment, List data, VerticalBannerView banner) {
        super(data);
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public View createView(VerticalBannerView verticalBannerView) {
        return View.inflate(fragment.getActivity(), R.layout.item_home_article_banner, null);
    }

    @Override
    public void bindView(View view, String s) {
        TextView category = view.findViewById(R.id.home_article_category);
        TextView title = view.findViewById(R.id.home_article_title);
        title.setText(s);
        // The position is read once at bind time, and the same value is handed to the title's
        // click listener.
        int position = banner.position;
        try {
            // A position out of range, a null entry or an empty category leaves the category text
            // as it already was; exceptions are swallowed.
            if (!TextUtils.isEmpty(HomeChildHeaderFragment.articles.get(position).category))
                category.setText(HomeChildHeaderFragment.articles.get(position).category);
        } catch (Exception ignored) {
        }

        title.setOnClickListener(new ChapterLinkClickListener(this, position));
        category.setOnClickListener(new CategoryClickListener2(this));
    }
}

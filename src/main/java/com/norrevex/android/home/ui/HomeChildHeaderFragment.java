/*
 * Header for a home tab that shows either one article's category and title or a vertical banner
 * cycling through article titles. Its content comes from the static fields articles and article,
 * which must be set before the view is created; createView reads them once and nothing here
 * refreshes the view later. The other overrides only forward to the base class.
 */
package com.norrevex.android.home.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.api.model.response.Article;
import com.norrevex.android.model.R;
import com.norrevex.android.tools.VerticalBannerView;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.HomeArticleBannerAdapter;
import unnamed.WebLinkClickListener;

public class HomeChildHeaderFragment extends BaseFragment {

    /**
     * Static, so every instance shares this list and the single article below; setting them for
     * one header affects all of them.
     */
    public static List<Article> articles;
    public static Article article;

    @Override
    public View createView(LayoutInflater inflater) {
        View v = inflateAndBind(inflater, R.layout.fragment_home_child_header);

        TextView tvCate = v.findViewById(R.id.home_article_category);
        TextView tvTitle = v.findViewById(R.id.home_article_title);
        View arrow = v.findViewById(R.id.home_arrow);
        VerticalBannerView mViewFloppier = (VerticalBannerView) v.findViewById(R.id.viewFlpr);

        arrow.setOnClickListener(new WebLinkClickListener(this));

        // With an article, its category, title and arrow are shown and the banner is hidden;
        // without one, category and title are hidden.
        if (article != null) {
            tvCate.setText(article.category);
            tvTitle.setText(article.title);
            tvCate.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            mViewFloppier.setVisibility(View.GONE);
        } else {
            tvCate.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }

        List<String> labels = new ArrayList<>();
        // A null or empty list leaves labels empty, and the banner is still given an adapter with
        // no titles.
        if (!CommonUtils.isCollectionEmpty(articles))
        {
            for (int i=0; i < articles.size(); i++)
            {
                labels.add(articles.get(i).title);
            }
        }

        // If setup succeeds, this block shows the banner and hides category and title, overriding
        // the choice made above; if anything throws, the empty catch keeps that earlier choice.
        try {
            HomeArticleBannerAdapter adapter = new HomeArticleBannerAdapter(this, labels, mViewFloppier);
            mViewFloppier.setAdapter(adapter);
            mViewFloppier.start();
            mViewFloppier.setVisibility(View.VISIBLE);

            tvCate.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }
        catch (Exception ex) {}
        return v;
    }

    @Override
    public void onErrorCode(String api, int code) {
        super.onErrorCode(api, code);

    }
    @Override
    public void onData(String api, Object obj) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Shows a horizontal strip of top-level goods categories above one embedded goods fragment.
 * onActivityCreated reads the starting category id, adds the fragment, wires the strip's adapter
 * and starts the category request. onValueSet then fills the shared categories list, falls back to
 * the first category when the requested id is not in it, redraws the strip and tells the fragment
 * to load that category. The adapter reads categoryId to place the check mark, so the chosen id
 * and the strip stay in step.
 */
package com.norrevex.android.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.lib.widget.LinearLayoutManagerWrapper;
import com.norrevex.android.model.GoodsCategory;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.CategoryItemClickListener;

public class GoodsCategoriesActivity extends BaseActivity {
    @BindView(R.id.list_view) public RecyclerView mCategoryListView;
    
    @BindView(R.id.fragment_container) public RelativeLayout mFragmentContainer;

    public CategoryAdapter adapter;

    public GoodsInCategoryFragment fragment;

    public String categoryId = "";
    public List<GoodsCategory> categories = new ArrayList<>();

    /**
     * Converts dp to whole pixels using the screen density, rounding half up: at density 2.0, 10.3
     * dp gives 20.6 + 0.5 = 21.1, which casts to 21.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This is null when the activity is launched without the extra; startWithCategoryId always
        // supplies one.
        categoryId = getIntent().getStringExtra("goods_category_id");

        setContentLayout(R.layout.activity_goods_categories);
        setToolbarTitle(R.string.title_goods_categories);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // With filter type 0 and no category id, the fragment loads nothing by itself until
        // loadCategory is called from onValueSet.
        fragment = GoodsInCategoryFragment.newInstance(0);
        ft.add(R.id.fragment_container, fragment);
        ft.commit();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        // The later call wins, so the strip lays out and scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCategoryListView.setLayoutManager(linearLayoutManager);
        adapter = new CategoryAdapter(categories);
        mCategoryListView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CategoryItemClickListener(this));

        loadCategories();
    }

    public static void startWithCategoryId(Context context, String categoryId) {
        Intent intent = new Intent(context, GoodsCategoriesActivity.class);
        // A null id becomes "", so the extra is always present and never null on this path.
        intent.putExtra("goods_category_id", categoryId == null ? "": categoryId);
        context.startActivity(intent);
    }

    public final void loadCategories() {
        // The reply arrives in onValueSet under the first-all category URL.
        apiRequestNoLoading(ApiManager.getInstance().getFirstCategoryAll(getAuthorization()));
    }

    public class CategoryAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
        public CategoryAdapter(@Nullable List<GoodsCategory> data) {
            super(R.layout.category_adapter_item_category, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GoodsCategory item) {
            helper.setText(R.id.text_view, item.name);
            // Only the item whose id equals categoryId shows the check mark; a null categoryId is
            // compared as "-1".
            helper.getView(R.id.checked_view).setVisibility(item.id.equals(categoryId == null ? "-1" : categoryId) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onValueSet(String url, Object response) {
        super.onValueSet(url, response);
        if (url.equals("/v1170/category/first-all")) {
            categories.clear();
            boolean hasCategory = false;
            // Rebuilds categories from the reply in server order, while noting whether the current
            // categoryId is among them.
            for (GoodsCategory category : (List<GoodsCategory>) ((NewListData) response).list) {
                categories.add(category);
                if (!hasCategory && category.id.equals(categoryId)) {
                    hasCategory = true;
                }
            }
            // Example: with categoryId "" or an unknown id and three categories returned, the
            // first is chosen; with an empty reply, categoryId is left unchanged.
            if (!hasCategory && categories.size() > 0) {
                categoryId = categories.get(0).id;
            }
            adapter.notifyDataSetChanged();
            // This runs after the redraw so the strip and the goods match. The fragment starts
            // with categoryId "", so the first non-empty id resets it to page 1 and scrolls to the
            // top.
            fragment.loadCategory(categoryId);
        }
    }

    @Override
    public void onRequestDone(String url) {
        super.onRequestDone(url);
    }

    @Override
    public void onIntValueSet(String url, int code) {
        super.onIntValueSet(url, code);
    }
}

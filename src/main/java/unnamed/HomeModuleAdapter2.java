/*
 * Binds each home module to one of five registered row layouts and fills the row's nested
 * RecyclerView with a HomeCardAdapter3 over the module's cards. The view type picks the inner
 * layout: a divided single column for type 1, a two-column grid for types 2 and 4, and a staggered
 * single column otherwise. The module whose id matches the last entry of mData is drawn inset with
 * the bg_ll background, and the other rows are reset to plain full-width white. Header and label
 * areas are shown per module, each with its own click listener.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.model.HomeCardV2;
import com.norrevex.android.model.HomeModuleV2;

import java.util.List;

public class HomeModuleAdapter2 extends BaseMultiItemQuickAdapter<HomeModuleV2, BaseViewHolder> {
    /**
     * Replaced on every convert call, so it only refers to the inner adapter of the row bound most
     * recently.
     */
    public HomeCardAdapter3 adapter;
    /**
     * The list passed to super, kept to look up the last module.
     */
    public List<HomeModuleV2> mData;
    public Context mContext;
    /**
     * Like adapter, this holds the nested list of the row bound most recently.
     */
    public RecyclerView rv;

    /**
     * Pairs a module with an optional card and a view type; the two-argument constructor leaves
     * card null.
     */
    public static class HomeItem {
        public HomeCardV2 card;
        public HomeModuleV2 module;
        public int type;

        public HomeItem(HomeModuleV2 module, int type) {
            this.module = module;
            this.type = type;
        }

        public HomeItem(HomeModuleV2 module, HomeCardV2 card, int type) {
            this.module = module;
            this.card = card;
            this.type = type;
        }
    }

    public HomeModuleAdapter2(Context context, @Nullable List<HomeModuleV2> data) {
        super(data);
        mData = data;
        mContext = context;
        // Each of types 1–5 maps to its own row layout resource, chosen by the module's item type.
        addItemType(1, R.layout.item_home_module2_1);
        addItemType(2, R.layout.item_home_module2_2);
        addItemType(3, R.layout.item_home_module2_3);
        addItemType(4, R.layout.item_home_module2_4);
        addItemType(5, R.layout.item_home_module2_5);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeModuleV2 item) {
        StaggeredGridLayoutManager layoutManager;
        List<HomeCardV2> cards = item.cards;
        rv = helper.getView(R.id.home_module_adapter2_rv);
        boolean isLastIndex = false;
        if (!CommonUtils.isCollectionEmpty(cards)) {
            for (int i = 0; i < cards.size(); i++) {
                HomeCardV2 card = cards.get(i);
                // Cards take the module's layout as their style before the inner adapter is built
                // from them.
                card.style = item.layout;
            }
            try {
                // The last module is matched by id, not position, and modules without cards never
                // count as last. An empty mData throws on get(-1) and is treated as not last.
                if (mData.get(mData.size() - 1) != null && mData.get(mData.size() - 1).id == item.id) {
                    isLastIndex = true;
                }
            } catch (Exception e) {
                isLastIndex = false;
            }
        }
        // A recycled row drops the styling it had as the last module.
        if (!isLastIndex) {
            LinearLayout ll = helper.getView(R.id.home_module_adapter2_ll);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; 0xFFFFFFFF is opaque white.
            ll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ll.setPadding(0, 0, 0, 0);
            ll.setBackgroundColor(0xFFFFFFFF);
        }
        switch (helper.getItemViewType()) {
            case 1:
                if (isLastIndex) {
                    LinearLayout ll = helper.getView(R.id.home_module_adapter2_ll);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    // The last row gets 15dp margins all round, 15dp side padding and the bg_ll
                    // background.
                    layoutParams1.setMargins(NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15));
                    ll.setLayoutParams(layoutParams1);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setPadding(NetworkUtils2.dp2px(mContext, 15), 0, NetworkUtils2.dp2px(mContext, 15), 0);
                    ll.setBackgroundResource(R.drawable.bg_ll);
                }
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1);
                decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_home_module2));
                // Added only when none is present, so rebinding a recycled row does not stack
                // dividers.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(decoration);
                }
                layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);
                adapter = new HomeCardAdapter3(mContext, item, cards);
                rv.setAdapter(adapter);
                Log.e("", "");
                break;
            case 2:
            case 4:
                // 4dp bottom padding under the grid.
                rv.setPadding(0, 0, 0, NetworkUtils2.dp2px(mContext, 4));
                if (isLastIndex) {

                    LinearLayout ll = helper.getView(R.id.home_module_adapter2_ll);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams1.setMargins(NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15));
                    ll.setLayoutParams(layoutParams1);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setBackgroundResource(R.drawable.bg_ll);
                }
                GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2);
                rv.setLayoutManager(layoutManager1);
                adapter = new HomeCardAdapter3(mContext, item, cards);
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            default:
                if (isLastIndex) {
                    LinearLayout ll = helper.getView(R.id.home_module_adapter2_ll);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams1.setMargins(NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15), NetworkUtils2.dp2px(mContext, 15));
                    ll.setLayoutParams(layoutParams1);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setBackgroundResource(R.drawable.bg_ll);
                }
                layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);
                adapter = new HomeCardAdapter3(mContext, item, cards);
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }
        // Attached after the switch, so it lands on whichever inner adapter the branch just
        // created.
        adapter.setOnItemClickListener(new HomeModuleItemClickListener(this, item));
        // Title and jump text are filled only when the header is shown.
        if (item.isShowHeaderView()) {
            TextView tvTitle = helper.getView(R.id.home_module_adapter2_tv_title);
            tvTitle.setText(item.name);
            helper.setText(R.id.jump_text, item.jumpText);
            helper.getView(R.id.home_module2_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.home_module2_view).setVisibility(View.GONE);
        }
        // The header view gets a listener even when it is hidden.
        helper.getView(R.id.home_module2_view).setOnClickListener(new HomeModuleClickListener3(this, item));
        String label = item.label;
        // A null or empty label hides the label area, and its listener is attached only when the
        // area is shown.
        if (label == null || label.isEmpty()) {
            helper.getView(R.id.home_module_adapter2_home_module2_view).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.home_module_adapter2_label, item.label);
            helper.getView(R.id.home_module_adapter2_home_module2_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.home_module_adapter2_home_module2_view).setOnClickListener(new HomeModuleClickListener4(this, item));
        }
    }
}

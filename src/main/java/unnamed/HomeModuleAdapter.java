/*
 * Binds each home module to a row holding a nested card list. Item types 1 and 2 inflate the same
 * card layout, and every bind creates a fresh card adapter and click listener for that module. The
 * module's flags decide whether the header, the change strip and the label are shown. Click
 * listeners go on the header and change layouts regardless of visibility.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrevex.android.R;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.HomeModule;

import java.util.List;

public class HomeModuleAdapter extends BaseMultiItemQuickAdapter<HomeModule, BaseViewHolder> {

    public Context mContext;
    /**
     * Overwritten on every bind, so it refers only to the most recently bound row's adapter, not
     * to one per row.
     */
    public HomeCardAdapter2 cardAdapter;
    public RecyclerView cardRecyclerView;

    public HomeModuleAdapter(Context context, @Nullable List<HomeModule> list) {
        super(list);
        this.mContext = context;
        // Types 1 and 2 share a layout, so the view type alone does not change what is inflated.
        addItemType(1, R.layout.item_card);
        addItemType(2, R.layout.item_card);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeModule item) {
        cardRecyclerView = helper.getView(R.id.recyclerview);
        helper.getItemViewType();

        // One span with orientation value 1, which is StaggeredGridLayoutManager's vertical
        // constant, so cards stack in a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        cardRecyclerView.setLayoutManager(layoutManager);

        // A new adapter per bind means a recycled row never shows the previous module's cards.
        cardAdapter = new HomeCardAdapter2(mContext, item, item.cards);
        cardRecyclerView.setAdapter(cardAdapter);
        // Called right after setAdapter. The new adapter already holds this module's cards.
        cardAdapter.notifyDataSetChanged();

        cardAdapter.setOnItemClickListener(new HomeCardClickListener(this,item));

        if (item.isShowHeaderView()) {
            TextView headerView = helper.getView(R.id.tv_header_title);
            headerView.setText(item.name);
            SimpleDraweeView rightIcon = helper.getView(R.id.iv_header_right);
            String uri = "res://com.norrevex.android/" +
                    R.mipmap.icon_right;
            rightIcon.setImageURI(uri);
            helper.setText(R.id.tv_header_right, item.jumpText);

            // jumpType 0 hides both the right-side text and the arrow. Any other value shows both.
            if (item.jumpType == 0) {
                helper.getView(R.id.tv_header_right).setVisibility(View.GONE);
                helper.getView(R.id.iv_header_right).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_header_right).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_header_right).setVisibility(View.VISIBLE);
            }

            helper.getView(R.id.layout_header).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.layout_header).setVisibility(View.GONE);
        }

        // Set even when the header is gone. A gone view receives no clicks, so it only fires while
        // shown.
        helper.getView(R.id.layout_header).setOnClickListener(new HomeModuleClickListener(this, item));

        if (item.isShowRandomView()) {
            TextView changeView = helper.getView(R.id.tv_change);
            changeView.setText(item.randomText);
            SimpleDraweeView changeImageView = helper.getView(R.id.iv_change);
            String uri = "res://com.norrevex.android/" +
                    R.mipmap.icon_module_change;
            changeImageView.setImageURI(uri);

            helper.getView(R.id.layout_change).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.layout_change).setVisibility(View.GONE);
        }

        // Same pattern as the header: attached always, effective only when the change strip is
        // visible.
        helper.getView(R.id.layout_change).setOnClickListener(new HomeModuleClickListener2(this, item));

        String label = item.label;
        // A null or empty label hides the whole label layout.
        if (label != null && !label.isEmpty()) {
            helper.setText(R.id.tv_label, item.label);
            helper.getView(R.id.layout_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.layout_label).setVisibility(View.GONE);
        }
    }

    /**
     * Pairs a module with a card type, optionally with a specific card. The two-argument
     * constructor leaves card null.
     */
    public static class ModuleCardInfo {
        public HomeModule module;
        public int cardType;
        public HomeCard card;

        public ModuleCardInfo(HomeModule module, int cardType) {
            this.module = module;
            this.cardType = cardType;
        }
        public ModuleCardInfo(HomeModule module,HomeCard card, int cardType) {
            this.module = module;
            this.card = card;
            this.cardType = cardType;
        }
    }
}

/*
 * Item click callback that posts a ProductListAdapter.ProductChoice for the clicked position on
 * the default EventBus. The held list must be the one the adapter shows and must hold Product
 * objects, or the get or the cast fails.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.model.Product;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ProductItemClickListener implements ItemClickCallback {
    public final ProductListAdapter owner;
    public final List data;

    public ProductItemClickListener(ProductListAdapter productListAdapter, List list) {
        this.owner = productListAdapter;
        this.data = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        EventBus.getDefault().post(new ProductListAdapter.ProductChoice((Product) data.get(i)));
    }
}

/*
 * Click listener for one product in the home course adapter. It announces the click through the
 * default EventBus, so any subscriber to HomeCourseAdapter.ProductPosition can react.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.home.ui.HomeProductListActivity;
import com.norrevex.android.model.Product;

import org.greenrobot.eventbus.EventBus;

public class ProductClickListener implements View.OnClickListener {
    public final HomeCourseAdapter adapter;
    /**
     * The product bound at construction; every click posts this same object.
     */
    public final Product product;

    public ProductClickListener(HomeCourseAdapter homeCourseAdapter, Product product) {
        this.adapter = homeCourseAdapter;
        this.product = product;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Posts a ProductPosition through EventBus. Source 2 is used inside HomeProductListActivity,
        // and 1 anywhere else.
        if (HomeCourseAdapter.getActivity(this.adapter) instanceof HomeProductListActivity) {
            EventBus.getDefault().post(new HomeCourseAdapter.ProductPosition(this.product, 2));
        } else {
            EventBus.getDefault().post(new HomeCourseAdapter.ProductPosition(this.product, 1));
        }
    }
}

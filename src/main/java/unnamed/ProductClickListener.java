package unnamed;

import android.view.View;

import com.norrevex.android.home.ui.HomeProductListActivity;
import com.norrevex.android.model.Product;

public class ProductClickListener implements View.OnClickListener {
    public final HomeCourseAdapter adapter;
    public final Product product;

    public ProductClickListener(HomeCourseAdapter homeCourseAdapter, Product product) {
        this.adapter = homeCourseAdapter;
        this.product = product;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Posts a ProductPosition through OPa. Source 2 is used inside HomeProductListActivity,
        // and 1 anywhere else.
        if (HomeCourseAdapter.getActivity(this.adapter) instanceof HomeProductListActivity) {
            OPa.a().b(new HomeCourseAdapter.ProductPosition(this.product, 2));
        } else {
            OPa.a().b(new HomeCourseAdapter.ProductPosition(this.product, 1));
        }
    }
}

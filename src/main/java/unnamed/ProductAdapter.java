package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.Product;

import java.util.List;

/**
 * The goods of a micro-course category: cover, title and the price to pay (the activity price when
 * there is one), or the number of learners for a free course. Taps go to the adapter's item click
 * listener.
 */
public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductAdapter(List<Product> data) {
        super(R.layout.cell_course_small, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Product item) {
        DraweeImageView imageView = helper.getView(R.id.image);
        imageView.setImageUrl(item.cover).setPlaceholderResource(R.drawable.placeholder_small);
        helper.setText(R.id.title, item.title);
        boolean free = item.price <= 0;
        helper.setVisible(R.id.priceLayout, !free);
        helper.setVisible(R.id.freeTag, free);
        if (free) {
            helper.setText(R.id.userCount, mContext.getString(R.string.product_user_count, item.userCount));
        } else {
            float price = item.discountPrice > 0 ? item.discountPrice : item.price;
            helper.setText(R.id.discountPrice, mContext.getString(R.string.price) + " " + CommonUtils.formatFloat(price));
        }
    }
}

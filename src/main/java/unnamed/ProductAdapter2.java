/*
 * Binds a Product to a cell_course_small row. It sizes and loads the cover image, sets the title,
 * shows either a price block or a free tag with a participant count, and attaches a click listener
 * carrying the current item.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.Product;

import java.util.List;

public class ProductAdapter2 extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductAdapter2(List<Product> data) {
        super(R.layout.cell_course_small, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Product item) {
        // cover
        DraweeImageView imageView = helper.getView(R.id.image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The height keeps a 400:750 ratio to the screen width; multiplying before dividing keeps
        // integer precision, so a width of 1080 gives 1080 * 400 / 750 = 576.
        layoutParams.height = MTApp.getInstance().screenWidth * 400 / 750;
        imageView.setImageUrl(item.cover).setPlaceholderResource(R.drawable.placeholder_small).setScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        // title
        helper.setText(R.id.title, item.title);

        // price
        View priceLayout = helper.getView(R.id.priceLayout);
        View freeTag = helper.getView(R.id.freeTag);
        // Any price of zero or less, negative included, counts as free and shows the participant
        // count instead.
        if (item.price > 0) {
            priceLayout.setVisibility(View.VISIBLE);
            freeTag.setVisibility(View.GONE);

            TextView discountName = helper.getView(R.id.discountName);
            TextView discountPrice = helper.getView(R.id.discountPrice);
            TextView originalPrice = helper.getView(R.id.originalPrice);
            // With a positive discount price, the discount becomes the main price and the original
            // price appears struck through, e.g. "price 99" with a struck-through "price 199".
            if (item.discountPrice > 0) {
                discountName.setVisibility(View.VISIBLE);
                originalPrice.setVisibility(View.VISIBLE);
                discountName.setText(item.discountName);
                discountPrice.setText(mContext.getString(R.string.price) + " " + CommonUtils.formatFloat(item.discountPrice));
                originalPrice.setText(mContext.getString(R.string.price) + " " + CommonUtils.formatFloat(item.price));

                // 设置横穿文字
                TextPaint textPaint = originalPrice.getPaint();
                // The strike flag is OR'd into the existing paint flags. The else branch hides
                // originalPrice, so a flag left on a recycled row stays invisible there.
                textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                discountName.setVisibility(View.GONE);
                originalPrice.setVisibility(View.GONE);
                discountPrice.setText(mContext.getString(R.string.price) + " " + CommonUtils.formatFloat(item.price));
            }
        } else {
            priceLayout.setVisibility(View.GONE);
            freeTag.setVisibility(View.VISIBLE);

            // 参与人数
            helper.setText(R.id.userCount, mContext.getString(R.string.product_user_count, item.userCount));
        }

        // Rows are recycled, so the listener is replaced on every bind to point at the product
        // currently shown.
        helper.getConvertView().setOnClickListener(new ProductClickListener2(this, item));
    }
}

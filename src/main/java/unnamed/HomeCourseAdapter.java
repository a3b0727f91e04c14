/*
 * Binds the home page's mixed list of section titles, activity courses and products. Each entry's
 * itemType selects both the layout registered in the constructor and the binding chosen in
 * convert. Type 1 shows a title, type 2 an image sized from the screen width, and type 3 a product
 * card with cover, subtitle, tag, user count and a price area. Types 4 and 5 have layouts, but
 * convert leaves them unbound. Each bound course or product row gets its own click listener built
 * with this adapter.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.HomeActivityCourse;
import com.norrevex.android.model.Product;
import com.yanzhenjie.album.R;

import java.util.List;

public class HomeCourseAdapter extends BaseMultiItemQuickAdapter<HomeCourseAdapter.HomeItemEntry, BaseViewHolder> {

    public Activity activity;

    public HomeCourseAdapter(Activity activity, List<HomeItemEntry> data) {
        super(data);
        this.activity = activity;
        // These numbers must match HomeItemEntry.itemType values. The Product constructor sets 3
        // and asFourthType sets 4, while types 1, 2 and 5 must be assigned to itemType directly.
        addItemType(1, R.layout.item_home_course_1);
        addItemType(2, R.layout.item_home_course_2);
        addItemType(3, R.layout.item_home_course_3);
        addItemType(4, R.layout.item_home_course_4);
        addItemType(5, R.layout.item_home_course_5);
    }

    public static Activity getActivity(HomeCourseAdapter host) {
        return host.activity;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemEntry item) {
        // Each case reads only the field its type uses, so a type 3 entry with a null product
        // fails inside bindProduct.
        switch (helper.getItemViewType()) {
            case 1:
                bindTitle(helper, item.title);
                return;
            case 2:
                bindCourse(helper, item.activityCourse);
                return;
            case 3:
                bindProduct(helper, item.product);
                return;
            default:
                return;
        }
    }

    public final void bindCourse(BaseViewHolder helper, HomeActivityCourse item) {
        DraweeImageView imageView = (DraweeImageView) helper.getView(R.id.image);
        // The height keeps a 300:750 ratio to the screen width, and it multiplies before the
        // integer divide. A screen width of 1080 gives 1080 * 300 / 750 = 432.
        imageView.getLayoutParams().height = (MTApp.getInstance().screenWidth * 300) / 750;
        imageView.setImageUrl(item.picUrl).setPlaceholderResource(R.drawable.placeholder_cache_video).setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // A new listener is created on every bind, so it carries the course currently shown in
        // this reused row.
        helper.itemView.setOnClickListener(new CourseItemClickListener(this, item));
    }

    public final void bindTitle(BaseViewHolder helper, String title) {
        helper.setText(android.support.v4.R.id.title, title);
    }

    public final void bindProduct(BaseViewHolder helper, Product item) {
        DraweeImageView imageView = (DraweeImageView) helper.getView(R.id.image);
        imageView.setImageUrl(item.cover3).setPlaceholderResource(R.drawable.ic_default_image).setScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        helper.setText(android.support.v4.R.id.title, item.title);
        TextView subtitle = (TextView) helper.getView(R.id.subtitle);
        // A blank subtitle, or one that is only a pipe after trimming, is hidden with INVISIBLE
        // and keeps its space. The tag below uses GONE and collapses instead.
        if (CommonUtils.isEmpty(item.subTitle) || "|".equals(item.subTitle.trim())) {
            subtitle.setVisibility(View.INVISIBLE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(item.subTitle);
        }
        TextView recommendTagTextView = (TextView) helper.getView(R.id.tip);
        if (CommonUtils.isEmpty(item.recommendTag)) {
            recommendTagTextView.setVisibility(View.GONE);
        } else {
            recommendTagTextView.setVisibility(View.VISIBLE);
            recommendTagTextView.setText(item.recommendTag);
        }
        // The user count is passed as an Integer argument into the text_home_course string
        // resource.
        helper.setText(R.id.new_res, this.mContext.getString(R.string.text_home_course, new Object[]{Integer.valueOf(item.userCount)}));
        TextView freeTagTextView = (TextView) helper.getView(R.id.free_tag_text_view);
        TextView priceTextView = (TextView) helper.getView(R.id.price_text_view);
        TextView youhuiTextView = (TextView) helper.getView(R.id.youhui_text_view);
        // There are three price states. If price and discountPrice are both above zero, the
        // original price is shown struck through, plus the discount price. If only price is above
        // zero, only the price is shown. If price is zero or below, only the free tag is shown.
        // For example, price 99 and discountPrice 79 strike out the 99 line and show 79 in the
        // checked tab colour.
        if (item.price > 0.0f) {
            freeTagTextView.setVisibility(View.GONE);
            if (item.discountPrice > 0.0f) {
                priceTextView.setVisibility(View.VISIBLE);
                youhuiTextView.setVisibility(View.VISIBLE);
                priceTextView.setTextColor(this.mContext.getResources().getColor(R.color.color_base_sms_code));
                SpannableString span = new SpannableString(this.mContext.getString(R.string.home_course_span) + " " + CommonUtils.formatFloat(item.price));
                // The strikethrough covers the whole text, prefix included, from 0 to its length.
                span.setSpan(new StrikethroughSpan(), 0, span.length(), 33);
                priceTextView.setText(span);
                youhuiTextView.setText(this.mContext.getString(R.string.home_course_span) + " " + CommonUtils.formatFloat(item.discountPrice));
                youhuiTextView.setTextColor(this.mContext.getResources().getColor(R.color.tab_checked_text_color));
            } else {
                priceTextView.setVisibility(View.VISIBLE);
                youhuiTextView.setVisibility(View.GONE);
                priceTextView.setTextColor(this.mContext.getResources().getColor(R.color.tab_checked_text_color));
                priceTextView.setText(this.mContext.getString(R.string.home_course_span) + " " + CommonUtils.formatFloat(item.price));
            }
        } else {
            freeTagTextView.setVisibility(View.VISIBLE);
            priceTextView.setVisibility(View.GONE);
            youhuiTextView.setVisibility(View.GONE);
        }
        // As in bindCourse, the per-bind listener carries this row's product.
        helper.itemView.setOnClickListener(new ProductClickListener(this, item));
    }

    /**
     * Holds a product together with an int position.
     */
    public static class ProductPosition {
        public Product product;
        public int position;

        public ProductPosition(Product product2, int position2) {
            this.product = product2;
            this.position = position2;
        }
    }

    /**
     * Represents one list row. Binding reads only the field that matches itemType, so the other
     * fields may stay null.
     */
    public static class HomeItemEntry implements MultiItemEntity {
        public HomeActivityCourse activityCourse;
        public int itemType;
        public Product product;
        public String title;

        /**
         * Leaves itemType at 0 and all fields null, so callers must set itemType and the matching
         * field themselves.
         */
        public HomeItemEntry() {
        }

        public HomeItemEntry(Product product2) {
            this.itemType = 3;
            this.product = product2;
        }

        /**
         * Changes this entry's type in place and returns the same instance. For example, new
         * HomeItemEntry(product).asFourthType() yields a type 4 entry still holding the product.
         */
        public HomeItemEntry asFourthType() {
            this.itemType = 4;
            return this;
        }

        @Override
        public int getItemType() {
            return this.itemType;
        }
    }
}

/*
 * Multi-type adapter for a list that mixes three row kinds, each with its own layout: a course
 * card, a horizontal strip of products and a close button. ListItem picks its kind from which
 * fields are set, convert dispatches on that kind, and each bind method fills its row from the
 * item. ProductChoice pairs a Product with a selected flag that markSelected sets.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.HorizontalScrollView;
import com.norrevex.android.model.MyCourse;
import com.norrevex.android.model.Product;
import com.yanzhenjie.album.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProductListAdapter extends BaseMultiItemQuickAdapter<ProductListAdapter.ListItem, BaseViewHolder> {
    /**
     * SimpleDateFormat is not thread-safe; in this adapter it is used only while binding course
     * rows.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    public ProductListAdapter(List<ListItem> data) {
        super(data);
        // These type codes must match the values that ListItem.getItemType returns.
        addItemType(1, R.layout.item_product_list_1);
        addItemType(2, R.layout.item_product_list_2);
        addItemType(3, R.layout.item_product_list_3);
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        switch (item.getItemType()) {
            case 1:
                bindCourse(helper, item.course);
                break;
            case 2:
                bindProducts(helper, item.products, item.highlighted);
                break;
            case 3:
                // Case 3 is last, so it needs no break; any other type binds nothing.
                bindCloseButton(helper);
        }
    }

    public final void bindCourse(BaseViewHolder helper, MyCourse course) {
        DraweeImageView imageView = helper.getView(R.id.image);
        imageView.setImageUrl(course.cover).setPlaceholderResource(R.drawable.placeholder_cache_video);

        TextView textCardInfo = helper.getView(R.id.text_card_info);
        // Only package courses show the remaining-days line; every other type hides it.
        if (course.type == MyCourse.TYPE_PACKAGE) {
            textCardInfo.setVisibility(View.VISIBLE);
            textCardInfo.setText(mContext.getString(R.string.text_product_list, course.remainDays));
        } else {
            textCardInfo.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.is_top, course.isTop());

        TextView tipCount = helper.getView(R.id.tip_count);
        // INVISIBLE rather than GONE keeps the badge's space when the count is zero.
        if (course.tipNumber > 0) {
            tipCount.setVisibility(View.VISIBLE);
            tipCount.setText(course.tipNumber + "");
        } else {
            tipCount.setVisibility(View.INVISIBLE);
        }
        helper.setText(android.support.v4.R.id.title, course.name);

        TextView textStartTime = helper.getView(R.id.tv_hint);
        // Courses that have not begun show their start time, and startTime is in seconds:
        // 1700000000 becomes 1700000000000 ms.
        if (course.type == MyCourse.TYPE_COURSE && !course.isBegin()) {
            textStartTime.setText(mContext.getString(R.string.product_list_adapter_text_product_list, "" + dateFormat.format(new Date(course.startTime * 1000L))));
        } else {
            // Other rows show progress. For example, 3 of 10 chapters at studyPercent 42.7 shows
            // "42%", because the int cast truncates.
            textStartTime.setText(mContext.getString(R.string.product_list_adapter_text_product_list_2, course.currentChapterCount, course.totalChapterCount, (int) course.studyPercent + "%"));
        }
    }


    public final void bindProducts(BaseViewHolder helper, List<Product> products, boolean highlighted) {
        HorizontalScrollView scrollView = helper.getView(R.id.product_list_adapter_scroll_view);
        // A new adapter and click listener are created on each bind, so a recycled row uses the
        // current item's products.
        scrollView.setAdapter(new ProductAdapter2(products));
        scrollView.setOnItemClickListener(new ProductItemClickListener(this, products));

        View divider2 = helper.getView(R.id.divider2);
        View bottomDivider = helper.getView(R.id.bottom_divider);
        // Both dividers follow the highlighted flag together.
        if (highlighted) {
            divider2.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            divider2.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
    }

    public final void bindCloseButton(BaseViewHolder helper) {
        View close = helper.getView(R.id.product_list_adapter_close);
        // The close listener gets the whole adapter, not the row or its position.
        close.setOnClickListener(new ActionClickListener4(this));
    }

    public static class ProductChoice {
        public Product product;
        public boolean selected;

        public ProductChoice() {
        }

        public ProductChoice(Product product) {
            this.product = product;
        }

        /**
         * Returns this so it can be chained, as in new ProductChoice(p).markSelected().
         */
        public ProductChoice markSelected() {
            selected = true;
            return this;
        }
    }

    public static class ListItem implements MultiItemEntity {
        public MyCourse course;
        public List<Product> products;
        public boolean highlighted;

        public ListItem() {
        }

        public ListItem(MyCourse course) {
            this.course = course;
        }

        public ListItem(List<Product> products, boolean highlighted) {
            this.products = products;
            this.highlighted = highlighted;
        }

        @Override
        public int getItemType() {
            // A set course wins: an item with both a course and products is type 1. Products count
            // only when the collection is not empty; everything else falls through to the close
            // row.
            if (course != null) {
                return 1;
            } else if (!CommonUtils.isCollectionEmpty(products)) {
                return 2;
            } else {
                return 3;
            }
        }
    }
}

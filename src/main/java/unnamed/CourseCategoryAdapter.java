/*
 * Feeds a list-style view with one row per course category, inflating item_course_category only
 * when no recycled row is passed in, then filling the row's click target, cover image and
 * popularity label from the category at that position. It reaches the activity and the contexts
 * through static accessors on the host CourseCategoryAdapter2, and hands each row back to the
 * host's accessFillCategoryView as the last step. getItem and getItemId return fixed null and 0,
 * so callers get category data only through the row views.
 */
package unnamed;

import com.norrevex.android.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.norrevex.android.model.CourseCategory;

import java.util.List;

public class CourseCategoryAdapter extends BaseAdapter {

    public final CourseCategoryAdapter2 host;
    public final List categories;

    public CourseCategoryAdapter(CourseCategoryAdapter2 courseCategoryAdapter2, List list) {
        this.host = courseCategoryAdapter2;
        this.categories = list;
    }

    @Override
    public int getCount() {
        // A null or empty list, as judged by CommonUtils.isCollectionEmpty, gives zero rows
        // instead of calling size().
        return CommonUtils.isCollectionEmpty(this.categories) ? 0 : this.categories.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = CourseCategoryAdapter2.accessActivity(this.host).getLayoutInflater();
        View convertView = view;
        if (convertView == null) {
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            convertView = inflater.inflate(R.layout.item_course_category, null);
        }
        // A null entry leaves the row as inflated or recycled, so a reused view keeps whatever it
        // showed before.
        if (!CommonUtils.isCollectionEmpty(this.categories) && this.categories.get(i) != null) {
            CourseCategory category = (CourseCategory) this.categories.get(i);
            // A new listener is bound on every call, so a recycled row opens its current category
            // rather than the one it was first built for.
            convertView.findViewById(R.id.home_module_adapter2_ll).setOnClickListener(new CategoryClickListener(this, category));

            ImageView imageCover = (ImageView) convertView.findViewById(R.id.image_cover);
            // The cover is 70 x 97 dp in pixels; at density 2.0 that is 140 x 194 px passed to
            // override.
            int width = NetworkUtils2.dp2px(CourseCategoryAdapter2.accessContext(this.host), 70.0F);
            int height = NetworkUtils2.dp2px(CourseCategoryAdapter2.accessContext2(this.host), 97.0F);

            DrawableRequestBuilder request = Glide.with(CourseCategoryAdapter2.accessContext3(this.host)).load(category.pcCoverImg);
            request.override(width, height);
            // CenterCrop runs before the rounded-corner transformation with radius 5, so the
            // corners are cut from the already cropped image.
            request.transform(new BitmapTransformation[]{new CenterCrop(CourseCategoryAdapter2.accessContext4(this.host)),
                                                            new RoundedCornersTransformation(CourseCategoryAdapter2.accessContext5(this.host), 5)});
            request.placeholder(R.drawable.ic_default_image);
            request.into(imageCover);


            TextView textPopularity = (TextView) convertView.findViewById(R.id.text_popularity);
            if (!TextUtils.isEmpty(category.salesVolumeDesc)) {
                // A fixed suffix follows the sales volume text; the else branch empties the label
                // so a recycled row does not keep the previous category's figure.
                textPopularity.setText(category.salesVolumeDesc + "人在学");
            } else {
                textPopularity.setText("");
            }
            CourseCategoryAdapter2.accessFillCategoryView(this.host, convertView, category);
        }
        return convertView;
    }
}

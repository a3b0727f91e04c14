/*
 * Binds three kinds of row from the one item_course_study layout; the vipItemTag and bannerItemTag
 * flags on each item choose which block shows. A course row looks for a date in groups by matching
 * the item, by reference, against the first course of each group. Banner rows are filled from
 * bannerList through Glide and get a CourseBannerListener. The static getters return the banner
 * list and the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.CourseRecommendInfo;
import com.norrevex.android.model.CourseStudy;
import com.norrevex.android.model.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the my-courses lists: a course (with its study date above the first course of each
 * date group), the VIP row, or the banner row with the recommended courses.
 */
public class CourseStudyAdapter extends BaseQuickAdapter<CourseStudy.CourseStudyItem, BaseViewHolder> {
    public final Activity activity;
    /**
     * Date groups; dateOf matches by identity, so their course lists must hold the same item
     * objects as the row list.
     */
    public final List<CourseStudy> groups;
    public final List<CourseRecommendInfo> bannerList;

    public CourseStudyAdapter(Activity activity, List<CourseStudy.CourseStudyItem> items, List<CourseStudy> groups, List<CourseRecommendInfo> bannerList) {
        super(R.layout.item_course_study, items);
        this.activity = activity;
        this.groups = groups;
        // A null banner list becomes an empty one, so bindBanner can loop without a check; the
        // banner then gets no images.
        this.bannerList = bannerList == null ? new ArrayList<CourseRecommendInfo>() : bannerList;
    }

    public static List<CourseRecommendInfo> getBannerList(CourseStudyAdapter adapter) {
        return adapter.bannerList;
    }

    public static Context getContext(CourseStudyAdapter adapter) {
        return adapter.activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseStudy.CourseStudyItem item) {
        // A row shows one of its three parts; the others take no room.
        helper.getView(R.id.vip_layout).setVisibility(item.vipItemTag ? View.VISIBLE : View.GONE);
        helper.getView(R.id.banner).setVisibility(item.bannerItemTag ? View.VISIBLE : View.GONE);
        // A row with both flags clear is a course row; with both set, the VIP and banner blocks
        // would both show.
        boolean isCourse = !item.vipItemTag && !item.bannerItemTag;
        helper.getView(R.id.course_layout).setVisibility(isCourse ? View.VISIBLE : View.GONE);
        // Reset on every bind because holders are recycled, so a date from an earlier item does
        // not stay on a row that starts no group.
        helper.getView(R.id.study_date).setVisibility(View.GONE);
        if (item.bannerItemTag) {
            bindBanner((Banner) helper.getView(R.id.banner));
        }
        // VIP and banner rows end here; their course fields are left alone since that block is
        // hidden.
        if (!isCourse) {
            return;
        }
        // Only a group's first course gets the header. With groups [A, B] dated d1 and [C] dated
        // d2, the list shows d1 above A, d2 above C, and nothing above B.
        String date = dateOf(item);
        if (date != null) {
            helper.setVisible(R.id.study_date, true);
            helper.setText(R.id.study_date, date);
        }
        ((DraweeImageView) helper.getView(R.id.cover)).setImageUrl(item.cover);
        helper.setText(R.id.name, item.name);
        // Null or empty values are shown as an empty string.
        helper.setText(R.id.last_chapter, TextUtils.isEmpty(item.lastPlayChapterName) ? "" : item.lastPlayChapterName);
        helper.setText(R.id.completion_rate, TextUtils.isEmpty(item.completionRate) ? "" : item.completionRate);
    }

    /**
     * The study date of the group whose first course this is, or null.
     */
    public final String dateOf(CourseStudy.CourseStudyItem item) {
        for (CourseStudy group : groups) {
            // Compared with ==, not equals: an equal but separate object gets no date. Null groups
            // and null or empty course lists are skipped.
            if (group != null && group.courseList != null && !group.courseList.isEmpty() && group.courseList.get(0) == item) {
                return group.studyDate;
            }
        }
        // No group starts with this item, so the date stays hidden.
        return null;
    }

    public final void bindBanner(Banner banner) {
        // One image per recommendation, in list order, so banner position i corresponds to
        // bannerList.get(i).
        List<String> images = new ArrayList<>();
        for (CourseRecommendInfo info : bannerList) {
            images.add(info.coverImage);
        }
        // A fresh loader is set on each bind; it loads each path as a String URL into the banner's
        // image view with Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        banner.setOnBannerListener(new CourseBannerListener(this));
        banner.setImages(images);
        // Started only after the loader, the listener and the images are set.
        banner.start();
    }
}

/*
 * Handles a banner tap in the course study list: opens the product behind the tapped banner and
 * records the tap for analytics.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.model.CourseRecommendInfo;
import com.youth.banner.listener.OnBannerListener;

public class CourseBannerListener implements OnBannerListener {
    public final CourseStudyAdapter owner;

    public CourseBannerListener(CourseStudyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(int position) {
        // position must index the banner list. An out-of-range position, for example 3 with three
        // banners, does nothing at all, not even tracking.
        if (position >= 0 && position <= CourseStudyAdapter.getBannerList(owner).size() - 1) {
            int productId = CommonUtils.parseIntSafe(CourseStudyAdapter.getBannerList(owner).get(position).goodsId);
            // Only a parsed id above zero opens the product screen; tracking still happens for
            // every in-range tap.
            if (productId > 0) {
                SystemCourseActivity.startProduct(CourseStudyAdapter.getContext(owner), productId, "95fbd83e9563ca8e");
            }
            AnalyticsEvents.trackCourseBanner(CourseStudyAdapter.getContext(owner), position);
        }
    }
}

/*
 * Click handler for a category ad: it opens the ad's jump URL through
 * SystemCourseActivity.startWeb, then records an analytics event.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.api.model.response.WeiKeCategoryAD;
import com.norrevex.android.category.WeiKeCategoriesActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.umeng.analytics.MobclickAgent;

public class WeiKeAdClickListener implements View.OnClickListener {
  public final WeiKeCategoriesActivity activity;
  public final WeiKeCategoryAD ad;

  public WeiKeAdClickListener(WeiKeCategoriesActivity activity, WeiKeCategoryAD ad) {
    this.activity = activity;
    this.ad = ad;
  }

  @Override
  public void onClick(View v) {
    // The URL is read from the ad when the click happens, not when the listener is built.
    SystemCourseActivity.startWeb(activity, ad.jumpUrl);
    MobclickAgent.onEvent(activity, "n_weike_ad_click");
  }
}

/*
 * Task that leaves the splash screen for MainActivity, carrying along any launch URI, notification
 * data and push target values read from the splash activity.
 */
package unnamed;

import android.content.Intent;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.SplashActivity;

public class SplashNavigator implements Runnable {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        // When either a data URI or notification data is present, both extras are added even if
        // one is null; otherwise neither is added.
        if (SplashActivity.getDataUri(activity) != null || SplashActivity.getNotificationData(activity) != null) {
            // 如果有第三方跳转，为MainActivity设置跳转参数
            intent = new Intent(this.activity, MainActivity.class);
            intent.putExtra("uri", SplashActivity.getDataUri(activity));
            intent.putExtra("notification_data", SplashActivity.getNotificationData(activity));
        } else {
            intent = new Intent(this.activity, MainActivity.class);
        }
        // The four push values are attached in every case.
        intent.putExtra("mobpush_object_type", SplashActivity.getSchemeDataType(this.activity));
        intent.putExtra("mobpush_object_id", SplashActivity.getSchemeDataId(this.activity));
        intent.putExtra("mobpush_goods_id", SplashActivity.getPushGoodsId(this.activity));
        intent.putExtra("mobpush_course_id", SplashActivity.getPushCourseId(this.activity));
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}

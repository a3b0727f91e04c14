/*
 * Reports user actions to Umeng analytics. Each static method builds a fresh map of one or two
 * string attributes and hands it to MobclickAgent.onEvent under a fixed event id. Every Exception
 * is caught, so a reporting failure never reaches the caller. Integer arguments are sent as
 * decimal text, so position 3 becomes "3".
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsEvents {

    public static void trackCourseBanner(Context context, int position) {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("position", String.valueOf(position));
            MobclickAgent.onEvent(context, "course_banner", map);
        } catch (Exception e) {
        }
    }

    public static void trackHomeActivity(Context context, int position) {
        try {
            HashMap<String, String> map = new HashMap();
            // The argument is named position but is reported under the activity_id key, so
            // analytics records it as an activity id.
            map.put("activity_id", String.valueOf(position));
            MobclickAgent.onEvent(context, "home_activity", map);
        } catch (Exception e) {

        }
    }

    public static void trackHomeBanner(Context context, int position) {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("position", String.valueOf(position));
            MobclickAgent.onEvent(context, "home_banner", map);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the banner and product events, this one records the user id rather than a position.
     */
    public static void trackHomeGiftButton(Context context, int userId) {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("user_id", String.valueOf(userId));
            MobclickAgent.onEvent(context, "home_gift_btn", map);
        } catch (Exception e) {

        }
    }

    /**
     * 首页课程点击
     */
    public static void trackHomeProduct(Context context, int productId) {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("product_id", String.valueOf(productId));
            MobclickAgent.onEvent(context, "home_product", map);
        } catch (Exception e) {

        }
    }

    /**
     * 查看课程
     */
    public static void trackViewProduct(Context context, int productId) {
        try {
            HashMap<String, String> map = new HashMap();
            map.put("product_id", String.valueOf(productId));
            MobclickAgent.onEvent(context, "view_product", map);
        } catch (Exception e) {
        }
    }

    /**
     * push
     */
    public static void trackPush(Context context, String pushType, String data) {
        try {
            HashMap<String, String> map = new HashMap();
            // Both strings go into the map unchanged, and HashMap accepts null values, so a null
            // type or data is passed on to MobclickAgent as it is.
            map.put("type", pushType);
            map.put("data",data);
            MobclickAgent.onEvent(context, "push", map);
        } catch (Exception e) {
        }
    }
}

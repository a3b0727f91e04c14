/*
 * Routes a push payload to a screen. routePushPayload parses the JSON extra and falls back to the
 * splash screen when the payload is empty or carries no data. routeNotification records the push
 * and, when the network is up and the user is logged in, opens the target screen through
 * routeByType. Otherwise it passes type and data to the splash screen to forward later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.model.PushExtra;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.SplashActivity;

public class PushNotificationRouter {
    public static void routePushPayload(Context context, String payload) {
        if(CommonUtils.isEmpty(payload)) {
            openHomeActivity(context);
        } else {
            // Malformed JSON makes Gson throw, and nothing here catches it.
            PushExtra extra = new Gson().fromJson(payload, PushExtra.class);
            if(extra.hasData()) {
                routeNotification(context, extra.type, extra.data);
            } else {
                openHomeActivity(context);
            }

        }
    }

    public static void routeByType(Context context, String type, String data) {
        // The numeric types share one parsed id. An id of zero or less starts nothing, and an
        // unknown type starts nothing either.
        int id;
        if("assignment".equals(type)) {
            id = CommonUtils.parseIntSafe(data);
            if(id > 0) {
                // Assignment pushes go through the splash screen with the id under "course_id"
                // rather than opening a screen directly.
                Intent splashIntent = new Intent(context, SplashActivity.class);
                splashIntent.putExtra("course_id", id);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(splashIntent);
            }
        } else if("subject".equals(type)) {
            id = CommonUtils.parseIntSafe(data);
            if(id > 0) {
                TopicDetailActivity.startWithNewTask(context, id);
            }
        } else if("goods".equals(type)) {
            id = CommonUtils.parseIntSafe(data);
            if(id > 0) {
                SystemCourseActivity.startProductWithNewTask(context, id, "d624ef4e0231557b");
            }
        } else if("webview".equals(type)) {
            // Only the webview type passes its data on without parsing it.
            SystemCourseActivity.startWebWithNewTask(context, data);
        } else if("my_study".equals(type)) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("selected_study_tab", true);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } else if("coupon".equals(type)) {
            SystemCourseActivity.startMyCouponWithNewTask(context);
        }

    }

    public static void openHomeActivity(Context context) {
        // Records the push with no type or data before opening the splash screen.
        AnalyticsEvents.trackPush(context, null, null);
        boolean canRouteDirectly = NetworkUtils2.isNetworkAvailable(context) && MTApp.getInstance().isLoggedIn();
        Intent intent = new Intent(context, SplashActivity.class);
        // The new-task and clear-top flags are set only when the app cannot route directly; with
        // network and login both available, the intent carries no flags.
        if(!canRouteDirectly) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }

    public static void routeNotification(Context context, String type, String data) {
        AnalyticsEvents.trackPush(context, type, data);
        // Empty data ends here once the push is recorded, so no screen opens at all.
        if(!CommonUtils.isEmpty(data)) {
            boolean canRouteDirectly = NetworkUtils2.isNetworkAvailable(context) && MTApp.getInstance().isLoggedIn();
            if(canRouteDirectly) {
                routeByType(context, type, data);
            } else {
                // Let the splash screen forward the notification once the app is ready.
                Intent intent = new Intent(context, SplashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("data", data);
                intent.putExtra("notification_data", bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        }
    }
}

/*
 * Shows short text toasts from a single reused Toast whose view is a TextView inflated from
 * R.layout.toast_bg and placed at the bottom. When canPostNotifications reports the notification
 * op isn't allowed, showToast swaps Toast's static sService for a proxy. The proxy wraps the real
 * notification manager through NotificationManagerHandler before showing.
 */
package unnamed;

import android.view.Gravity;
import com.norrevex.android.model.R;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ToastUtils {
    /**
     * Must be set through setContext before any other call; every path reads it, so a null context
     * makes the first use throw.
     */
    public static Context context;
    public static Toast toast;
    public static TextView toastText;

    public static void setContext(Context cxt) {
        context = cxt;
    }

    public static void showToast(@StringRes int resId) {
        showToast(context.getResources().getString(resId));
    }

    public static void showToast(String text) {
        // Toast and text view are built on first use and then reused, so later calls only change
        // the text.
        if (toast == null || toastText == null) {
            toastText = (TextView) LayoutInflater.from(context).inflate(R.layout.toast_bg, null);
            toast = new Toast(context);
            int toastBottomMarginDp = context.getResources().getDimensionPixelSize(R.dimen.toast_y_offset);
            toast.setView(toastText);
            toast.setGravity(Gravity.BOTTOM, 0, toastBottomMarginDp);
            // Duration 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0);
        }
        toastText.setText(text);
        if (canPostNotifications()) {
            toast.show();
            return;
        }
        // Notifications are blocked: route the toast through a proxied notification service
        try {
            // Reflection reads Toast's private getService and sService; any failure is caught and
            // the toast is silently not shown.
            Method getServiceMethod = Toast.class.getDeclaredMethod("getService", new Class[0]);
            getServiceMethod.setAccessible(true);
            Object iNotificationManagerObj = getServiceMethod.invoke(toast, new Object[0]);
            Class<?> iNMClazz = Class.forName("android.app.INotificationManager");
            Object newProxy = Proxy.newProxyInstance(toast.getClass().getClassLoader(), new Class[]{iNMClazz}, new NotificationManagerHandler(iNotificationManagerObj));
            Field sServiceField = Toast.class.getDeclaredField("sService");
            sServiceField.setAccessible(true);
            // Field.set ignores its object argument for a static field, so the proxy replaces the
            // service for every Toast in the process.
            sServiceField.set(toast, newProxy);
            toast.show();
        } catch (Exception e) {
        }
    }

    public static boolean canPostNotifications() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getPackageName();
        int uid = appInfo.uid;
        boolean enabled = false;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow is called by reflection with the OP_POST_NOTIFICATION value; only 0,
            // AppOpsManager.MODE_ALLOWED, counts as enabled, and any reflection error returns
            // false.
            if (((Integer) appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOps, new Object[]{Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), pkg})).intValue() == 0) {
                enabled = true;
            }
            return enabled;
        } catch (Exception e) {
            return false;
        }
    }
}

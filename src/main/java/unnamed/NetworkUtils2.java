/*
 * Static helpers that keep no state. Most take a Context or Activity; isPad reads the system
 * resources, and the storage and cache sizes use MTApp.getInstance(). Storage and cache figures
 * are byte counts turned into KB by integer division, and getCacheSize relies on sizeOf to walk
 * directory trees recursively. Both network checks go through activeNetwork, so both report false
 * when there is no connectivity service or no active network. The intent helpers start activities
 * directly and let any launch failure reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.MTApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Device helpers: sizes in pixels, the network, storage, the keyboard, the clipboard, assets.
 */
public class NetworkUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28. Negative values truncate toward zero instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float spToPx(Context context, float sp) {
        // The sp unit follows the user's font-size setting, and the float result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimen, and the height then falls
        // back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A pad keeps its system bars in landscape. */
    public static boolean isPad() {
        // Resources.getSystem() needs no Context; any size class of LARGE or above, including
        // XLARGE, counts.
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only TYPE_WIFI counts, so mobile and other connected types return false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null here means no service or no active network, which both callers treat as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Free space where the videos are kept, in KB (as CommonUtils.formatFileSize reads sizes). */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(storageRoot().getPath());
        // Integer division drops the remainder: 5000 available bytes report as 4 KB.
        return stat.getAvailableBytes() / 1024;
    }

    /** In KB. */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(storageRoot().getPath());
        return stat.getTotalBytes() / 1024;
    }

    static File storageRoot() {
        File dir = MTApp.getInstance().getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable; the data
        // partition is measured instead.
        return dir != null ? dir : Environment.getDataDirectory();
    }

    /** The app's caches (images, voice, downloads), in KB. */
    public static long getCacheSize() {
        // The two byte totals are added before dividing, so 600 + 600 bytes give 1 KB rather than
        // 0.
        return (sizeOf(MTApp.getInstance().getExternalCacheDir()) + sizeOf(MTApp.getInstance().getCacheDir())) / 1024;
    }

    static long sizeOf(File file) {
        // A null or missing path adds 0, so an absent cache directory adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for an unreadable directory; that branch then adds nothing instead
        // of failing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever the primary clip held; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first so the keyboard attaches to this view; SHOW_IMPLICIT is a request the
        // system may decline.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to use, and the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void callPhone(Activity activity, String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Opens this app's page in the phone's app store. */
    public static void goToAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context start this; with no app for the market scheme,
        // startActivity throws ActivityNotFoundException to the caller.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the WeChat app; throws when it is not installed, which the callers report. */
    public static void openSettings(Activity activity) {
        // getLaunchIntentForPackage returns null for a package without a launch entry, and the
        // following addFlags call is where that throws.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String readAsset(Context context, String name) {
        // Try-with-resources closes the asset stream on both the normal and the failing path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding after all bytes are collected keeps multi-byte UTF-8 characters intact when
            // they span two buffer reads.
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, such as a missing asset or a read error, yields an empty string, so
            // callers cannot tell it apart from an empty file.
            return "";
        }
    }
}

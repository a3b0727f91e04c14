/*
 * Reads the UMENG_CHANNEL meta-data from the app's manifest.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel the app was published through: the manifest's UMENG_CHANNEL meta-data, or "official".
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        // Any exception while reading the manifest falls through to the default.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception e) {
        }
        // Returned when the meta-data is missing, the key is absent or the lookup failed.
        return "official";
    }
}

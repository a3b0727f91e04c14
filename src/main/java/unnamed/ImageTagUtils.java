/*
 * String helpers for chat image tags: one detects a bracketed image tag, one pulls its URL out,
 * and one tests whether a URL ends in gif.
 */
package unnamed;

import android.text.TextUtils;

public class ImageTagUtils {
    public static String extractImageUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content.substring(1, content.length() - 1).replaceFirst("^img_", "").replaceFirst("^http://", "https://");
    }

    public static boolean isImageTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return content.startsWith("[img_http") && content.endsWith("]");
    }

    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.toLowerCase().endsWith("gif");
    }
}

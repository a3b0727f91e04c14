/*
 * Static helpers for emptiness checks, click throttling, size and number formatting, lenient
 * parsing and choosing whether a WebView link loads in place. The two throttle checks keep their
 * last accepted time in static fields shared by every caller in the process. getCacheSize feeds
 * NetworkUtils2's byte count into formatFileSize.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.util.Collection;

public class CommonUtils {

	/**
	 * Last time isFastClick let a click through. The field is static, so an accepted click from
	 * any caller blocks every other caller for 500 ms.
	 */
	public static long lastClickTime;
	public static long lastAlertTime;

	public static boolean isEmpty(CharSequence str) {
		return (str == null || str.length() == 0);
	}

	/**
	 * Matches exactly 11 digits, where the first is 1 and the second is 1 to 9. A null argument
	 * throws NullPointerException from matches.
	 */
	public static boolean isChinaMobileNumber(String s) {
		String regex = "^1[1-9]\\d{9}$";
		return s.matches(regex);
	}

	/**
	 * Returns true within 1500 ms of the last accepted call, and refreshes the stored time only
	 * when it returns false, so repeats don't stretch the window. Calls at 0, 1000 and 1600 ms
	 * return false, true and false.
	 */
	public static boolean isRapidRepeat() {
		long l = System.currentTimeMillis();
		if (l - lastAlertTime < 1500) {
			return true;
		} else {
			lastAlertTime = l;
			return false;
		}
	}

	public static boolean isCollectionEmpty(Collection c) {
		return c == null || c.isEmpty();
	}

	public static String formatFileSize(long size) {
		float kb = size / 1024f;
		float mb = kb / 1024f;
		if (mb > 1) {
			return String.format("%.1f", mb) + "G";
		} else {
			return String.format("%.1f", kb) + "M";
		}
	}

	public static boolean isArrayEmpty(String[] arr) {
		return arr == null || arr.length == 0;
	}

	/**
	 * Compares two CharSequence instances for equality. The implementation is optimized for String pairs.
	 */
	public static boolean isEqual(CharSequence first, CharSequence second) {
		if (first == second) {
			return true;
		}
		if (null == first || null == second) {
			return false;
		}

		// OPTIMIZATION: assume that the lengths will differ most of the time
		final int length = first.length();
		if (length != second.length()) {
			return false;
		}

		// OPTIMIZATION: for String objects, call String equals
		if (first instanceof String && second instanceof String) {
			return first.equals(second);
		}

		for (int i = 0; i < length; i++) {
			if (first.charAt(i) != second.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		} else {
			lastClickTime = time;
			return false;
		}
	}
	
	public static String getCacheSize() {
		long size = NetworkUtils2.getCacheSize();
		return formatFileSize(size);
	}

	/**
	 * 2,097,152 bytes formats as "2.0", which is trimmed to "2M"; 1,572,864 bytes stays "1.5M".
	 */
	public static String formatMegabytes(long byteNum) {
		String megabytes = String.format("%.1f", byteNum / 1024f / 1024f);
		if (megabytes.endsWith(".0")) {
			megabytes = megabytes.replace(".0", "");
		}
		return megabytes + "M";
	}

	/**
	 * Loads a link in the view when it stays on the shown page's host or the app's learning.example
	 * hosts. Any other http or https site opens in the browser, away from the view's script bridge.
	 */
	public static void loadInApp(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String host = uri.getHost() == null ? "" : uri.getHost();
		// shown is null when the view has no page yet, so host never equals it, and any http or
		// https link to another host opens outside the view.
		String shown = view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost();
		if ((url.startsWith("http:") || url.startsWith("https:")) && !host.equals(shown)
				&& !host.equals("learning.example") && !host.endsWith(".learning.example")) {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
			return;
		}
		view.loadUrl(url);
	}

	public static boolean isAlipayInstalled(Context context) {
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		ComponentName componentName = intent.resolveActivity(context.getPackageManager());
		return componentName != null;
	}

	/**
	 * Whole values print without a fraction, so 3.0f gives "3" while 2.5f gives "2.5". Values
	 * beyond int range fail the equality test because the cast saturates, so they keep the float
	 * form.
	 */
	public static String formatFloat(float f) {
		int i = (int) f;
		if (f == i) {
			return i + "";
		}
		return f + "";
	}

	/**
	 * Null, empty or non-numeric input returns 0, the same as a parsed "0", so callers cannot tell
	 * a failure from zero.
	 */
	public static int parseIntSafe(String str) {
		int i = 0;
		try {
			i = Integer.valueOf(str);
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * 计算百分比
	 */
	public static int percent(long a, long b) {
		// The cast truncates toward zero, so percent(1, 3) is 33. A b of 0 does not throw: the
		// float division gives Integer.MAX_VALUE for positive a and 0 when a is 0.
		return (int) (((float) a / b) * 100);
	}
}

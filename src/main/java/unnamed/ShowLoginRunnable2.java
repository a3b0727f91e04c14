/*
 * Carries login data to be shown later: when run, it passes the stored ShowLoginData to showLogin
 * on the JSInterface's web view fragment.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

public class ShowLoginRunnable2 implements Runnable {
	public final JSInterface jsInterface;

	public final JSData.ShowLoginData data;

	public ShowLoginRunnable2(JSInterface jsInterface, JSData.ShowLoginData data) {

		this.jsInterface = jsInterface;
		this.data = data;
	}

	@Override
	public void run() {

		jsInterface.mWebViewFragment.showLogin(data);
	}
}

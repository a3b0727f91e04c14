package unnamed;

import com.norrevex.android.course.interact.JSInterface;
import com.norrevex.android.model.R;

public class ReloadRunnable implements Runnable {
	public final JSInterface jsInterface;

	public ReloadRunnable(JSInterface jsInterface) {

		this.jsInterface = jsInterface;
	}

	@Override
	public void run() {
		try {
			// Any exception from opening the system page is shown as a toast instead of propagating.
			jsInterface.mJSMethod.openSystemPage();
		} catch (Exception ex) {
			ToastUtils.showToast(R.string.download_fail_tip);
		}
	}
}

package unnamed;

import com.norrevex.android.course.interact.JSInterface;

public class ReloadRunnable implements Runnable {
	public final JSInterface jsInterface;

	public ReloadRunnable(JSInterface jsInterface) {

		this.jsInterface = jsInterface;
	}

	@Override
	public void run() {
		try {
			// Any exception from starting the download is shown as a toast instead of propagating.
			NetworkUtils2.startDownload(jsInterface.mActivity);
		} catch (Exception ex) {
			ToastUtils.showToast(R.string.download_fail_tip);
		}
	}
}

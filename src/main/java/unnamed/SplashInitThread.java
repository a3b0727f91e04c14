package unnamed;

import com.norrevex.android.ui.SplashActivity;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Prepares the X5 web view core off the main thread while the splash shows, so that the web
 * pages (mall, community, course pages) open without the first-load pause.
 */
public class SplashInitThread extends Thread {
    public final SplashActivity activity;

    public SplashInitThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QbSdk.preInit(activity.getApplicationContext());
    }
}

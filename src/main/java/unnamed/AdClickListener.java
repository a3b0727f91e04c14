/*
 * Handles a click on the startup ad: it loads the saved ad and forwards to the ad's target, or
 * goes to the home page instead. Before forwarding, it sets the ad flags and finishes the main
 * screen if one is open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.StartupAdPageActivity;

public class AdClickListener implements View.OnClickListener {
    public final StartupAdPageActivity activity;

    public AdClickListener(StartupAdPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            AdInfo amAd = activity.getMTApp().sessionManager.loadAd();
            // With no saved ad or an empty target, the home page opens instead.
            if (amAd == null || TextUtils.isEmpty(amAd.getAdTarget())) {
                activity.toHomePage();
                return;
            }

            StartupAdPageActivity.setAdClicked(false);
            StartupAdPageActivity.setAdShowing(true);

            if (MainActivity.instance != null) {
                MainActivity.instance.finish();
            }

            activity.startForward(activity, amAd.getAdType(), amAd.getAdTarget());
            activity.finish();
        } catch (Exception e) {
            // Any exception while loading or forwarding also opens the home page.
            activity.toHomePage();
        }
    }
}

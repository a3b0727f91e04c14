package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The update dialog's "应用市场": opens this app's page in the app store.
 */
public class MarketClickListener implements View.OnClickListener {
    public final UpdateDialogHelper owner;
    public final Activity activity;

    public MarketClickListener(UpdateDialogHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils2.goToAppStore(activity);
    }
}

package unnamed;

import android.view.View;

import com.norrevex.android.ui.WebViewActivityV2;

/**
 * The share button of the general web screen asks the page for its share info.
 */
public class WebShareClickListener implements View.OnClickListener {
    public final WebViewActivityV2 activity;

    public WebShareClickListener(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestShareInfo();
    }
}

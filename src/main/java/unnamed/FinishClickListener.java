/*
 * Closes the web view activity by calling finish() on it whenever any view using this listener is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.ui.WebViewActivityV2;

public class FinishClickListener implements View.OnClickListener {
    public final WebViewActivityV2 activity;

    public FinishClickListener(WebViewActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click listener that opens the web-view screen with the licence title and the licence page URL.
 * It starts that screen for a result with request code 1, which the host's onActivityResult
 * receives when the screen closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.android.R;
import com.norrevex.android.ui.WebViewActivity;

public class LicenceClickListener implements View.OnClickListener {
    public final Activity activity;

    public LicenceClickListener(Activity systemCourseActivity) {
        this.activity = systemCourseActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", activity.getString(R.string.licence));
        intent.putExtra("web_url", "https://www.site.example/licence.html");
        activity.startActivityForResult(intent, 1);
    }
}

/*
 * Makes a span of text clickable so that a tap opens the licence page in WebViewActivityV2, titled
 * with the about text and with sharing hidden.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivityV2;

public class LicenceClickableSpan extends ClickableSpan {
    public final MainActivity activity;

    public LicenceClickableSpan(MainActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View widget) {
        // The intent's context comes from the static MainActivity.instance, while the activity is
        // started from the stored activity with request code 1.
        Intent intent = new Intent(MainActivity.instance, WebViewActivityV2.class);
        intent.putExtra("title", activity.getString(R.string.about_activity_text_about));
        intent.putExtra("web_url", "https://www.course-vendor.example/licence.html");
        intent.putExtra("hidden_share", "hidden_share");
        activity.startActivityForResult(intent, 1);
    }
}

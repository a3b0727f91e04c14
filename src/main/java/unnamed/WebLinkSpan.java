/*
 * Clicking the span opens WebViewActivityV2 on a fixed article page titled with the text_about
 * string and carrying a hidden_share extra. The activity is started for a result under request
 * code 1.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivityV2;

public class WebLinkSpan extends ClickableSpan {
    public final MainActivity host;

    public WebLinkSpan(MainActivity host) {
        super();
        this.host = host;
    }

    public void onClick(View view) {
        // The intent takes MainActivity.instance as its context, while host is the one that starts
        // it.
        Intent intent = new Intent(MainActivity.instance, WebViewActivityV2.class);
        intent.putExtra("title", host.getString(R.string.text_about));
        intent.putExtra("web_url", "https://shop.example/pages/article3.html?id=30");
        intent.putExtra("hidden_share", "hidden_share");
        host.startActivityForResult(intent, 1);
    }
}

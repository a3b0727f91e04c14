// Stand-in for LiveIntroComponent of CC's live demo module, which no registry serves: the live's
// introduction page, its HTML shown as text.
package com.bokecc.livemodule.live.intro;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

public class LiveIntroComponent extends ScrollView {
    public LiveIntroComponent(Context context) {
        this(context, "", null, null, null);
    }

    public LiveIntroComponent(Context context, String content, String css, String versionName, String countryCode) {
        super(context);
        TextView text = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Color.DKGRAY);
        text.setText(Html.fromHtml(content == null ? "" : content));
        addView(text);
    }
}

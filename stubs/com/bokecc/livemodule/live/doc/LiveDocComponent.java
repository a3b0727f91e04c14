// Stand-in for LiveDocComponent of CC's live demo module, which no registry serves: the page of the
// room's document, which holds the document view (nothing is drawn on it).
package com.bokecc.livemodule.live.doc;

import android.content.Context;
import android.widget.FrameLayout;

import com.bokecc.sdk.mobile.live.widget.DocView;

public class LiveDocComponent extends FrameLayout {
    public LiveDocComponent(Context context) {
        super(context);
        addView(new DocView(context));
    }
}

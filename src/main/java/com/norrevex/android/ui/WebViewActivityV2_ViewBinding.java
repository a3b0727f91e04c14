/*
 * Butter Knife view binding for WebViewActivityV2. The constructor looks up views in source and
 * stores them in the target's fields. unbind clears them again and can run only once.
 */
package com.norrevex.android.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class WebViewActivityV2_ViewBinding extends BaseActivity_ViewBinding {
    public WebViewActivityV2 target;

    @UiThread
    public WebViewActivityV2_ViewBinding(WebViewActivityV2 target, View source) {
        super(target, source);
        this.target = target;

        // The close and share toolbars are optional and stay null when the layout lacks them; the
        // other lookups fail if their view is missing.
        target.toolbarClose = Utils.findOptionalViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", Toolbar.class);
        target.toolbarShare = Utils.findOptionalViewAsType(source, R.id.toolbar_share, "field 'toolbarShare'", Toolbar.class);
        target.mToolbarLayout = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mToolbarLayout'");
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", Toolbar.class);
        target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivityV2 target = this.target;
        if (target == null) {
            // A second unbind throws, because the target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarClose = null;
        target.toolbarShare = null;
        target.mToolbarLayout = null;
        target.toolbarBack = null;
        target.mBottomSheet = null;
        target.mWebView = null;

        // The base binding clears its own fields after this class has cleared its fields.
        super.unbind();
    }
}

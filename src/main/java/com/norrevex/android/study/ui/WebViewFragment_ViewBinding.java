/*
 * Wires WebViewFragment's annotated view fields to views in its inflated layout and clears them
 * again on unbind. The constructor runs the base binding first and then looks up each field by id,
 * and unbind may be called only once.
 */
package com.norrevex.android.study.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

public class WebViewFragment_ViewBinding extends BaseFragment_ViewBinding {
    public WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mToolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
        // The title is looked up as optional and stays null when the layout lacks it, unlike the
        // required views, which fail when absent.
        target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.toolbarBack = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed.
        target.mBottomSheet = null;
        target.mWebView = null;
        target.mToolbarLayout = null;
        target.mToolbarTitle = null;
        target.toolbarBack = null;

        super.unbind();
    }
}

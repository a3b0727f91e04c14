/*
 * Finds the eight views SystemCourseActivity needs and stores them in its fields, then clears them
 * in unbind. No click listeners are set here, so unbind only has to null the fields before the
 * base class unbinds. Every lookup is required, so a layout missing any of these ids fails at
 * construction.
 */
package com.norrevex.android.course.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class SystemCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SystemCourseActivity target;

    @UiThread
    public SystemCourseActivity_ViewBinding(SystemCourseActivity target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // mToolbarLayout is found without a type, so it is bound as a plain View.
        target.mToolbarLayout = Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
        target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title_layout, "field 'mGoodsTitle'", FrameLayout.class);
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mImgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'mBottomSheet'", BottomSheetLayout.class);
    }

    @Override
    public void unbind() {
        SystemCourseActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws rather than clearing
        // fields that are already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.mToolbarLayout = null;
        target.mGoodsTitle = null;
        target.mVideoLayout = null;
        target.mImgBack = null;
        target.mImgShare = null;
        target.mWebView = null;
        target.mBottomSheet = null;

        // The base binding is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}

/*
 * Butter Knife binding that fills eight view fields of ClockCourseActivity from source after the
 * base binding has set its own fields: a bottom sheet, the toolbar area, two toolbars, a web view,
 * a goods title frame and two image buttons. unbind sets each field back to null before calling
 * the base unbind, and throws if the binding has already been cleared. The layout must hold every
 * id with a matching type, or binding throws IllegalStateException.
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

public class ClockCourseActivity_ViewBinding extends BaseActivity_ViewBinding
{
    public ClockCourseActivity target;

    @UiThread
    public ClockCourseActivity_ViewBinding(ClockCourseActivity target,
        View source)
    {
        // The base constructor runs first, so the fields it binds are set before these ones.
        super(target, source);
        this.target = target;

        target.mBottomSheet =
            Utils.findRequiredViewAsType(source, R.id.mBottomSheet, "field 'mBottomSheet'", BottomSheetLayout.class);
        target.mToolbarLayout =
            Utils.findRequiredView(source, R.id.mToolbarLayout, "field 'mToolbarLayout'");
        target.toolbar =
            Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Both the toolbar and toolbarBack ids must be Toolbar views, since both lookups cast to
        // Toolbar.
        target.toolbarBack =
            Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'toolbarBack'", Toolbar.class);
        target.mWebView =
            Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        // The layout id goodsTitle is stored in the field mGoodsTitle and must be a FrameLayout or
        // a subclass of it.
        target.mGoodsTitle =
            Utils.findRequiredViewAsType(source, R.id.goodsTitle, "field 'mGoodsTitle'", FrameLayout.class);
        target.mImgBack =
            Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        target.mImgShare =
            Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'mImgShare'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ClockCourseActivity target = this.target;
        // Clearing twice throws, and the activity's fields are left as they are.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomSheet = null;
        target.mToolbarLayout = null;
        target.toolbar = null;
        target.toolbarBack = null;
        target.mWebView = null;
        target.mGoodsTitle = null;
        target.mImgBack = null;
        target.mImgShare = null;

        // Called last, so the subclass fields are cleared before the base fields.
        super.unbind();
    }
}

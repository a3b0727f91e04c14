/*
 * ButterKnife view binding for PhotoGalleryActivity. The constructor runs the base binding, then
 * fills the activity's four view fields from the root view; unbind nulls them, then runs the base
 * unbind, and may be called only once.
 */
package com.norrevex.android.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class PhotoGalleryActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PhotoGalleryActivity target;

    @UiThread
    public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout must provide all four views.
        target.mIndexText = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndexText'", TextView.class);
        target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMoreButton'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        PhotoGalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexText = null;
        target.mMoreButton = null;
        target.mViewPager = null;
        target.mIndicator = null;

        super.unbind();
    }
}

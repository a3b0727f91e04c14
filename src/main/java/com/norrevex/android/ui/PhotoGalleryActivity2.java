/*
 * A simpler full-screen image pager. start checks the list and index and passes them as extras,
 * onActivityCreated rebuilds the pager and indicator at that index, and any
 * PhotoGalleryAdapter2.ImageHolder event on the bus closes the screen. It reuses the
 * activity_photo_gallery layout but binds only the pager and the indicator.
 */
package com.norrevex.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.adapter.PhotoGalleryAdapter2;
import com.norrevex.android.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;

public class PhotoGalleryActivity2 extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;

    public PhotoGalleryAdapter2 adapter;

    public static void start(Activity activity, List<String> images, int index) {
        if (CommonUtils.isCollectionEmpty(images) || index < 0) {
            return;
        }
        Intent intent = new Intent(activity, PhotoGalleryActivity2.class);
        intent.putExtra("image_url_list", (Serializable) images);
        intent.putExtra("image_index", index);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(PhotoGalleryAdapter2.ImageHolder p) {
        // Runs on the main thread for any posted ImageHolder, whichever image it holds.
        finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; there is no index label here to keep in step
        // with it.
        int index = intent.getIntExtra("image_index", 0);
        @SuppressWarnings("unchecked")
        List<String> images = (List<String>) intent.getSerializableExtra("image_url_list");
        setContentLayout(R.layout.activity_photo_gallery);
        // Unlike PhotoGalleryActivity there is no empty check here, so a list arriving other than
        // through start reaches the adapter as is, null if the extra is absent.
        adapter = new PhotoGalleryAdapter2(this, images);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(index);
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public boolean isFullScreen() {
        return true;
    }
}

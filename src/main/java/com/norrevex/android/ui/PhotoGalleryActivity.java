/*
 * Full-screen pager over a list of image URLs, opened through start or startWithShare, which both
 * funnel into launch. launch packs the list, the start index and the share details into intent
 * extras. onActivityCreated reads them back under the same keys to build the adapter, the
 * indicator and an "n/total" label. Page changes go to a PhotoPageChangeListener, static accessors
 * expose currentIndex and the adapter outside the class, and any PhotoGalleryAdapter.Position
 * event on the bus closes the screen.
 */
package com.norrevex.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;
import unnamed.PhotoPageChangeListener;
import unnamed.AlbumUtil;
import unnamed.PhotoSelectClickListener;

public class PhotoGalleryActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.index)
    public TextView mIndexText;

    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;

    @BindView(R.id.more)
    public ImageView mMoreButton;

    public PhotoGalleryAdapter adapter;

    /**
     * Tracks the selected page; set in onActivityCreated and through setCurrentIndex.
     */
    public int currentIndex = 0;

    public static void start(Activity activity, List<String> images, int index) {
        launch(activity, images, index, false, null, null);
    }

    /**
     * Same as start, but the more button is shown and receives the title and link.
     */
    public static void startWithShare(Activity activity, List<String> images, int index, String title, String linkUrl) {
        launch(activity, images, index, true, title, linkUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClick(PhotoGalleryAdapter.Position p) {
        // Any Position event delivered here finishes the activity, whatever position it carries.
        finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; launch rejects negative values, and ViewPager's
        // setCurrentItem clamps values past the end.
        int index = intent.getIntExtra("image_index", 0);
        @SuppressWarnings("unchecked")
        List<String> images = (List<String>) intent.getSerializableExtra("image_url_list");
        setContentLayout(R.layout.activity_photo_gallery);
        // With no images only the layout is set: the adapter stays null and no pager, indicator or
        // button setup happens.
        if (CommonUtils.isCollectionEmpty(images)) {
            return;
        }
        adapter = new PhotoGalleryAdapter(this, images);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(index);
        currentIndex = index;
        // The label counts from 1, as the page listener does; for example, index 2 of 5 images reads "3/5".
        mIndexText.setText(index + 1 + "/" + adapter.getCount());
        mViewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));

        if (intent.getBooleanExtra("show_more", false)) {
            String title = intent.getStringExtra("title");
            String linkUrl = intent.getStringExtra("link_url");
            // The picker is created only when the more button is shown, and it is built with the
            // app's imageDir.
            AlbumUtil photoPicker = new AlbumUtil(this, getMTApp().imageDir);
            mMoreButton.setVisibility(View.VISIBLE);
            mMoreButton.setOnClickListener(new PhotoSelectClickListener(this, images, photoPicker, title, linkUrl));
        } else {
            mMoreButton.setVisibility(View.GONE);
        }
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public static int getCurrentIndex(PhotoGalleryActivity activity) {
        return activity.currentIndex;
    }

    public static void setCurrentIndex(PhotoGalleryActivity activity, int index) {
        activity.currentIndex = index;
    }

    public static PhotoGalleryAdapter getAdapter(PhotoGalleryActivity activity) {
        return activity.adapter;
    }

    public boolean isFullScreen() {
        return true;
    }

    public static void launch(Activity activity, List<String> images, int index, boolean showMore, String title, String linkUrl) {
        // A null or empty list, or a negative index, is ignored silently without starting
        // anything.
        if (CommonUtils.isCollectionEmpty(images) || index < 0) {
            return;
        }
        Intent intent = new Intent(activity, PhotoGalleryActivity.class);
        // The cast requires the list object itself to be Serializable, such as an ArrayList; other
        // List types throw ClassCastException here.
        intent.putExtra("image_url_list", (Serializable) images);
        intent.putExtra("image_index", index);
        intent.putExtra("show_more", showMore);
        // title and link_url are null when reached from start, where show_more is false, so they
        // go unused.
        intent.putExtra("title", title);
        intent.putExtra("link_url", linkUrl);
        activity.startActivity(intent);
    }
}

/*
 * Shows a list of picture strings in a full-screen pager, and a tap hides or restores the top and
 * bottom panels. openActivity packs the list and start index into an Intent. onActivityCreated
 * reads them back, clamps the index, builds the adapter over previewItems and wires the listeners.
 * Taps from the adapter reach togglePanels, which flips panelsShown and either slides both panels
 * off screen or posts SlideInTask to the pager. finish reads the exiting flag, set through
 * setExiting, to pick its closing transition.
 */
package com.norrevex.android.course.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.lib.adapter.PhotoGalleryAdapter;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.PreviewClickListener;
import unnamed.PreviewCloseListener;
import unnamed.PreviewExitClickListener;
import unnamed.PreviewPageChangeListener;
import unnamed.SlideInTask;

/**
 * Full-screen preview of a chapter's material pictures (PPT pages, teacher quotes): a pager with a
 * top panel (back, page "i/n") and a bottom panel (close). A tap on a picture hides both panels, the
 * next tap slides them back in.
 */
public class PreviewActivity extends BaseActivity {
    public ViewPager viewPager;
    public View topPanel;
    public View bottomPanel;
    public TextView pageIndicatorView;
    public List<String> previewItems = new ArrayList<>();
    public boolean panelsShown = true;
    public boolean exiting;

    /**
     * Opens the preview at index. A null or empty list opens nothing.
     */
    public static void openActivity(Activity activity, List<String> pictures, boolean local, int type, int index) {
        // Returning here means a null or empty list never starts the screen.
        if (CommonUtils.isCollectionEmpty(pictures)) {
            return;
        }
        Intent intent = new Intent(activity, PreviewActivity.class);
        // The list is copied into an ArrayList because putExtra needs a Serializable, and an
        // arbitrary List need not be one.
        intent.putExtra("preview_items", (Serializable) new ArrayList<>(pictures));
        intent.putExtra("is_local", local);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    public static View getTopPanel(PreviewActivity activity) {
        return activity.topPanel;
    }

    public static View getBottomPanel(PreviewActivity activity) {
        return activity.bottomPanel;
    }

    public static TextView getPageIndicatorView(PreviewActivity activity) {
        return activity.pageIndicatorView;
    }

    public static List<String> getPreviewItems(PreviewActivity activity) {
        return activity.previewItems;
    }

    public static void setExiting(PreviewActivity activity, boolean exiting) {
        activity.exiting = exiting;
    }

    public static void handleClick(PreviewActivity activity) {
        activity.togglePanels();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_preview);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        pageIndicatorView = (TextView) findViewById(R.id.index);
        // Items are added into previewItems rather than replacing it, so the adapter and
        // getPreviewItems share that one list.
        List<String> items = (List<String>) getIntent().getSerializableExtra("preview_items");
        if (items != null) {
            previewItems.addAll(items);
        }
        // Clamps the requested page into 0..size-1. With 5 items, 7 becomes 4 and -2 becomes 0. An
        // empty list gives min(..., -1), then max(0, -1), which is 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), previewItems.size() - 1));
        PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this, previewItems);
        adapter.setListener(new PhotoGalleryAdapter.OnItemTapListener() {
            @Override
            public void onItemTap(int position) {
                handleClick(PreviewActivity.this);
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        // index + 1 is added as ints before the string join, so index 2 of 5 shows "3/5" rather
        // than "21/5".
        pageIndicatorView.setText(index + 1 + "/" + previewItems.size());
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        viewPager.setOnClickListener(new PreviewClickListener(this));
        findViewById(R.id.back).setOnClickListener(new PreviewExitClickListener(this));
        findViewById(R.id.close).setOnClickListener(new PreviewCloseListener(this));
    }

    /**
     * Slides the panels out of sight, or back in.
     */
    public final void togglePanels() {
        // The flag is flipped before any animation starts, so taps that arrive mid-slide still
        // alternate between hiding and showing.
        if (panelsShown) {
            panelsShown = false;
            // Each slide starts from the panel's current translationY, so a hide begun during a
            // slide-in continues from where the panel is. The top panel moves up by its own height
            // and the bottom one down by its own.
            ObjectAnimator.ofFloat(topPanel, "translationY", topPanel.getTranslationY(), -topPanel.getHeight()).setDuration(300).start();
            ObjectAnimator.ofFloat(bottomPanel, "translationY", bottomPanel.getTranslationY(), bottomPanel.getHeight()).setDuration(300).start();
        } else {
            panelsShown = true;
            viewPager.post(new SlideInTask(this));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving by the back button fades the preview out.
        if (exiting) {
            // overridePendingTransition takes effect only when called right after finish(). The 0
            // gives the screen below no entrance animation.
            overridePendingTransition(0, android.R.anim.fade_out);
        }
    }
}

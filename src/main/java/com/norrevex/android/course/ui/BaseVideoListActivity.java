/*
 * Abstract base for video list screens. On creation it registers a receiver for two download
 * broadcast actions, sets its layout, fills the storage bar and label, and makes itself the list's
 * click and long-click callback. The receiver registered in onActivityCreated is unregistered in
 * onDestroy, so the two must stay paired. Subclasses supply the list adapter.
 */
package com.norrevex.android.course.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import unnamed.CommonUtils;
import unnamed.ItemClickCallback;
import unnamed.ItemLongClickCallback;
import unnamed.NetworkUtils2;
import unnamed.VideoListDownloadReceiver;

public abstract class BaseVideoListActivity extends BaseActivity implements ItemClickCallback, ItemLongClickCallback {
    @BindView(R.id.listview)
    public ListView mListView;
    @BindView(R.id.storage_progress)
    public ProgressBar mStorageProgressBar;
    @BindView(R.id.storage_text)
    public TextView mStorageText;

    /**
     * Built with this activity so broadcasts can reach it. The same instance must go to both
     * registerReceiver and unregisterReceiver.
     */
    public BroadcastReceiver storageReceiver = new VideoListDownloadReceiver(this);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norrevex.android.file_download_connected");
        intentFilter.addAction("com.norrevex.android.file_download_disconnected");
        registerReceiver(storageReceiver, intentFilter);

        // The layout is set before updateStorageInfo and the listener calls because the views they
        // use come from this layout.
        setContentLayout(R.layout.activity_base_video_list);

        updateStorageInfo();
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(storageReceiver);
        super.onDestroy();
    }

    /**
     * Each subclass supplies the adapter for its own list.
     */
    public abstract BaseQuickAdapter getAdapter();

    public void updateStorageInfo() {
        long availableStorage = NetworkUtils2.getAvailableStorage();
        long totalStorage = NetworkUtils2.getTotalStorage();
        // The used share is computed in float so it is not truncated by integer division: total
        // 64000 and available 16000 give 48000 * 100 / 64000 = 75.
        mStorageProgressBar.setProgress((int) ((totalStorage - availableStorage) * 100.0f / totalStorage));
        mStorageText.setText(
                getString(R.string.text_base_video_list)
                        + CommonUtils.formatFileSize(availableStorage)
                        + "/" + getString(R.string.base_video_list_activity_text_base_video_list)
                        + CommonUtils.formatFileSize(totalStorage));
    }
}

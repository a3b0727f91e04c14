/*
 * Lists the cached videos passed in the Intent, plays one on tap and deletes one after a long
 * press and confirmation. Each tap records selectedVideo and selectedPosition, which
 * deleteSelectedVideo and onActivityResult later act on, so a selection must come before either.
 * Deleting removes the file, the database record and the list entry. Returning from the player
 * updates the row's progress. Both set RESULT_OK for the caller.
 */
package com.norrevex.android.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.course.R;
import com.norrevex.android.database.CacheVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheVideoAdapter;
import unnamed.CacheVideoManager;
import unnamed.DialogUtils2;
import unnamed.TaskCachedVideoCallback;
import unnamed.ToastUtils;

/**
 * 一门课程的已缓存视频（cache_video_list），点击播放，长按删除。有改动时返回 RESULT_OK。
 */
public class TaskCachedVideoListActivity extends BaseVideoListActivity {
    public List<CacheVideo> videos;
    public CacheVideoAdapter adapter;
    public CacheVideo selectedVideo;
    public int selectedPosition;

    public static void deleteVideo(TaskCachedVideoListActivity activity) {
        activity.deleteSelectedVideo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        videos = (List<CacheVideo>) getIntent().getSerializableExtra("cache_video_list");
        // A missing extra is treated as an empty list, so the title and no-data checks below still
        // run.
        if (videos == null) {
            videos = new ArrayList<>();
        }
        if (videos.isEmpty()) {
            setToolbarTitle(R.string.cached_videos);
        } else {
            // The title comes from the first video's taskTitle.
            setToolbarTitle(videos.get(0).taskTitle);
        }
        adapter = new CacheVideoAdapter(this, videos, 2);
        mListView.setAdapter(adapter);
        if (videos.isEmpty()) {
            showNoDataView(R.string.none_records);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedVideo = this.adapter.getItem(position);
        selectedPosition = position;
        // The selection is stored before this check, so it stays set even when the file is missing
        // and nothing plays.
        if (!new File(selectedVideo.path).exists()) {
            ToastUtils.showToast(R.string.video_not_found);
            return;
        }
        // Request code 11 is the one onActivityResult matches.
        VideoPlayerActivity.startForResult(this, selectedVideo, 11);
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        selectedVideo = this.adapter.getItem(position);
        selectedPosition = position;
        // TaskCachedVideoCallback is given the activity; deleteVideo is the static entry to
        // deleteSelectedVideo.
        DialogUtils2.showConfirmDialog(this, getString(R.string.confirm_delete_course_video), new TaskCachedVideoCallback(this));
    }

    public final void deleteSelectedVideo() {
        // The record and the row are removed whatever this delete returns.
        new File(selectedVideo.path).delete();
        CacheVideoManager.getInstance().delete(selectedVideo.id);
        // The video is removed by object, not by selectedPosition. The whole list is then redrawn,
        // since the rows after it shift up.
        adapter.getData().remove(selectedVideo);
        adapter.notifyDataSetChanged();
        updateStorageInfo();
        setResult(RESULT_OK);
        if (adapter.getData().isEmpty()) {
            showNoDataView(R.string.none_records);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The player returns the watched position in seconds.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            // Any extra the player leaves out defaults to 0.
            selectedVideo.maxPosition = data.getIntExtra("max_position", 0);
            selectedVideo.position = data.getIntExtra("position", 0);
            selectedVideo.duration = data.getIntExtra("duration", 0);
            // Only the played row redraws, found by the position stored on tap.
            adapter.notifyItemChanged(selectedPosition);
            setResult(RESULT_OK);
        }
    }
}

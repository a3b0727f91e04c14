/*
 * Lists videos cached in CacheVideoManager and lets the user pause, resume, restart, play or
 * delete them, keeping one download running at a time. initData runs CachedVideoLoader on an io
 * thread and delivers to CachedVideoListCallback on the main thread. Clicks and onResume then read
 * each row's FileDownloader status and call DownloadManager2. Each row is one of three kinds,
 * marked by which of downloadingVideo, taskVideos or downloadedVideo is set. The static accessors
 * give the loader, callbacks and network receiver a way into this activity's state.
 */
package com.norrevex.android.course.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.course.R;
import com.norrevex.android.database.CacheVideo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.CachedVideoListAdapter;
import unnamed.CachedVideoCallback;
import unnamed.CachedVideoListCallback;
import unnamed.CachedVideoLoader;
import unnamed.CacheVideoManager;
import unnamed.DialogUtils2;
import com.liulishuo.filedownloader.FileDownloader;
import unnamed.DownloadManager2;
import unnamed.Logger2;
import unnamed.CachedVideoNetworkReceiver;
import unnamed.NetworkUtils2;
import unnamed.ToastUtils;
import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * 已缓存视频列表，显示当前已下载好的视频，提供点击跳转视频播放功能。
 */
public class CachedVideoListActivity extends BaseVideoListActivity {
    /**
     * CachedVideoListCallback refills this same list on the main thread with the rows that
     * buildItems made, so the list handed to the adapter in onActivityCreated is the one shown.
     */
    public List<CachedVideoListAdapter.Item> items = new ArrayList<>();
    public CachedVideoListAdapter adapter;
    /**
     * Refilled by each buildItems pass with the videos that became downloading rows; onPause only
     * checks whether it is empty.
     */
    public List<CacheVideo> cacheVideos = new ArrayList<>();
    public boolean hasVideosOnPause = false;
    public boolean paused = false;
    /**
     * Set by showItemMenu and handleItemClick, and read later by the delete methods and
     * handleActivityResult, so they must still describe the row the user acted on.
     */
    public CachedVideoListAdapter.Item selectedItem;
    public int selectedPosition;
    /**
     * Starts out pointing into the inflated footer layout; handleItemClick repoints it to the
     * clicked row's own tv_hint_msg view.
     */
    public TextView footerText;
    /**
     * Set while the player or task screen is open for a result; cleared again in onResume.
     */
    public boolean waitingResult = false;

    public static CachedVideoListAdapter adapterOf(CachedVideoListActivity activity) {
        return activity.adapter;
    }

    /**
     * Entry point for CachedVideoNetworkReceiver, which passes each broadcast through to
     * onConnectivityChanged.
     */
    public static void dispatchConnectivityChanged(CachedVideoListActivity activity, Context context, Intent intent) {
        activity.onConnectivityChanged(context, intent);
    }

    public static List itemsOf(CachedVideoListActivity activity) {
        return activity.items;
    }

    public static List<CachedVideoListAdapter.Item> rebuildItems(CachedVideoListActivity activity) {
        return activity.buildItems();
    }

    public static CachedVideoListAdapter.Item selectedItemOf(CachedVideoListActivity activity) {
        return activity.selectedItem;
    }

    public static void deleteSelectedCacheVideo(CachedVideoListActivity activity) {
        activity.deleteCacheVideo();
    }

    public static void deleteRunningCacheVideoOf(CachedVideoListActivity activity, CacheVideo video) {
        activity.deleteRunningCacheVideo(video);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(R.string.cached_videos);
        // The adapter is built on the same items list the load fills later, so no new adapter is
        // needed when the data arrives.
        adapter = new CachedVideoListAdapter(this, items);
        mListView.setAdapter(adapter);
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_cached_list_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_hint_msg);
        // Registered before the first load and unregistered in onDestroy, so the pair spans the
        // activity's whole life.
        registerNetworkReceiver();
        try {
            initData();
        } catch (Exception e) {

        }
    }

    public void initData() {
        showLoading();
        // Each call starts a new subscription; rows arrive on the main thread after the current
        // main-thread work, such as onResume, has finished.
        Observable.create(new CachedVideoLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CachedVideoListCallback(this));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            handleItemClick(view, position);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            showItemMenu(position);
        } catch (Exception e) {

        }

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            handleActivityResult(requestCode, resultCode, data);
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        // The reload started here delivers its rows only after this method returns, so the scan
        // below sees the adapter's current rows, not the fresh ones.
        initData();
        paused = false;
        waitingResult = false;
        super.onResume();
        boolean hasRunningTask = false;
        CacheVideo runningVideo = null;
        try {
            // Stops at the first row whose status is 3 and takes it as runningVideo. Until then it
            // remembers the first row that can be restarted: status 0 without changeStatus 1000,
            // status 6, -1 or 2, or status -2 with changeStatus 1001. Example: rows [-2 with
            // changeStatus 1000, 0 with changeStatus 5] skip the first and pick the second, and
            // with no status 3 row it is started.
            for (CachedVideoListAdapter.Item item : adapter.getData()) {
                if (item.downloadingVideo == null) continue;
                CacheVideo video = item.downloadingVideo;
                byte status = FileDownloader.getImpl().getStatus(video.downloadId, video.path);
                if (status == 3) {
                    hasRunningTask = true;
                    runningVideo = video;
                    break;
                }
                if ((status == 0 && video.changeStatus != 1000) || status == 6 || status == -1 || status == 6 || status == 2 || (status == -2 && video.changeStatus == 1001)) {
                    if (runningVideo == null) runningVideo = video;
                }
            }
        } catch (Exception e) {

        }
        // Both branches restart the same runningVideo and differ only in logging, so at most one
        // startDownload happens per resume.
        if (!hasRunningTask && runningVideo != null) {
            try {
                DownloadManager2.getInstance().startDownload(runningVideo.url, runningVideo.path);
            } catch (Exception e) {
                Logger2.log("cachedVideoListActivity() Exception:" + e.getMessage());
            }
        } else if (hasRunningTask && runningVideo != null) {
            try {
                DownloadManager2.getInstance().startDownload(runningVideo.url, runningVideo.path);
            } catch (Exception e) {

            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        paused = true;
        // Records whether the last load had any downloading rows.
        hasVideosOnPause = !cacheVideos.isEmpty();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The adapter's download listener must come off the DownloadManager2 singleton here;
        // otherwise that singleton would keep calling into a destroyed screen.
        DownloadManager2.getInstance().removeListener(adapter.getDownloadListener());
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }


    /**
     * 弹出确认删除对话框
     */
    public final void showItemMenu(int position) {
        // The hint follows the same priority as clicks: downloading, then downloaded, then a task
        // group. A row with none of the three keeps an empty hint.
        selectedItem = adapter.getItem(position);
        selectedPosition = position;
        String hint = "";
        if (selectedItem.downloadingVideo != null) {
            hint = getString(R.string.confirm_delete_video);
        } else if (selectedItem.downloadedVideo != null) {
            hint = getString(R.string.confirm_delete_course_video);
        } else if (selectedItem.taskVideos != null) {
            hint = getString(R.string.delete_task_all_videos);
        }
        DialogUtils2.showConfirmDialog(this, hint, new CachedVideoCallback(this));
    }

    //遍历cacheVideos删除视频
    public final void deleteCacheVideo() {
        showLoading();
        // This local list shadows the cacheVideos field, which is left unchanged.
        List<CacheVideo> cacheVideos = new ArrayList<>();
        // Only downloadedVideo or taskVideos feed the loop; a downloading row adds nothing, so for
        // it only the row is removed.
        if (selectedItem.downloadedVideo != null) {
            cacheVideos.add(selectedItem.downloadedVideo);
        } else if (selectedItem.taskVideos != null) {
            cacheVideos.addAll(selectedItem.taskVideos);
        }
        for (CacheVideo cacheVideo : cacheVideos) {
            // File.delete returns false without throwing when the file is already gone, and the
            // database record is still deleted.
            new File(cacheVideo.path).delete();
            CacheVideoManager.getInstance().delete(cacheVideo.id);
        }
        adapter.getData().remove(selectedItem);
        adapter.notifyDataSetChanged();
        updateStorageInfo();
        if (adapter.getData().isEmpty()) {
            showNoDataView(R.string.none_records);
        } else {
            // Calling onResume here reloads the list and restarts a queued download, as on a
            // normal return to the screen.
            onResume();
        }
        hideLoading();
    }

    // 根据数据库中的数据和下载界面去整合成对应的数据组；
    public final synchronized List<CachedVideoListAdapter.Item> buildItems() {
        // The rows go to a new list, off the main thread; loads that overlap (a result and onResume)
        // take turns over cacheVideos, as each runs on its own background thread.
        List<CachedVideoListAdapter.Item> items = new ArrayList<>();
        cacheVideos.clear();
        List<CacheVideo> tmpCacheVideos = CacheVideoManager.getInstance().getAll();
        List<CacheVideo> videos = new ArrayList<>();
        List<CacheVideo> taskVideos = new ArrayList<>();
        List<List<CacheVideo>> taskVideosList = new ArrayList<>();
        List<CacheVideo> independentVideos = new ArrayList<>();

        // Statuses 2, 3, 0 and -2 make downloading rows, status 1 goes on to task grouping, and
        // any other status is left out. Example: A (3), B (1, task 7), C (1, task 7), D (1, task
        // 0) gives [A downloading, one group with B and C, D downloaded]. Downloading rows come
        // first, then groups in order of first appearance, then single videos.
        for (CacheVideo cacheVideo : tmpCacheVideos) {
            if (cacheVideo.downloadStatus == 2
                || cacheVideo.downloadStatus == 3
                || cacheVideo.downloadStatus == 0
                || cacheVideo.downloadStatus == -2) {
                videos.add(cacheVideo);
            } else if (cacheVideo.downloadStatus == 1) {
                taskVideos.add(cacheVideo);
            }
        }
        if (!videos.isEmpty()) {
            for (CacheVideo cacheVideo : videos) {
                CachedVideoListAdapter.Item ca = new CachedVideoListAdapter.Item();
                ca.downloadingVideo = cacheVideo;
                items.add(ca);
            }
            cacheVideos.addAll(videos);
        }
        //有任务Id的视频按任务分组
        if (!taskVideos.isEmpty()) {
            for (CacheVideo cacheVideo : taskVideos) {
                // Only a positive taskId is grouped; 0 or a negative id becomes its own downloaded
                // row.
                if (cacheVideo.taskId > 0) {
                    if (taskVideosList.isEmpty()) {
                        List<CacheVideo> uaList = new ArrayList<>();
                        uaList.add(cacheVideo);
                        taskVideosList.add(uaList);
                    } else {
                        boolean hasTask = false;
                        // Groups are matched by their first element's taskId, so each group only
                        // ever holds videos that share one taskId.
                        for (List<CacheVideo> uaVideoList : taskVideosList) {
                            if (uaVideoList.get(0).taskId == cacheVideo.taskId) {
                                hasTask = true;
                                uaVideoList.add(cacheVideo);
                                break;
                            }
                        }
                        if (!hasTask) {
                            List<CacheVideo> uaList = new ArrayList<>();
                            uaList.add(cacheVideo);
                            taskVideosList.add(uaList);
                        }
                    }
                } else {
                    independentVideos.add(cacheVideo);
                }
            }
        }
        if (!taskVideosList.isEmpty()) {
            for (List<CacheVideo> uaVideoList : taskVideosList) {
                CachedVideoListAdapter.Item ca = new CachedVideoListAdapter.Item();
                ca.taskVideos = uaVideoList;
                items.add(ca);
            }
        }
        if (!independentVideos.isEmpty()) {
            for (CacheVideo independentVideo : independentVideos) {
                CachedVideoListAdapter.Item ca = new CachedVideoListAdapter.Item();
                ca.downloadedVideo = independentVideo;
                items.add(ca);
            }
        }
        return items;
    }

    //获取网络连接变化状态
    public BroadcastReceiver networkReceiver = new CachedVideoNetworkReceiver(this);

    public final void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only CONNECTIVITY_ACTION is registered, and onConnectivityChanged checks the action
        // again.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }


    public final void onConnectivityChanged(Context context, Intent intent) {
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){//判断是否为WiFi并且处于下载中
            boolean isWifi = NetworkUtils2.isWifi(this);
            boolean hasRunningTask = false;
            for (CachedVideoListAdapter.Item item : adapter.getData()) {
                if (item.downloadingVideo != null) {
                    byte status = FileDownloader.getImpl().getStatus(item.downloadingVideo.downloadId, item.downloadingVideo.path);
                    if (status == 3) {
                        hasRunningTask = true;
                        break;
                    }
                }
            }
            // Only the Wi-Fi check decides what the user sees: each connectivity broadcast while
            // off Wi-Fi shows a long toast, whatever the downloads are doing.
            if (!isWifi){
                Toast.makeText(this, "当前网络为非Wifi环境", Toast.LENGTH_LONG).show();
            }
        }
    }

    //根据已下载列表中视频或任务列表对应显示不同的界面
    public final void handleItemClick(View view, int position) {
        selectedItem = adapter.getItem(position);
        selectedPosition = position;
        // Returns null if the clicked row has no tv_hint_msg view.
        footerText = (TextView) view.findViewById(R.id.tv_hint_msg);
        if (selectedItem.downloadingVideo != null) {
            CacheVideo video = selectedItem.downloadingVideo;
            byte status = FileDownloader.getImpl().getStatus(video.downloadId, video.path);
            int changeStatus = video.changeStatus;
            boolean hasRunningTask = false;
            List<CacheVideo> allCacheVideos = CacheVideoManager.getInstance().getAll();
            for (CacheVideo everyVideo : allCacheVideos) {
                if (everyVideo.downloadId == video.downloadId)
                    hasRunningTask = true;
            }
            // Status 3: pause this download, then start the first other row that is waiting,
            // meaning status 0 without changeStatus 1000 or status -2 with changeStatus 1001, so
            // one queued download takes over.
            if (status == 3) {
                FileDownloader.getImpl().pause(video.downloadId);
                for (CachedVideoListAdapter.Item item : adapter.getData()) {
                    if (item.downloadingVideo != null) {
                        CacheVideo item1 = item.downloadingVideo;
                        byte status1 = FileDownloader.getImpl().getStatus(item1.downloadId, item1.path);
                        if ((status1 == 0 && item1.changeStatus != 1000) || (status1 == -2 && item1.changeStatus == 1001)) {
                            if (item1.downloadId != video.downloadId) {
                                DownloadManager2.getInstance().startDownload(item1.url, item1.path);
                                break;
                            }
                        }
                    }
                }
            } else if ((status == -2 && changeStatus != 1001) || (status == 0 && changeStatus == 1000)) {
                boolean isRuning = false;
                for (CachedVideoListAdapter.Item item : adapter.getData()) {
                    if (item.downloadingVideo != null) {
                        byte status1 = FileDownloader.getImpl().getStatus(item.downloadingVideo.downloadId, item.downloadingVideo.path);
                        if (status1 == 3) {
                            isRuning = true;
                            break;
                        }
                    }
                }
                if (isRuning) {
                    DownloadManager2.getInstance().start(video.url, video.path);
                    CacheVideoManager.getInstance().updateStatus(video.downloadId, video.bytes, 0);
                    CachedVideoListAdapter.Item update = selectedItem;
                    update.downloadingVideo.changeStatus = 1001;
                    adapter.setData(selectedPosition, update);
                    allCacheVideos = CacheVideoManager.getInstance().getAll();
                    for (CacheVideo everyVideo : allCacheVideos) {
                        if (everyVideo.downloadId == video.downloadId)
                            hasRunningTask = true;
                    }
                } else {
                    try {
                        DownloadManager2.getInstance().startDownload(video.url, video.path);
                    } catch (Exception e) {

                    }
                }
            } else if ((status == 0 && changeStatus != 1000) || (status == -2 && changeStatus == 1001)) {
                CacheVideoManager.getInstance().updateStatus(video.downloadId, video.bytes, -2);
                CachedVideoListAdapter.Item update = selectedItem;
                // Setting changeStatus to 1000 before the search below keeps this row out of the
                // waiting rows it picks from.
                update.downloadingVideo.changeStatus = 1000;
                adapter.setData(selectedPosition, update);
                allCacheVideos = CacheVideoManager.getInstance().getAll();
                for (CacheVideo everyVideo : allCacheVideos) {
                    if (everyVideo.downloadId == video.downloadId)
                        hasRunningTask = true;
                }
                DownloadManager2.getInstance().pause(video.downloadId);
                boolean isRuning = false;
                for (CachedVideoListAdapter.Item item : adapter.getData()) {
                    if (item.downloadingVideo != null) {
                        byte status1 = FileDownloader.getImpl().getStatus(item.downloadingVideo.downloadId, item.downloadingVideo.path);
                        if (status1 == 3) {
                            isRuning = true;
                            break;
                        }
                    }
                }
                // If pausing left nothing at status 3, the first waiting row is started in its
                // place.
                if (!isRuning) {
                    for (CachedVideoListAdapter.Item item : adapter.getData()) {
                        if (item.downloadingVideo != null) {
                            CacheVideo item1 = item.downloadingVideo;
                            byte status1 = FileDownloader.getImpl().getStatus(item1.downloadId, item1.path);
                            if ((status1 == 0 && item1.changeStatus != 1000) || (status1 == -2 && item1.changeStatus == 1001)) {
                                DownloadManager2.getInstance().startDownload(item1.url, item1.path);
                                break;
                            }
                        }

                    }
                }
            } else if (status != -3) {
                // Status 6 is restarted from scratch (pause, cancel, remove, start), but only when
                // no other row is at status 3.
                if (status == 6) {
                    boolean isRunning = false;
                    for (CachedVideoListAdapter.Item item : adapter.getData()) {
                        if (item.downloadingVideo != null) {
                            CacheVideo item1 = item.downloadingVideo;
                            byte status1 = FileDownloader.getImpl().getStatus(item1.downloadId, item1.path);
                            if (status1 == 3) {
                                isRunning = true;
                                break;
                            }
                        }
                    }
                    if (!isRunning) {
                        try {
                            DownloadManager2.getInstance().pause(video.downloadId);
                            DownloadManager2.getInstance().cancel(video.downloadId);
                            DownloadManager2.getInstance().remove(video.downloadId);
                            DownloadManager2.getInstance().startDownload(video.url, video.path);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // For any other status, the first row at status 3 is paused before this row
                    // starts, keeping a single active download.
                    for (CachedVideoListAdapter.Item item : adapter.getData()) {
                        if (item.downloadingVideo != null) {
                            CacheVideo item1 = item.downloadingVideo;
                            byte status1 = FileDownloader.getImpl().getStatus(item1.downloadId, item1.path);
                            if (status1 == 3) {
                                FileDownloader.getImpl().pause(item1.downloadId);
                                break;
                            }
                        }

                    }
                    try {
                        DownloadManager2.getInstance().startDownload(video.url, video.path);
                    } catch (Exception e) {

                    }
                }
            } else {
                // Status -3 leads to no download call; the list is rebuilt from the database.
                initData();
            }
            // Redraws rows whose changeStatus was changed in memory above.
            adapter.notifyDataSetChanged();
        } else if (selectedItem.downloadedVideo != null) {
            File file = new File(selectedItem.downloadedVideo.path);
            // A missing file shows a toast and returns before waitingResult is set.
            if (!file.exists()) {
                ToastUtils.showToast(com.norrevex.android.course.R.string.video_not_found);
                return;
            }
            waitingResult = true;
            // Request code 11 matches the progress handling in handleActivityResult.
            VideoPlayerActivity.startForResult(this, selectedItem.downloadedVideo, 11);
        } else if (selectedItem.taskVideos != null) {
            waitingResult = true;
            Intent intent = new Intent(this, TaskCachedVideoListActivity.class);
            // The group's list is passed as a Serializable extra; request code 1 triggers a reload
            // when the result is RESULT_OK.
            intent.putExtra("cache_video_list", (Serializable) selectedItem.taskVideos);
            startActivityForResult(intent, 1);
        }
    }

    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // Copies playback progress into the in-memory video of selectedItem, so selectedItem
            // must still be the row that opened the player. A missing extra reads as 0.
            selectedItem.downloadedVideo.maxPosition = data.getIntExtra("max_position", 0);
            selectedItem.downloadedVideo.position = data.getIntExtra("position", 0);
            selectedItem.downloadedVideo.duration = data.getIntExtra("duration", 0);
            // Redraws only the row at selectedPosition, not the whole list.
            adapter.notifyItemChanged(selectedPosition);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    //删除当前视频文件
    public final void deleteRunningCacheVideo(CacheVideo cacheVideo) {
        showLoading();
        // Clears FileDownloader's data for this id and path and deletes the database record before
        // the DownloadManager2 task is cancelled, paused and removed.
        FileDownloader.getImpl().clear(cacheVideo.downloadId, cacheVideo.path);
        CacheVideoManager.getInstance().delete(cacheVideo.id);
        DownloadManager2.getInstance().cancel(cacheVideo.downloadId);
        DownloadManager2.getInstance().pause(cacheVideo.downloadId);
        DownloadManager2.getInstance().remove(cacheVideo.downloadId);
        // Removes selectedItem rather than a row looked up by cacheVideo, so the caller must pass
        // the selected row's video.
        adapter.getData().remove(selectedItem);
        updateStorageInfo();
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            // An empty list shows the no-tasks message; otherwise onResume reloads and restarts a
            // waiting download.
            showNoDataView(R.string.none_tasks);
        } else {
            onResume();
        }
        hideLoading();
    }
}

/*
 * Holds one shared cache-download dialog and its state. show() marks each pending video from the
 * stored cache records, then builds a full-width dialog at the bottom of the screen with free
 * storage, a count badge, the video list and listeners that are given this helper. bindItem()
 * starts one video's download: it builds a per-user file path, stores a cache record, hands that
 * record to DownloadManager2 and registers a callback that is kept in callbacks. show() must run
 * before bindItem, because bindItem reads the adapter and task that show sets. The static
 * pass-through methods let other classes reach these fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.norrevex.android.MTApp;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.PendingCacheVideo;
import com.norrevex.android.model.R;
import com.norrevex.android.model.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheDialogHelper {

    public Activity activity;
    public Dialog dialog;
    /**
     * Download callbacks added by bindItem; the list is cleared at the start of each show() so
     * callbacks from an earlier dialog are not kept.
     */
    public List<DownloadTask2> callbacks = new ArrayList<>();
    /**
     * Task for the current dialog, or null; it selects the task_ or course_ file prefix and fills
     * the task fields of each cache record.
     */
    public Task task;
    public long lastUpdate;
    public boolean canceled;
    public CachedVideoAdapter adapter;


    public static CacheDialogHelper instance;

    public static String getFilePath(CacheDialogHelper helper, int videoId) {
        return helper.buildFilePath(videoId);
    }

    public static Dialog getDialog(CacheDialogHelper helper) {
        return helper.dialog;
    }

    public static List getCallbacks(CacheDialogHelper helper) {
        return helper.callbacks;
    }

    public static long getLastUpdate(CacheDialogHelper helper) {
        return helper.lastUpdate;
    }

    public static Activity getActivity(CacheDialogHelper helper) {
        return helper.activity;
    }

    public static CachedVideoAdapter getAdapter(CacheDialogHelper helper) {
        return helper.adapter;
    }

    public static void bindItem(CacheDialogHelper helper, TextView view, Map behaviors, int position) {
        helper.bindItem(view, behaviors, position);
    }

    public static long setLastUpdate(CacheDialogHelper helper, long lastUpdate) {
        helper.lastUpdate = lastUpdate;
        return lastUpdate;
    }

    /**
     * Lazily creates the single helper on the first call and returns the same object afterwards,
     * so its fields persist from one dialog to the next.
     */
    public static final CacheDialogHelper getInstance() {
        if (instance == null) {
            instance = new CacheDialogHelper();
        }
        return instance;
    }

    public void show(Activity activity, List<PendingCacheVideo> videos, Task task,
                     final Callback callback) {
        this.activity = activity;
        this.task = task;
        // These are reset on every call because the same helper object is reused across show()
        // calls.
        canceled = false;
        callbacks.clear();

        final Map<Integer, Integer> behaviors = new HashMap<>();
        List<CacheVideo> caches = CacheVideoManager.getInstance().getAll();
        Logger2.log("CacheDialogHelper<缓存>查询 size=" + caches.size());
        int s = 0;
        // 修改下载状态
        for (PendingCacheVideo pv : videos) {
            // Each pending video takes its state from the first cache record with the same video
            // id. Stored status 1 sets it to 2, stored status 2 sets it to 1 and adds to s, and
            // any other status leaves it as is. If two of the matched records have status 2, s
            // ends at 2 and the badge shows "2".
            for (CacheVideo cv : caches) {
                if (cv.videoId == pv.id) {
                    if (cv.downloadStatus == 1) {
                        pv.status = 2;
                    } else if (cv.downloadStatus == 2) {
                        pv.status = 1;
                        s++;
                    }
                    break;
                }
            }
        }
        dialog = new Dialog(activity, R.style.no_title_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_cache_dialog_view, null);
        final TextView remainingStorage = (TextView) view.findViewById(R.id.cache_text1);
        final long freeSpace = NetworkUtils2.getAvailableStorage();
        remainingStorage.setText(activity.getString(R.string.text_base_video_list) + CommonUtils.formatFileSize(freeSpace));

        final TextView count = (TextView) view.findViewById(R.id.count);
        // The count badge is shown only when at least one video was counted; with none it is
        // removed from the layout.
        if (s > 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(s + "");
        } else {
            count.setVisibility(View.GONE);
        }
        final ListView listView = (ListView) view.findViewById(R.id.listview);
        adapter = new CachedVideoAdapter(videos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CacheItemClickListener(this, videos, activity, freeSpace, count, remainingStorage, behaviors));
        view.findViewById(R.id.close).setOnClickListener(new DismissClickListener5(this));
        view.findViewById(R.id.ok).setOnClickListener(new CourseDialogClickListener(this, activity));
        dialog.setOnDismissListener(new CacheDialogDismissListener(this, callback));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The dialog fills the screen width and the screen height less the status bar; a 1920 px
        // tall screen with a 72 px bar gives 1848 px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels,
                dm.heightPixels - NetworkUtils2.getStatusBarHeight(activity));
        dialog.setContentView(view, params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim);
        dialog.show();
    }

    public final void bindItem(TextView view, Map<Integer, Integer> behaviors, final int position) {
        // Reads the row from the adapter set in show(), so position must be within its data.
        // Without a task, the record gets id 0, a null title and a count of 0.
        final PendingCacheVideo item = adapter.getData().get(position);
        int taskId = 0;
        int videoCount = 0;
        String taskTitle = null;
        if (this.task != null) {
            taskId = task.id;
            taskTitle = task.title;
            videoCount = task.videoCount;
        }

        //开始下载视频
        String localPath = this.buildFilePath(item.id);
        // The download id is derived from the url and the path, so the same video for the same
        // user and mode keeps the same id.
        int downloader = FileDownloadUtils.generateId(item.url, localPath);
        long insertId = CacheVideoManager.getInstance().insert(item.id, item.title, item.cover, item.url, localPath,
                item.bytes, taskId, taskTitle, videoCount, downloader, MTApp.getInstance().getUserId());
        // The record is looked up again by url and path, and that object, not the insert id, is
        // what the download manager receives.
        CacheVideo cv = CacheVideoManager.getInstance().findByUrlAndPath(item.url, localPath);

        DownloadManager2.getInstance().addVideo(cv);
        Logger2.log("CacheDialogHelper 插入缓存中 insertId=" + insertId);
        DownloadTask2 callback = new CacheDownloadCallback(this, downloader, behaviors, view, item, position);

        DownloadManager2.getInstance().addListener(callback);
        DownloadManager2.getInstance().start(item.url, localPath);
        // Keeping the callback here is what lets getCallbacks return it to other classes.
        callbacks.add(callback);

        HttpUtils.getInt(item.url, new ProgressTextUpdater(this, view));
    }

    public final String buildFilePath(int videoId) {
        // The file is named by mode, user id and video id. With user 7 and video 12 the path is
        // videoDir + task_7_12.mp4 when a task is set, and videoDir + course_7_12.mp4 otherwise.
        String fileName = task != null ?
                "task_" + MTApp.getInstance().getUserId() + "_" + videoId : "course_" + MTApp.getInstance().getUserId() + "_" + videoId;
        return MTApp.getInstance().videoDir + fileName + ".mp4";
    }

    public interface Callback {
        void onDismissed();
    }

}

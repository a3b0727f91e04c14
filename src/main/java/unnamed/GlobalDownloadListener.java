/*
 * A single object receives the download events for every task. Each callback forwards the event to
 * the per-task listeners in the owning DownloadManager2 whose taskId equals the task's id.
 * onCompleted also updates the manager's video and task lists, starts the next waiting task, and
 * removes the finished task's listeners. The speed field carries the latest progress value into
 * the cache-video records written on pause and on completion.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norrevex.android.database.CacheVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * One listener for all download tasks. It fans each event out to the per-task listeners whose
 * taskId matches the task id. Every handler catches exceptions, so a failure part way skips the
 * rest of that handler.
 */
public class GlobalDownloadListener extends DownloadTask2 {
    /**
     * One value shared by all tasks: the totalBytes of the most recent onProgress from any task,
     * which is what markPaused and markCompleted record.
     */
    public int speed;
    public final DownloadManager2 owner;

    public GlobalDownloadListener(DownloadManager2 owner) {
        this.owner = owner;
    }

    @Override public void onPaused(BaseDownloadTask task, int downloadId, int totalBytes) {
        try {
            Logger2.debug("全局回调 paused() downloadId=" + task.getId());
            for (DownloadTask2 listener : (List<DownloadTask2>) DownloadManager2.getListeners(owner)) {
                if (listener.taskId == task.getId()) {
                    listener.onPaused(task, downloadId, totalBytes);
                }
            }
            CacheVideoManager.getInstance().markPaused(task.getId(), speed);
        } catch (Exception e) {}
    }

    @Override public void onCompleted(BaseDownloadTask task) {
        try {
            Logger2.debug("全局回调 completed() ------------------------执行开始------------------------ downloadId=" + task.getId());
            // 任务执行成功从list中移除
            CacheVideo video = owner.findVideo(task.getId());
            DownloadManager2.getVideos(owner).remove(video);
            CacheVideoManager.getInstance().markCompleted(task.getId(), speed);
            // index stays 0 when the task is not in the list. Example: for tasks [A, B, C] where B
            // finishes, index is 1, and 1 < 2 lets the scan below run.
            int index = 0;
            for (int i = 0; i < DownloadManager2.getTasks(owner).size(); i++) {
                if (((BaseDownloadTask) DownloadManager2.getTasks(owner).get(i)).getId() == task.getId()) {
                    index = i;
                    break;
                }
            }
            // 查看是够有下一个
            if (index >= 0 && index < DownloadManager2.getTasks(owner).size() - 1) {
                BaseDownloadTask next = null;
                // The scan starts at the finishing task's own position and starts the first task
                // there or later whose status is 0.
                for (int i = index; i < DownloadManager2.getTasks(owner).size(); i++) {
                    BaseDownloadTask tmp = (BaseDownloadTask) DownloadManager2.getTasks(owner).get(i);
                    if (tmp.getStatus() == 0) {
                        next = tmp;
                        break;
                    }
                }
                if (next != null) {
                    next.start();
                    Logger2.debug("全局回调 completed() 下一个任务-启动");
                }
            } else {
                Logger2.debug("全局回调 completed() 下一个任务-不存在");
            }
            // The task is removed only after the next-task search, so the index found above
            // matched the list it was used on.
            DownloadManager2.getTasks(owner).remove(task);
            // 对应当前taskId的任务执行完成回调
            for (DownloadTask2 listener : new ArrayList<DownloadTask2>((List<DownloadTask2>) DownloadManager2.getListeners(owner))) {
                if (listener.taskId == task.getId()) {
                    try {
                        listener.onCompleted(task);
                    } catch (Exception e) {
                        Logger2.debug("全局回调 completed() listener error downloadId=" + task.getId() + " " + e);
                    }
                }
            }
            // taskId任务执行完成后，销毁掉当前taskId的监听
            List<DownloadTask2> list = new ArrayList<>();
            // Matching listeners are collected first and removed with a single removeAll, because
            // removing inside this for-each would throw ConcurrentModificationException.
            for (DownloadTask2 listener : (List<DownloadTask2>) DownloadManager2.getListeners(owner)) {
                if (listener.taskId == task.getId()) {
                    list.add(listener);
                }
            }
            DownloadManager2.getListeners(owner).removeAll(list);
            Logger2.debug("全局回调 completed() ------------------------执行完毕------------------------");
        } catch (Exception e) {
            Logger2.debug("全局回调 completed() error downloadId=" + task.getId() + " " + e);
        }
    }

    @Override public void onStarted(BaseDownloadTask task) {
        Logger2.debug("全局回调 started() downloadId=" + task.getId());
    }

    @Override public void onProgress(BaseDownloadTask task, int downloadId, int totalBytes) {
        try {
            this.speed = totalBytes; // onCompleted() 需要用
            for (DownloadTask2 listener : (List<DownloadTask2>) DownloadManager2.getListeners(owner)) {
                if (listener.taskId == task.getId()) {
                    listener.onProgress(task, downloadId, totalBytes);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * The error is only forwarded. The task stays in the manager's lists and no next task is
     * started here.
     */
    @Override public void onError(BaseDownloadTask task, Throwable e) {
        try {
            Logger2.debug("全局回调 error() downloadId=" + task.getId() + " " + e.getMessage());
            for (DownloadTask2 listener : (List<DownloadTask2>) DownloadManager2.getListeners(owner)) {
                if (listener.taskId == task.getId()) {
                    listener.onError(task, e);
                }
            }
        } catch (Exception e2) {}
    }
}

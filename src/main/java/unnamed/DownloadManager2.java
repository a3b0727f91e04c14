package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.norrevex.android.MTApp;
import com.norrevex.android.database.CacheVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The queue of video downloads, run by FileDownloader one at a time: start() runs a task at once only when no
 * other queued task is running, and GlobalDownloadListener starts the next waiting one when a task completes.
 * A task's id is FileDownloadUtils.generateId(url, path), the downloadId of its cache_video row.
 */
public class DownloadManager2 {

    public static DownloadManager2 instance;

    public final List<BaseDownloadTask> tasks = new ArrayList<>();
    public final List<DownloadTask2> listeners = new CopyOnWriteArrayList<>();
    public final List<CacheVideo> videos = new ArrayList<>();
    public final GlobalDownloadListener globalListener = new GlobalDownloadListener(this);

    public DownloadManager2() {
        FileDownloader.getImpl().addServiceConnectListener(new DownloadServiceConnectListener(MTApp.getInstance()));
    }

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    public static List getListeners(DownloadManager2 manager) {
        return manager.listeners;
    }

    public static List getTasks(DownloadManager2 manager) {
        return manager.tasks;
    }

    public static List getVideos(DownloadManager2 manager) {
        return manager.videos;
    }

    public CacheVideo findVideo(int downloadId) {
        for (CacheVideo video : videos) {
            if (video.downloadId == downloadId) {
                return video;
            }
        }
        return null;
    }

    public final BaseDownloadTask findTask(int downloadId) {
        for (BaseDownloadTask task : tasks) {
            if (task.getId() == downloadId) {
                return task;
            }
        }
        return null;
    }

    public List<CacheVideo> getDownloadingVideos() {
        return videos;
    }

    public void addVideo(CacheVideo video) {
        if (video != null && findVideo(video.downloadId) == null) {
            videos.add(video);
        }
    }

    public void addListener(DownloadTask2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadTask2 listener) {
        listeners.remove(listener);
    }

    /**
     * Queues the download; it starts now only when no other queued task is running. Else it waits
     * behind the others, reset if it ran before (a resumed one), so that GlobalDownloadListener
     * starts it in its turn.
     */
    public void start(String url, String path) {
        BaseDownloadTask task = queue(url, path);
        for (BaseDownloadTask other : tasks) {
            if (other != task && other.isRunning()) {
                tasks.remove(task);
                tasks.add(task);
                if (task.isUsing()) {
                    task.reuse();
                }
                return;
            }
        }
        run(task);
    }

    /**
     * Starts (or resumes) the download now.
     */
    public void startDownload(String url, String path) {
        run(queue(url, path));
    }

    public final BaseDownloadTask queue(String url, String path) {
        BaseDownloadTask task = findTask(FileDownloadUtils.generateId(url, path));
        if (task == null) {
            task = FileDownloader.getImpl().create(url).setPath(path).setListener(globalListener);
            tasks.add(task);
        }
        return task;
    }

    public final void run(BaseDownloadTask task) {
        if (task.isRunning()) {
            return;
        }
        // A task that has run before (paused, failed) is reset before it starts again.
        if (task.isUsing()) {
            task.reuse();
        }
        task.start();
    }

    public void pause(int downloadId) {
        FileDownloader.getImpl().pause(downloadId);
    }

    /**
     * Takes the task out of the queue.
     */
    public void cancel(int downloadId) {
        BaseDownloadTask task = findTask(downloadId);
        if (task != null) {
            task.pause();
            tasks.remove(task);
        }
    }

    /**
     * Forgets the video and the listeners of the task.
     */
    public void remove(int downloadId) {
        videos.remove(findVideo(downloadId));
        List<DownloadTask2> list = new ArrayList<>();
        for (DownloadTask2 listener : listeners) {
            if (listener.taskId == downloadId) {
                list.add(listener);
            }
        }
        listeners.removeAll(list);
    }

    /**
     * Queues every cache_video row of the current user that is not downloaded yet.
     */
    public void startAll() {
        for (CacheVideo video : CacheVideoManager.getInstance().getAll()) {
            if (video.downloadStatus != 1) {
                addVideo(video);
                start(video.url, video.path);
            }
        }
    }

    /**
     * Pauses the queued downloads and empties the queue.
     */
    public void stopAll() {
        for (BaseDownloadTask task : tasks) {
            task.pause();
        }
        tasks.clear();
    }

    /**
     * As stopAll, and forgets the videos and listeners too (the user leaves).
     */
    public void cancelAll() {
        stopAll();
        videos.clear();
        listeners.clear();
    }
}

/*
 * Adapts FileDownloader's protected callbacks to public on* methods that subclasses override, all
 * empty by default. started, progress, completed, paused and error pass through to their
 * counterparts, while pending and warn are swallowed. taskId ties a listener to one task's id; the
 * no-argument constructor leaves it 0.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * A listener of FileDownloader tasks. DownloadManager2 sets its GlobalDownloadListener on every task and
 * hands each event on to the listeners whose taskId is the task's id.
 */
public abstract class DownloadTask2 extends FileDownloadListener {
    /**
     * DownloadManager2.remove compares this with the removed task's id, so a listener built
     * without an id matches only id 0.
     */
    public int taskId;

    public DownloadTask2() {
    }

    public DownloadTask2(int taskId) {
        this.taskId = taskId;
    }

    public void onStarted(BaseDownloadTask task) {
    }

    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    public void onCompleted(BaseDownloadTask task) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void started(BaseDownloadTask task) {
        onStarted(task);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onPaused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}

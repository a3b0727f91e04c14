package unnamed;

import java.io.File;

import rx.Subscriber;

public class FileDownloadCallback2 implements HttpUtils.DownloadListener2 {
    public final SaveImageOnSubscribe lock;
    public final Subscriber emitter;
    public final File path;

    /**
     * A failed download emits nothing; the saving mark is cleared, so another save can start.
     */
    @Override
    public void onFail() {
        if (lock.activity != null) {
            lock.activity.saveInProgress = false;
        } else if (lock.clockActivity != null) {
            lock.clockActivity.imageSaving = false;
        } else {
            lock.webActivity.saveInProgress = false;
        }
    }

    @Override
    public void onSuccess() {
        emitter.onNext(path.getAbsolutePath());
    }

    @Override
    public void onProgress(int progress) {

    }

    /**
     * 文件下载回调，下载成功后发出文件路径
     *
     * @param lock    SaveImageOnSubscribe
     * @param emitter 接收文件路径
     * @param path    下载文件
     */
    public FileDownloadCallback2(SaveImageOnSubscribe lock, Subscriber emitter, File path) {
        this.lock = lock;
        this.emitter = emitter;
        this.path = path;
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloadConnectListener;

/**
 * Tells the video lists (BaseVideoListActivity) when FileDownloader's service connects or disconnects, so
 * that they show the download states again.
 */
public class DownloadServiceConnectListener extends FileDownloadConnectListener {
    public final Context context;

    public DownloadServiceConnectListener(Context context) {
        this.context = context;
    }

    @Override
    public void connected() {
        context.sendBroadcast(new Intent("com.norrevex.android.file_download_connected"));
    }

    @Override
    public void disconnected() {
        context.sendBroadcast(new Intent("com.norrevex.android.file_download_disconnected"));
    }
}

/*
 * Runnable that downloads a URL into a given file and reports the result to a SloganPhotoCallback.
 */
package unnamed;

import com.norrevex.android.course.ui.SloganPhotoActivity;

import java.io.File;

public class ImageDownloadTask implements Runnable {

    public final SloganPhotoActivity activity;
    public final String url;
    public final File file;
    public final int index;
    public final String title;

    public ImageDownloadTask(SloganPhotoActivity activity, String url, File file, int index, String title) {
        this.activity = activity;
        this.url = url;
        this.file = file;
        this.index = index;
        this.title = title;
    }

    @Override
    public void run() {
        // The callback receives this whole task, so the activity, index and title are reachable
        // from the download result.
        HttpUtils.downloadFile2(url, file, new SloganPhotoCallback(this));
    }
}

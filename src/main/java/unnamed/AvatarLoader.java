/*
 * Shows an image from a URL in an ImageView without blocking the caller. load records the request
 * and starts a thread running ImageLoadRunnable. downloadFile saves the URL to a new temp file
 * with DownloadCallback4, loadNetworkImage compresses a local file and reports through
 * BitmapCallbackAdapter, and showOnUi sets a bitmap on the UI thread through ImageSetTask. The
 * static helpers let those collaborator classes read the loader's fields and run these steps.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norrevex.android.MTApp;

import java.io.File;

public class AvatarLoader {

    public Activity activity;
    public ImageView imageView;
    /**
     * Last requested URL; load uses it to ignore repeats.
     */
    public String url;
    public Callback callback;

    public interface Callback {

        public void onFinished();
    }

    public AvatarLoader() {
    }

    public static void startDownload(AvatarLoader loader) {
        loader.downloadFile();
    }

    public static Activity getActivity(AvatarLoader loader) {
        return loader.activity;
    }

    public static ImageView getImageView(AvatarLoader loader) {
        return loader.imageView;
    }

    public static Callback getCallback(AvatarLoader loader) {
        return loader.callback;
    }

    /**
     * Runs loadNetworkImage on the given local path.
     */
    public static void compressImage(AvatarLoader loader, String path) {
        loader.loadNetworkImage(path);
    }

    public static void displayBitmap(AvatarLoader loader, Bitmap bitmap) {
        loader.showOnUi(bitmap);
    }

    public void load(Activity activity, ImageView imageView, String url, Callback callback) {

        // skip reloading when the same url is requested again
        if (!CommonUtils.isEmpty(url) &&
                !CommonUtils.isEmpty(this.url) &&
                CommonUtils.isEqual(this.url, url)) {
            // A repeat of the current URL returns without storing the new activity, view or
            // callback.
            return;
        }

        this.activity = activity;
        this.imageView = imageView;
        this.url = url;
        this.callback = callback;

        new Thread(new ImageLoadRunnable(this)).start();
    }

    public final void downloadFile() {
        // Each download gets a new temp path from the application, and DownloadCallback4 receives
        // that same path.
        String tempImageLocal = MTApp.getInstance().createTempFilePath();
        File imageFile = new File(tempImageLocal);

        HttpUtils.downloadFile2(
                url,
                imageFile,
                new DownloadCallback4(this, tempImageLocal)
        );
    }

    public final void showOnUi(Bitmap bitmap) {
        // The bitmap is set through ImageSetTask on the UI thread, because views must only be
        // changed from the main thread.
        activity.runOnUiThread(new ImageSetTask(this, bitmap));
    }

    public final void loadNetworkImage(String path) {

        ImageCompressor.ImageOptions options =
                new ImageCompressor.ImageOptions();

        options.quality = 30;

        options.outputPath = MTApp.getInstance().createTempFilePath();

        ImageCompressor.getInstance().load(path).build().start(new BitmapCallbackAdapter(this));
    }
}

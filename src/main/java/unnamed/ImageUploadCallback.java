/*
 * Receives the outcome of a CompressTask. On failure it hides the host's loading view and shows a
 * toast. Otherwise it reads each output file's pixel size, hands the host one GeneratedImageFile
 * per path, then posts a single refresh to the UI thread.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.norrevex.android.course.ui.PublishCommentActivity;
import com.norrevex.android.model.GeneratedImageFile;

/**
 * The picked photos once compressed: each written file joins the comment's photo grid with its
 * size.
 */
public class ImageUploadCallback implements CompressTask.Callback {
    public final PublishCommentActivity host;

    public ImageUploadCallback(PublishCommentActivity activity) {
        this.host = activity;
    }

    @Override
    public void onCompressed(boolean success, String[] outputPaths) {
        // A null path array is handled like a failed compress, so the loop never gets null.
        if (!success || outputPaths == null) {
            host.hideLoading();
            ToastUtils.showToast("图片处理失败");
            return;
        }
        for (String path : outputPaths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the file header: no bitmap is allocated, but outWidth
            // and outHeight are filled in. If the file can't be decoded, both stay -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            GeneratedImageFile imageFile = new GeneratedImageFile();
            imageFile.path = path;
            imageFile.width = options.outWidth;
            imageFile.height = options.outHeight;
            host.onImageChosen(imageFile);
        }
        // The refresh is posted once, after every file has been passed to the host, not once per
        // file.
        host.runOnUiThread(new PublishCommentRefreshTask(this));
    }
}

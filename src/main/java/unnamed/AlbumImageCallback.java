/*
 * Turns a successful image save into a GeneratedImageFile that holds the saved path and the
 * bitmap's width and height, then hands it to the album activity through an ImageResultRunnable. A
 * failed save produces nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.ui.AlbumActivity;

public class AlbumImageCallback implements ImageSaveCallback {
    public final AlbumActivity activity;

    public AlbumImageCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveResult(boolean success, Bitmap resultBitmap, String filePath) {
        if (success) {
            GeneratedImageFile generatedImageFile = new GeneratedImageFile();
            generatedImageFile.path = filePath;
            generatedImageFile.width = resultBitmap.getWidth();
            generatedImageFile.height = resultBitmap.getHeight();
            // runOnUiThread runs the runnable at once when already on the main thread and posts it
            // otherwise, so the activity gets the file on the UI thread either way.
            activity.runOnUiThread(new ImageResultRunnable(this, generatedImageFile));
        }
    }
}

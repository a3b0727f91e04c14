package unnamed;

import android.graphics.Bitmap;

import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.ui.base.BasePhotoActivity;

/**
 * The photo taken, once compressed: handed to the activity on the UI thread (to be cropped first
 * where the activity asks for it). A failed compression is dropped.
 */
public class ImagePickCallback implements ImageSaveCallback {
    public final BasePhotoActivity activity;

    public ImagePickCallback(BasePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveResult(boolean success, Bitmap bitmap, String filePath) {
        if (success) {
            GeneratedImageFile file = new GeneratedImageFile();
            file.path = filePath;
            file.width = bitmap.getWidth();
            file.height = bitmap.getHeight();
            activity.runOnUiThread(new GeneratedImageRunnable(this, file));
        }
    }
}

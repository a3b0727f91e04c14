/*
 * Delivers a generated image: if the activity crops after capture it starts cropping on the file
 * path, otherwise the file goes straight to onImageChosen.
 */
package unnamed;

import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.ui.base.BasePhotoActivity;

public class GeneratedImageRunnable implements Runnable {
    public final ImagePickCallback owner;
    public final GeneratedImageFile file;

    public GeneratedImageRunnable(ImagePickCallback imagePickCallback, GeneratedImageFile generatedImageFile) {
        this.owner = imagePickCallback;
        this.file = generatedImageFile;
    }

    @Override
    public void run() {
        if (BasePhotoActivity.isCropAfterCapture(this.owner.activity)) {
            BasePhotoActivity.startCrop(this.owner.activity, this.file.path);
        } else {
            this.owner.activity.onImageChosen(this.file);
        }
    }
}

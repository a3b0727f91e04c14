/*
 * Runnable that shows a loaded bitmap in the AvatarLoader's image view and then calls the loader's
 * callback, if one is set. With a null bitmap, neither the view nor the callback is touched.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageSetTask implements Runnable {
    public final AvatarLoader target;
    public final Bitmap bitmap;

    public ImageSetTask(AvatarLoader avatarLoader, Bitmap bitmap) {
        this.target = avatarLoader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (this.bitmap != null) {
            AvatarLoader.getImageView(this.target).setImageBitmap(this.bitmap);
            if (AvatarLoader.getCallback(this.target) != null) {
                AvatarLoader.getCallback(this.target).onFinished();
            }
        }
    }
}

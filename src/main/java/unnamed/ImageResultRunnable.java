/*
 * Hides the owner activity's loading indicator, then finishes that activity with RESULT_OK and the
 * generated image file under the extra "generated_image_file".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.norrevex.android.model.GeneratedImageFile;

public class ImageResultRunnable implements Runnable {
        public final AlbumImageCallback owner;
        public final GeneratedImageFile imageFile;

        public ImageResultRunnable(AlbumImageCallback owner, GeneratedImageFile imageFile) {
            this.owner = owner;
            this.imageFile = imageFile;
        }

        @Override
        public void run() {
            owner.activity.hideLoading();

            Intent data = new Intent();
            // This putExtra call compiles only because GeneratedImageFile is Parcelable or
            // Serializable.
            data.putExtra("generated_image_file", imageFile);

            owner.activity.setResult(Activity.RESULT_OK, data);
            owner.activity.finish();
        }
    }

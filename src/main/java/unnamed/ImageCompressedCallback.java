package unnamed;

import android.graphics.Bitmap;

import com.norrevex.android.ui.base.BasePhotoActivity;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * The picked avatar, once compressed, goes on to be cropped square; the crop comes back to
 * onImageChosen, which uploads it.
 */
public class ImageCompressedCallback implements ImageSaveCallback {
    public final BaseUserInfoActivity activity;

    public ImageCompressedCallback(BaseUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveResult(boolean success, Bitmap bitmap, String filePath) {
        activity.hideLoading();
        if (success) {
            BasePhotoActivity.startCrop(activity, filePath);
        }
    }
}

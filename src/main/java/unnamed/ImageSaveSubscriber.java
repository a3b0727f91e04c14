/*
 * Takes the path of a saved image and adds it to the device gallery: it inserts the file into
 * MediaStore, broadcasts a media-scan request for its file URI and shows a confirmation toast.
 * Completion and errors are ignored.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.course.ui.SloganPhotoActivity;

import java.io.FileNotFoundException;

import rx.Subscriber;

public class ImageSaveSubscriber extends Subscriber<String> {

    public final SloganPhotoActivity activity;

    public ImageSaveSubscriber(SloganPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(String path) {
        try {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "title", "description");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
        ToastUtils.showToast(R.string.toast_image_save_subscriber);
    }
}

/*
 * Last step of an image save on the course screen: puts the file into the gallery, asks the media
 * scanner to index its path, shows a toast and clears the activity's saveInProgress flag.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.course.ui.SystemCourseActivity;

import java.io.FileNotFoundException;

import rx.functions.Action1;

/**
 * Puts the downloaded image (a file path) into the gallery, tells the user, and lets another save
 * start.
 */
public class SaveImageResultAction implements Action1<String> {
    public final SystemCourseActivity activity;

    public SaveImageResultAction(SystemCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        try {
            // A missing file skips only the gallery insert; the broadcast, the toast and the flag
            // reset still run.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "title", "description");
        } catch (FileNotFoundException ignored) {
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        ToastUtils.showToast(R.string.toast_image_save_subscriber);
        activity.saveInProgress = false;
    }
}

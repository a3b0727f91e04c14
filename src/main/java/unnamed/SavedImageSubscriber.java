/*
 * Receives image file paths from an RxJava stream. For each path it inserts the image into the
 * system MediaStore, broadcasts a media-scan request for the file URI, shows a toast and clears
 * the activity's image-saving flag. If insertImage throws FileNotFoundException, the broadcast,
 * toast and flag reset still run.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.course.ui.ClockCourseActivity;

import rx.Subscriber;

import java.io.FileNotFoundException;

public class SavedImageSubscriber extends Subscriber<String> {
    public final ClockCourseActivity activity;

    public SavedImageSubscriber(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error only resets the flag; no toast or gallery broadcast happens on this path.
        ClockCourseActivity.setImageSaving(this.activity, false);
    }

    @Override
    public void onNext(String path) {

        try {
            // insertImage reads the file at path and stores it under the fixed strings "title" and
            // "description".
            MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), path, "title", "description");
        } catch (FileNotFoundException e) {
            // save failed
        }
        // update the gallery
        this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        // The toast is shown even when the insert above failed, since the exception is swallowed.
        ToastUtils.showToast(R.string.toast_image_save_subscriber);
        // The saving flag is cleared here and in onError; onCompleted leaves it unchanged.
        ClockCourseActivity.setImageSaving(this.activity, false);
    }
}

/*
 * Acts on a downloaded slogan photo according to the holder's index. Index 1 calls sendToWechat
 * with 0, index 2 calls it with 1, and index 3 saves the image to the gallery. Any other index
 * does nothing.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.course.ui.SloganPhotoActivity;

import java.io.FileNotFoundException;

public class SloganImageSaveTask implements Runnable {
    public final SloganPhotoCallback request;

    public SloganImageSaveTask(SloganPhotoCallback request) {
        this.request = request;
    }

    public void run() {
        ImageDownloadTask task = request.holder;
        if (task.index == 1) {
            SloganPhotoActivity.sendToWechat(task.activity, request.holder.title, 0);
        } else if (request.holder.index == 2) {
            SloganPhotoActivity.sendToWechat(task.activity, request.holder.title, 1);
        } else if (request.holder.index == 3) {
            try {
                // The holder's title is used as the image file path. A missing file is ignored,
                // and the scan broadcast and toast below still run.
                MediaStore.Images.Media.insertImage(request.holder.activity.getContentResolver(), request.holder.title, "title", "description");
            } catch (FileNotFoundException e) {
            }

            // The media scanner broadcast for the file: URI asks the system to index the file so
            // gallery apps can list it.
            request.holder.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + request.holder.title)));
            ToastUtils.showToast(R.string.toast_image_save_subscriber);
        }
    }
}

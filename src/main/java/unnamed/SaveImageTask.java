/*
 * Runnable that inserts a file into the device image gallery, asks the media scanner to index it,
 * and then shows a toast and hides the activity's loading indicator.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public class SaveImageTask implements Runnable {
    public final ActivityFileRunnable saveParams;

    public SaveImageTask(ActivityFileRunnable saveParams) {
        this.saveParams = saveParams;
    }

    @Override
    public void run() {
        // A FileNotFoundException from insertImage is ignored, so in that case the scan broadcast,
        // the toast and hideLoading still run and the loading indicator is cleared.
        try {
            MediaStore.Images.Media.insertImage(CertificateShareHelper.getActivity(saveParams.activity).getContentResolver(), saveParams.file.getPath(), saveParams.file.getName(), "sample album");
        } catch (FileNotFoundException e) {
        }
        CertificateShareHelper.getActivity(saveParams.activity).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveParams.file.getPath())));
        ToastUtils.showToast(R.string.toast_image_save_subscriber);
        CertificateShareHelper.getActivity(saveParams.activity).hideLoading();
    }
}

package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.model.R;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Copies the certificate into the picture folder on a worker thread, then runs again on the UI
 * thread to add the copy to the gallery, tell the user and end the loading state.
 */
public class CopyFileTask implements Runnable {
    public final CertificateSharer sharer;
    public final File source;
    public final File target;
    public boolean copied;

    public CopyFileTask(CertificateSharer sharer, File source, File target) {
        this.sharer = sharer;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        if (!copied) {
            CertificateSharer.copyFile(sharer, source, target);
            copied = true;
            CertificateSharer.getActivity(sharer).runOnUiThread(this);
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(CertificateSharer.getActivity(sharer).getContentResolver(),
                    target.getPath(), target.getName(), "norrevex album");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CertificateSharer.getActivity(sharer).hideLoading();
            return;
        }
        CertificateSharer.getActivity(sharer).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + target.getPath())));
        ToastUtils.showToast(R.string.save_file_success_and_in_album);
        CertificateSharer.getActivity(sharer).hideLoading();
    }
}

/*
 * Runnable that saves a copied file into the system image gallery and tells the media scanner
 * about it. It then shows a success toast and hides the course activity's loading indicator. The
 * activity is reached through WechatShareHelper2's static accessor.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.model.R;

import java.io.FileNotFoundException;

public class SaveImageTask2 implements Runnable {
  public final FileCopyTask data;

  public SaveImageTask2(FileCopyTask data1) {
    this.data = data1;
  }

  @Override
  public void run() {
    try {
      // A FileNotFoundException is caught and ignored, so the scan broadcast, toast and
      // hideLoading still run.
      MediaStore.Images.Media.insertImage(
          (WechatShareHelper2.getCourseActivity(this.data.helper)).getContentResolver(),
          this.data.target.getPath(), this.data.target.getName(),
          "example album");
    } catch (FileNotFoundException e) {
    }
    (WechatShareHelper2.getCourseActivity(this.data.helper)).sendBroadcast((new Intent(
        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
        Uri.parse("file://" + this.data.target.getPath()))));
    // The success toast appears whether or not insertImage succeeded.
    ToastUtils.showToast(R.string.save_file_success_and_in_album);
    (WechatShareHelper2.getCourseActivity(this.data.helper)).hideLoading();
  }
}

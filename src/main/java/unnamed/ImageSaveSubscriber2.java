/*
 * Finishes an image save for the web view activity: registers the saved path with MediaStore, asks
 * the media scanner to index it, shows a toast and clears saveInProgress.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrevex.android.ui.WebViewActivityV2;

import java.io.FileNotFoundException;

import rx.Subscriber;

public class ImageSaveSubscriber2 extends Subscriber<String> {
    public final WebViewActivityV2 activity;

    public ImageSaveSubscriber2(WebViewActivityV2 webViewActivityV2) {
        this.activity = webViewActivityV2;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        // The flag is cleared on failure too, not just after success.
        this.activity.saveInProgress = false;
    }

    @Override
    public void onNext(String path) {
        try {
            MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), path, "title", "description");
        } catch (FileNotFoundException unused) {
        }
        this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        ToastUtils.showToast(R.string.toast_image_save_subscriber);
        this.activity.saveInProgress = false;
    }
}

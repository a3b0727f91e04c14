/*
 * Download callback for the slogan photo screen: it posts SloganImageSaveTask on success or
 * ImageLoadFailTask on failure to the UI thread, and clears the activity's saving flag in both
 * cases.
 */
package unnamed;

import com.norrevex.android.course.ui.SloganPhotoActivity;

public class SloganPhotoCallback implements HttpUtils.DownloadListener2 {

    public final ImageDownloadTask holder;

    public SloganPhotoCallback(ImageDownloadTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.activity.runOnUiThread(new SloganImageSaveTask(this));
        // The flag is cleared right after posting, so it can already be false before the posted
        // task runs.
        SloganPhotoActivity.setSaving(this.holder.activity, false);
    }

    @Override
    public void onFail() {
        this.holder.activity.runOnUiThread(new ImageLoadFailTask(this));
        SloganPhotoActivity.setSaving(this.holder.activity, false);
    }

    @Override
    public void onProgress(int i) {
    }
}

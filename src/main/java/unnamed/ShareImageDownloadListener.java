/*
 * Download listener for a share image. On success it shares the downloaded target through the
 * helper, on failure it falls back to the share info's thumbnail resource, and it ignores
 * progress.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ShareImageDownloadListener implements HttpUtils.DownloadListener2 {

    public final ShareImageRequest holder;

    public ShareImageDownloadListener(ShareImageRequest holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFail() {
        // The fallback bitmap is decoded on the calling thread. Only the BitmapDispatchTask
        // hand-off is posted to the UI thread.
        Bitmap thumb = BitmapFactory.decodeResource(WeChatShareHelper.getActivity(holder.helper).getResources(), WeChatShareHelper.getShareInfo(holder.helper).thumbResId);
        WeChatShareHelper.getActivity(holder.helper).runOnUiThread(new BitmapDispatchTask(this, thumb));
    }

    @Override
    public void onSuccess() {
        WeChatShareHelper.shareImage(holder.helper, holder.target);
    }
}

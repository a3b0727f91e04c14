package unnamed;

import java.io.File;

/**
 * The worker thread of WeChatShareHelper.share: downloads the image named by the helper's
 * webpageUrl into the share target's file, then decodes it as the thumbnail (a failed download
 * leaves no file, and the share goes on without a thumbnail).
 */
public class ThumbnailLoadTask implements Runnable {
    public final WeChatShareHelper helper;
    public final File thumbFile;
    public final String sharePath;

    public ThumbnailLoadTask(WeChatShareHelper helper, File thumbFile, String sharePath) {
        this.helper = helper;
        this.thumbFile = thumbFile;
        this.sharePath = sharePath;
    }

    @Override
    public void run() {
        String url = WeChatShareHelper.accessWebpageUrl(helper);
        if (!CommonUtils.isEmpty(url)) {
            HttpUtils.downloadFile2(url, thumbFile, null);
        }
        WeChatShareHelper.accessDecodeThumbnail(helper, sharePath);
    }
}

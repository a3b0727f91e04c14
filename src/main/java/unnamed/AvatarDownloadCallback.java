package unnamed;

import java.io.File;

/**
 * The avatar download of the check-in card: a finished file is decoded next; a failure ends the
 * avatar step so that a new share can start.
 */
public class AvatarDownloadCallback implements HttpUtils.DownloadListener2 {
    public final WechatShareHelper2 helper;
    public final File file;

    public AvatarDownloadCallback(WechatShareHelper2 helper, File file) {
        this.helper = helper;
        this.file = file;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onFail() {
        WechatShareHelper2.setDownloadingAvatar(helper, false);
    }

    @Override
    public void onSuccess() {
        WechatShareHelper2.loadAvatar(helper, file.getPath());
    }
}

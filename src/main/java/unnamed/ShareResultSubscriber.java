package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import rx.functions.Action1;

/**
 * The fetched picture: type 1 goes to a WeChat chat, type 2 to Moments, type 3 was saved to the
 * album and the media scanner is told.
 */
public class ShareResultSubscriber implements Action1<String> {
    public final AlbumUtil owner;
    public final int type;

    public ShareResultSubscriber(AlbumUtil owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void call(String path) {
        if (type == 1) {
            owner.sendImageToWeChat(path, 0);
        } else if (type == 2) {
            owner.sendImageToWeChat(path, 1);
        } else if (type == 3) {
            owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            ToastUtils.showToast("已保存到相册");
        }
    }
}

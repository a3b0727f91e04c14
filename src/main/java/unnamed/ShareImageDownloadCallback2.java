package unnamed;

import java.io.File;

import rx.Subscriber;

/**
 * The live room's share picture is downloaded: as ShareImageDownloadCallback, it is shrunk in
 * place, then the subscriber hears it; a failed download emits nothing.
 */
public class ShareImageDownloadCallback2 extends ShareImageDownloadCallback {
    public ShareImageDownloadCallback2(ShareImageOnSubscribe2 owner, File file, Subscriber subscriber) {
        super(null, file, subscriber);
    }
}

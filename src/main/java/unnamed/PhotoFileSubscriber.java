package unnamed;

import android.os.Environment;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.util.Random;

public class PhotoFileSubscriber implements Observable.OnSubscribe<String> {
    public final AlbumUtil owner;
    public final int fileType;
    public final String url;

    public PhotoFileSubscriber(AlbumUtil owner, int fileType, String url) {
        this.owner = owner;
        this.fileType = fileType;
        this.url = url;
    }

    /**
     * Types 1 and 2 write under savePath with a hashed name built from the time plus a random 0 to
     * 99. Type 3 writes a timestamped jpg under norrevex/picture on external storage. Any other type
     * passes a null file.
     */
    @Override
    public void call(Subscriber<? super String> subscriber) {
        AlbumUtil.setLoading(owner, true);
        File file = null;
        if (fileType == 1 || fileType == 2) {
            String path = owner.savePath + CoverPathHelper.toFileName("" + (System.currentTimeMillis() + new Random().nextInt(100))).toLowerCase();
            file = new File(path);
            try {
                // A file with the same name is replaced. Creation errors are swallowed, and the
                // download still starts.
                if (file.exists()) file.delete();
                file.createNewFile();
            } catch (Exception e) {
            }
        } else if (fileType == 3) {
            File story = new File(Environment.getExternalStorageDirectory(), "/norrevex/picture/");
            if (!story.exists()) story.mkdirs();
            file = new File(story, "album_" + System.currentTimeMillis() + ".jpg");
        }
        HttpUtils.downloadFile2(url, file, new DownloadCallback5(this, file, subscriber));
    }
}

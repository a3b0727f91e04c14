package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * Downloads one image of the writing-audio chapter page (the course cover or the share image) to
 * item, a path under the app's image folder. Any file already there is replaced.
 */
public class ChapterDownloadSource implements Observable.OnSubscribe<String> {
    public final ChapterDetailV2Activity activity;
    public final String url;
    public final String item;

    public ChapterDownloadSource(ChapterDetailV2Activity activity, String url, String item) {
        this.activity = activity;
        this.url = url;
        this.item = item;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        File file = new File(item);
        if (file.exists()) {
            file.delete();
        }
        HttpUtils.downloadFile2(url, file, new ChapterDetailCallback4(this, subscriber));
    }
}

package unnamed;

import com.norrevex.android.course.ui.SloganPhotoActivity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * Downloads a quote poster into the app's picture folder; the file's path is emitted once it is
 * complete.
 */
public class SloganHost implements Observable.OnSubscribe<String> {
    public final SloganPhotoActivity activity;
    public final String url;

    public SloganHost(SloganPhotoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        File file = new File(activity.getMTApp().imageDir + CoverPathHelper.toFileName(url) + ".jpg");
        HttpUtils.downloadFile2(url, file, new SloganUploadCallback(this, subscriber, file));
    }
}

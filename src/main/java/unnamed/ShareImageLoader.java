package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.ui.WebViewActivityV2;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

/**
 * Rx source that downloads the share image into the app's image directory. It hands the target
 * file and the subscriber to FileMoveCallback, which handles the result.
 */
public class ShareImageLoader implements Observable.OnSubscribe<String> {

    public final WebViewActivityV2 activity;
    public final JSData.SharedInfo info;

    public ShareImageLoader(WebViewActivityV2 activity, JSData.SharedInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // The file name is built by passing the image URL plus "_share" through
        // CoverPathHelper.toFileName, so the local name depends only on that URL.
        File file = new File(activity.getMTApp().imageDir + CoverPathHelper.toFileName(info.shareImg + "_share"));
        HttpUtils.downloadFile2(info.shareImg, file, new FileMoveCallback(this, file, subscriber));
    }
}

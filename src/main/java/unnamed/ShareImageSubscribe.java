/*
 * Observable source that downloads the share image into the app's image directory. The emitted
 * value, and whether the stream ends, come from ShareImageCallback, which receives the target file
 * and the subscriber.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.SystemCourseActivity;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

public class ShareImageSubscribe implements Observable.OnSubscribe<String> {
    public final SystemCourseActivity activity;
    public final JSData.SharedInfo shareInfo;

    public ShareImageSubscribe(SystemCourseActivity activity, JSData.SharedInfo shareInfo) {
        this.activity = activity;
        this.shareInfo = shareInfo;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // The name comes from shareImg plus "_share", so the same URL maps to the same file. The
        // path is plain concatenation, so imageDir must end with a separator.
        final File file = new File(activity.getMTApp().imageDir + CoverPathHelper.toFileName(shareInfo.shareImg + "_share"));

        HttpUtils.downloadFile2(shareInfo.shareImg, file,
                new ShareImageCallback(this, file, subscriber));
    }
}

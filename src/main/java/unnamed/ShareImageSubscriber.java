/*
 * Observable source that downloads the share image and hands the target file and the subscriber to
 * ImageDownloadCallback, which receives the outcome.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.CourseLiveActivity;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

public class ShareImageSubscriber implements Observable.OnSubscribe<String> {
    public final CourseLiveActivity activity;
    public final JSData.SharedInfo sharedInfo;

    public ShareImageSubscriber(CourseLiveActivity activity, JSData.SharedInfo sharedInfo) {
        this.activity = activity;
        this.sharedInfo = sharedInfo;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // The file name comes from shareImg with "_share" appended, so the same image URL always
        // maps to the same file in the app's image directory.
        File file = new File(activity.getMTApp().imageDir + CoverPathHelper.toFileName(sharedInfo.shareImg + "_share"));
        HttpUtils.downloadFile2(sharedInfo.shareImg, file, new ImageDownloadCallback(this, file, subscriber));
    }
}

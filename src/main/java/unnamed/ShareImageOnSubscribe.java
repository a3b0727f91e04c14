/*
 * On subscribe, downloads the share image into the app's image directory and hands the subscriber
 * to a FileDownloadCallback, which reports the result. The local file name is made by
 * CoverPathHelper from the image URL with _share appended.
 */
package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

public class ShareImageOnSubscribe implements Observable.OnSubscribe<String> {
    public final ClockCourseActivity activity;
    public final JSData.SharedInfo info;

    public ShareImageOnSubscribe(ClockCourseActivity clockCourseActivity, JSData.SharedInfo sharedInfo) {
        this.activity = clockCourseActivity;
        this.info = sharedInfo;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        File file = new File(this.activity.getMTApp().imageDir + CoverPathHelper.toFileName(this.info.shareImg + "_share"));
        HttpUtils.downloadFile2(this.info.shareImg, file, new FileDownloadCallback(this, file, subscriber));
    }
}

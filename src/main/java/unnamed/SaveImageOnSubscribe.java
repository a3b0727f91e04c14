/*
 * Rx source that downloads the image at data.url into a timestamped JPEG under external storage,
 * on behalf of one of three activities. Each constructor sets exactly one activity field. call
 * marks that activity as saving, makes sure the folder exists and starts the download. It passes
 * the subscriber and target file to FileDownloadCallback2, so call itself emits nothing.
 */
package unnamed;

import android.os.Environment;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.ui.WebViewActivityV2;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

public class SaveImageOnSubscribe implements Observable.OnSubscribe<String> {
    public final SystemCourseActivity activity;
    public final WebViewActivityV2 webActivity;
    public final ClockCourseActivity clockActivity;
    public final JSData.SaveImgData data;

    public SaveImageOnSubscribe(SystemCourseActivity activity, JSData.SaveImgData data) {
        this.activity = activity;
        this.webActivity = null;
        this.clockActivity = null;
        this.data = data;
    }

    public SaveImageOnSubscribe(WebViewActivityV2 activity, JSData.SaveImgData data) {
        this.activity = null;
        this.webActivity = activity;
        this.clockActivity = null;
        this.data = data;
    }

    public SaveImageOnSubscribe(ClockCourseActivity activity, JSData.SaveImgData data) {
        this.activity = null;
        this.webActivity = null;
        this.clockActivity = activity;
        this.data = data;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        if (activity != null) {
            activity.saveInProgress = true;
        } else if (clockActivity != null) {
            clockActivity.imageSaving = true;
        } else {
            webActivity.saveInProgress = true;
        }
        // java.io.File joins the leading-slash child onto the parent, giving norrevex/picture under
        // external storage.
        File localFile = new File(Environment.getExternalStorageDirectory(), "/norrevex/picture/");
        if (!localFile.exists()) {
            localFile.mkdirs();
        }

        // The name is album_ plus the current milliseconds, so two saves in the same millisecond
        // target the same file.
        final File file = new File(localFile, "album_" + System.currentTimeMillis() + ".jpg");
        HttpUtils.downloadFile2(data.url, file,
                new FileDownloadCallback2(this, subscriber, file));
    }
}

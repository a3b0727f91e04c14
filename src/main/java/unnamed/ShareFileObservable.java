/*
 * When subscribed, downloads the topic's share image to a file in the app image directory, named
 * from the share key plus "_share". Completion is left to ShareImageDownloadCallback, which
 * receives the file and the subscriber.
 */
package unnamed;

import com.norrevex.android.course.ui.TopicDetailActivity;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

public class ShareFileObservable implements Observable.OnSubscribe<String> {
    public final TopicDetailActivity activity;

    public ShareFileObservable(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        File file = new File(activity.getMTApp().imageDir + CoverPathHelper.toFileName(TopicDetailActivity.getShareKey(activity) + "_share"));
        HttpUtils.downloadFile2(TopicDetailActivity.getShareKey(activity), file, new ShareImageDownloadCallback(this, file, subscriber));
    }
}

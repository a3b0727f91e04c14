package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * Downloads the chapter's share image to the activity's share image path; the path is emitted once
 * the file is complete, and nothing is emitted on failure.
 */
public class ShareImageOnSubscribe3 implements Observable.OnSubscribe<String> {
    public final ChapterDetailActivity activity;

    public ShareImageOnSubscribe3(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        final String path = activity.shareImagePath;
        HttpUtils.downloadFile2(ChapterDetailActivity.getShareImageUrl(activity), new File(path), new HttpUtils.DownloadListener2() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onFail() {
                ChapterDetailActivity.setSharing(activity, false);
            }

            @Override
            public void onSuccess() {
                subscriber.onNext(path);
            }
        });
    }
}

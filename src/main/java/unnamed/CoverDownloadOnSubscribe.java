/*
 * Rx source that downloads the activity's course cover to the given file when subscribed and
 * reports through a ChapterDetailCallback that holds the subscriber. The download starts anew for
 * each subscription, since call runs once per subscriber.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class CoverDownloadOnSubscribe implements Observable.OnSubscribe<String> {
    public final ChapterDetailActivity activity;
    public final File file;
    public final String title;

    public CoverDownloadOnSubscribe(ChapterDetailActivity chapterDetailActivity, File file,
                                    String title) {
        this.activity = chapterDetailActivity;
        this.file = file;
        this.title = title;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        HttpUtils.downloadFile2(ChapterDetailActivity.getCourseInfo(this.activity).cover, this.file, new ChapterDetailCallback(this, subscriber));
    }
}

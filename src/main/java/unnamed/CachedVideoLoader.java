package unnamed;

import com.norrevex.android.course.ui.CachedVideoListActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds the rows of CachedVideoListActivity from the cache_video rows, then emits once.
 */
public class CachedVideoLoader implements Observable.OnSubscribe<String> {
    public final CachedVideoListActivity activity;

    public CachedVideoLoader(CachedVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        CachedVideoListActivity.rebuildItems(activity);
        subscriber.onNext("");
        subscriber.onCompleted();
    }
}

package unnamed;

import com.norrevex.android.course.ui.CachedVideoListActivity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds the rows of CachedVideoListActivity from the cache_video rows in a new list, then emits it once.
 */
public class CachedVideoLoader implements Observable.OnSubscribe<List<CachedVideoListAdapter.Item>> {
    public final CachedVideoListActivity activity;

    public CachedVideoLoader(CachedVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<CachedVideoListAdapter.Item>> subscriber) {
        subscriber.onNext(CachedVideoListActivity.rebuildItems(activity));
        subscriber.onCompleted();
    }
}

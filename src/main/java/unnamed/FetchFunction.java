package unnamed;

import com.norrevex.android.MTApp;
import com.norrevex.android.user.ui.UserFragment;

import rx.Observable;
import rx.Subscriber;

/**
 * Counts the current user's cached videos off the main thread for the My tab, then emits the count
 * once.
 */
public class FetchFunction implements Observable.OnSubscribe<Integer> {
    public final UserFragment fragment;

    public FetchFunction(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        subscriber.onNext(MTApp.getInstance().dataManager.getCachedVideoCount());
        subscriber.onCompleted();
    }
}

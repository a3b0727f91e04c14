package unnamed;

import android.view.View;

import com.norrevex.android.user.ui.UserFragment;

import rx.Subscriber;

/**
 * Shows the cached video count on the My tab's cache entry; the number is hidden when there is none
 * (or the views are gone).
 */
public class DataSubscriber extends Subscriber<Integer> {
    public final UserFragment fragment;

    public DataSubscriber(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer count) {
        if (fragment.mCacheVideoNumberText == null) {
            return;
        }
        fragment.mCacheVideoNumberText.setText("" + count);
        fragment.mCacheVideoNumberText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}

package unnamed;

import com.norrevex.android.user.ui.BaseUserInfoActivity;

import rx.Subscriber;

/**
 * Told when UserInfoLoader has parsed city.json into the activity's provinces; the city picker
 * reads them from there, so nothing more is to be done.
 */
public class CitiesLoadedCallback extends Subscriber<String> {
    public final BaseUserInfoActivity activity;

    public CitiesLoadedCallback(BaseUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String ignored) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.e("city.json could not be read: " + e);
    }
}

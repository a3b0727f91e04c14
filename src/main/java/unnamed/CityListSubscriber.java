package unnamed;

import com.norrevex.android.user.ui.BaseSelectAddressActivity;

import rx.Subscriber;

/**
 * On the main thread once CityJsonLoader is done: lets the screen show the provinces.
 */
public class CityListSubscriber extends Subscriber<String> {
    public final BaseSelectAddressActivity activity;

    public CityListSubscriber(BaseSelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String ignored) {
        activity.onCitiesLoaded();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger2.e("city.json could not be read: " + e);
    }
}

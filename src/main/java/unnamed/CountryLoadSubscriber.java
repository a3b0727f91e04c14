package unnamed;

import com.norrevex.android.model.Country;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

import java.util.List;

import rx.Subscriber;

/**
 * Told on the main thread once CountryListLoader has filled the activity: builds the sectioned
 * list and hides the loading view.
 */
public class CountryLoadSubscriber extends Subscriber<List<Country>> {
    public final SelectCountryActivity activity;

    public CountryLoadSubscriber(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Country> countries) {
        SelectCountryActivity.setupAdapters(activity);
        activity.hideLoading();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
    }
}

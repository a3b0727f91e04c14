/*
 * Rx source that reads the activity's city JSON and stores the parsed province list on the
 * activity, then emits one null so subscribers know the list is ready.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrevex.android.model.Province;
import com.norrevex.android.user.ui.BaseSelectAddressActivity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Parses the city.json asset into the activity's provinces, then emits a single null to say so.
 */
public class CityJsonLoader implements Observable.OnSubscribe<String> {
    public final BaseSelectAddressActivity activity;

    public CityJsonLoader(BaseSelectAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        String json = BaseSelectAddressActivity.getCityJson(activity);
        // The anonymous TypeToken keeps the generic type List<Province>, so Gson builds Province
        // objects instead of maps.
        activity.provinces = new Gson().fromJson(json, new TypeToken<List<Province>>() {}.getType());
        subscriber.onNext(null);
    }
}

/*
 * Observable source that reads the country.json asset, parses it with Gson and flattens the
 * grouped countries into one list for SelectCountryActivity. The work runs when a subscriber
 * subscribes, on the thread the subscription uses.
 */
package unnamed;

import com.google.gson.Gson;
import com.norrevex.android.model.Country;
import com.norrevex.android.model.CountryGroup;
import com.norrevex.android.model.CountryListData;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CountryListLoader implements Observable.OnSubscribe<List<Country>> {

    public final SelectCountryActivity activity;

    public CountryListLoader(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<Country>> subscriber) {
        String content = NetworkUtils2.readAsset(activity, "country.json");
        CountryListData data = new Gson().fromJson(content, CountryListData.class);
        List<Country> allCountries = new ArrayList<>();
        for (CountryGroup group : data.allCountries) {
            for (Country country : group.countries) {
                // Each country takes its group's letter, so the flat list still carries the
                // heading it was grouped under.
                country.letter = group.letter;
                allCountries.add(country);
            }
        }

        SelectCountryActivity.applyCountries(activity, allCountries, data.topCountries);
        SelectCountryActivity.getSourceCountries(activity).addAll(allCountries);
        // Only a null item is emitted; the results reach the activity through applyCountries and
        // its source-country list.
        subscriber.onNext(null);
    }
}

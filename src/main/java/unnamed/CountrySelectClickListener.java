/*
 * On click, posts a CountrySelectedEvent carrying this row's Country to the default greenrobot
 * EventBus, where every subscriber registered for that event type receives it.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.model.Country;

import org.greenrobot.eventbus.EventBus;

public class CountrySelectClickListener implements View.OnClickListener{
    public final CountryListAdapter owner;
    public final Country country;

    public CountrySelectClickListener(CountryListAdapter owner, Country country){
        this.owner = owner;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new CountryListAdapter.CountrySelectedEvent(
                country));
    }
}

/*
 * Keeps the right wheel in step with the left one: the shared city list is refilled from the
 * chosen province, and the wheel gets a fresh adapter.
 */
package unnamed;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

import java.util.List;

/**
 * Left wheel of the city picker: a new province fills the right wheel with its cities.
 */
public class CityWheelChangeListener implements WheelScrollListener {
    public final BaseUserInfoActivity activity;
    public final List<String> cities;
    public final WheelView cityWheel;

    public CityWheelChangeListener(BaseUserInfoActivity activity, List<String> cities, WheelView cityWheel) {
        this.activity = activity;
        this.cities = cities;
        this.cityWheel = cityWheel;
    }

    @Override
    public void onItemSelected(WheelView wheel, int position) {
        // The list is cleared and refilled in place, so any other holder of this same list sees
        // the new cities.
        cities.clear();
        cities.addAll(activity.provinces.get(position).cities);
        cityWheel.setViewAdapter(new ObjectArrayAdapter<>(activity, cities.toArray(new String[] {})));
        // Going back to the first city keeps the index valid when the new province has fewer
        // cities.
        cityWheel.setCurrentItem(0);
    }
}

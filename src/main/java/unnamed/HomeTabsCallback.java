/*
 * Subclassing TypeToken keeps the List<HomeTab> type argument available at run time, so Gson can
 * deserialize into a list of HomeTab; it also holds a HomeFragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norrevex.android.home.ui.HomeFragment;
import com.norrevex.android.model.HomeTab;

import java.util.List;

public class HomeTabsCallback extends TypeToken<List<HomeTab>> {
    public final HomeFragment fragment;

    public HomeTabsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}

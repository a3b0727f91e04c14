package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrevex.android.lib.widget.PinnedHeaderListView;
import com.norrevex.android.model.Country;
import com.norrevex.android.model.R;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

import java.util.List;

/**
 * The sectioned country list: one row per country, and the pinned header shows the letter of the
 * section at the top. A tap posts a CountrySelectedEvent.
 */
public class CountryListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter,
        AbsListView.OnScrollListener {

    /** Posted on the event bus when a country row is tapped. */
    public static class CountrySelectedEvent {
        public final Country country;

        public CountrySelectedEvent(Country country) {
            this.country = country;
        }
    }

    public final SelectCountryActivity activity;
    public final List<Country> countries;
    public final SectionIndex sectionIndex;

    public CountryListAdapter(SelectCountryActivity activity, List<Country> countries, SectionIndex sectionIndex) {
        this.activity = activity;
        this.countries = countries;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false);
        }
        Country country = getItem(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(country.name);
        ((TextView) convertView.findViewById(R.id.code)).setText(country.code);
        convertView.setOnClickListener(new CountrySelectClickListener(this, country));
        return convertView;
    }

    @Override
    public int getHeaderState(int position) {
        int section = sectionIndex.getSectionForPosition(position);
        if (position < 0 || section < 0) {
            return PINNED_HEADER_GONE;
        }
        // The last row of a section pushes the header up as the next section arrives.
        if (sectionIndex.getSectionForPosition(position + 1) != section) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configureHeader(View header, int position, int alpha) {
        int section = sectionIndex.getSectionForPosition(position);
        ((TextView) header).setText(section == 0 ? "热门" : (String) sectionIndex.getSections()[section]);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.norrevex.android.lib.widget.PinnedHeaderListView;
import com.norrevex.android.model.Country;
import com.norrevex.android.user.ui.in.SelectCountryActivity;

import java.util.List;

/**
 * The sectioned country list: CountryAdapter's rows, one per country, and the pinned header shows
 * the letter of the section at the top. A tap posts a CountrySelectedEvent.
 */
public class CountryListAdapter extends CountryAdapter implements PinnedHeaderListView.PinnedHeaderAdapter,
        AbsListView.OnScrollListener {

    /** Posted on the event bus when a country row is tapped. */
    public static class CountrySelectedEvent {
        public final Country country;

        public CountrySelectedEvent(Country country) {
            this.country = country;
        }
    }

    public final SectionIndex sectionIndex;

    public CountryListAdapter(SelectCountryActivity activity, List<Country> countries, SectionIndex sectionIndex) {
        super(activity, countries);
        this.sectionIndex = sectionIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setOnClickListener(new CountrySelectClickListener(this, getItem(position)));
        return view;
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
        ((TextView) header).setText(section == 0 ? "热门" : sectionIndex.getSections()[section]);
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

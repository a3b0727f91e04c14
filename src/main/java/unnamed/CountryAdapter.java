/*
 * Feeds a list of Country records to an AdapterView and renders each one as a row showing its name
 * and code. getView inflates item_country only when no recycled row is offered. It stores the
 * row's two TextViews in a ViewHolder tag and reads them back on reuse, so findViewById runs once
 * per row view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrevex.android.model.Country;
import com.norrevex.android.model.R;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends BaseAdapter {

    public List<Country> countries = new ArrayList<>();
    public Context context;

    public CountryAdapter(Context context, List<Country> countries) {
        this.context = context;
        // The caller's list is kept by reference and replaces the initial empty list, so a null
        // argument fails later in getCount.
        this.countries = countries;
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
        // The position doubles as the id, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With attachToRoot false, the parent only supplies layout params and the AdapterView
            // adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.codeView = (TextView) convertView.findViewById(R.id.code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Country item = getItem(position);
        holder.nameView.setText(item.name);
        holder.codeView.setText(item.code);

        return convertView;
    }

    private class ViewHolder {
        public TextView nameView;
        public TextView codeView;
    }
}

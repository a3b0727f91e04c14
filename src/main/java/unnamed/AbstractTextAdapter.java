/*
 * Subclasses supply only getItemText; getItem returns that same text, and getView puts it into a
 * centred 16sp TextView.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Wheel adapter whose items are single lines of text, one TextView each.
 */
public abstract class AbstractTextAdapter extends BaseAdapter {
    public final Context context;

    public AbstractTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int position);

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView, and it is restyled on every call.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        // Adds 8dp of padding above and below, converted to pixels by NetworkUtils2.dp2px.
        view.setPadding(0, NetworkUtils2.dp2px(context, 8), 0, NetworkUtils2.dp2px(context, 8));
        view.setText(getItemText(position));
        return view;
    }
}

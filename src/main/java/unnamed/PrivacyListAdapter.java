/*
 * List adapter for privacy entries. Each row shows the entry's name and one of two checkbox
 * images, chosen by whether the entry is public. Rows are reused through a holder stored in the
 * tag, and a fresh click listener is attached every time a row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrevex.android.model.Privacy;
import com.yanzhenjie.album.R;

import java.util.List;

public class PrivacyListAdapter extends BaseAdapter {
    public Context context;
    public List<Privacy> privacies;

    public PrivacyListAdapter(Context context, List<Privacy> privacies) {
        this.context = context;
        this.privacies = privacies;
    }

    @Override
    public int getCount() {
        return privacies.size();
    }

    @Override
    public Privacy getItem(int position) {
        return privacies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PrivacyListAdapter.ViewHolder holder;
        // Inflating once and caching both child views in the tag means recycled rows skip both
        // inflation and view lookups.
        if(view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_privacy_list, null);
            holder = new PrivacyListAdapter.ViewHolder();
            holder.checkBox = (ImageView)view.findViewById(R.id.checkbox);
            holder.nameText = (TextView)view.findViewById(android.support.v4.R.id.text);
            view.setTag(holder);
        } else {
            holder = (PrivacyListAdapter.ViewHolder)view.getTag();
        }

        final Privacy privacy = this.getItem(position);
        // Both branches set an image, so a recycled row never keeps the checkbox state of the
        // entry it showed before.
        if(privacy.isPublic()) {
            holder.checkBox.setImageResource(R.drawable.ic_check_box);
        } else {
            holder.checkBox.setImageResource(R.drawable.privacy_list_adapter_ic_check_box);
        }

        holder.nameText.setText(privacy.name);
        // The listener is replaced on each bind, so a recycled row reports the entry now at its
        // position and not the one it showed before.
        view.setOnClickListener(new PrivacyClickListener2(this, privacy));
        return view;
    }

    class ViewHolder {
        public ImageView checkBox;
        public TextView nameText;

        public ViewHolder() {
        }
    }
}

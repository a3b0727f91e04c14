/*
 * List adapter that shows one image per item. Each item is handed to Glide, which loads it with a
 * placeholder into a view holder's ImageView. Each row's height is set to the screen width times
 * 370/750. Recycled rows reuse the holder stored in a view tag.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    public Context context ;
    /**
     * This is a raw List, and each element goes straight to Glide's load, so elements must be a
     * type that load accepts.
     */
    public List items ;
    public String tag ;

    public ImageListAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
        this.tag = tag;
    }

    public final class ViewHolder
    {
        public ImageView imageView;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_image_list, null);
            holder.imageView = ((ImageView)convertView.findViewById(R.id.image_view));
            // The holder and the item list are kept under separate tag keys; only the holder key
            // is read back when a row is recycled.
            convertView.setTag(R.id.tag_holder, holder);
            convertView.setTag(R.id.tag_ppts, this.items);
        }
        else
        {
            holder =  (ViewHolder) convertView.getTag(R.id.tag_holder);
        }

        int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic truncates the result. For example, a 1080-pixel-wide screen gives
        // 1080 * 370 / 750 = 532 pixels.
        holder.imageView.getLayoutParams().height = widthPixels * 370 / 750;
        DrawableRequestBuilder request = Glide.with(this.context).load(this.items.get(position));
        request.placeholder(R.drawable.placeholder_image_list);
        // Loading into a recycled ImageView makes Glide replace any earlier request on that view,
        // so an old image does not land in a reused row.
        request.into(holder.imageView);
        return convertView;
    }
}

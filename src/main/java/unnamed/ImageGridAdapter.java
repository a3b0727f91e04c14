/*
 * Grid adapter that shows a list of image URLs as equal square cells and recycles item views
 * through a ViewHolder stored in each view's tag. The cell size is computed once from the screen
 * width and a spacing dimension, so all cells share it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.yanzhenjie.album.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter
{

    public Context context;

    public List<String> images;

    public int itemSize;

    public ImageGridAdapter(Context context, List<String> images)
    {
        this.context = context;
        this.images = images;
        // Example: a 1080 px screen with 10 px spacing gives (720 - 40) / 3 = 226 px per cell,
        // since integer division drops the remainder.
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.image_grid_adapter_spacing);
        // three square cells across two thirds of the screen width
        itemSize = (MTApp.getInstance().screenWidth * 2 / 3 - spacing * 4) / 3;
    }

    @Override
    public int getCount()
    {
        return images.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            // Inflated with a null parent, so the layout's root params are ignored and the image
            // size comes only from the params set next.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, null);
            holder = new ViewHolder();
            holder.image = (DraweeImageView) convertView.findViewById(R.id.image);
            // FrameLayout params require the image's parent in the item layout to be a
            // FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemSize, itemSize);
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled view reuses its holder and already has its size; only the URL is rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        holder.image.setImageUrl(item);
        return convertView;
    }

    @Override
    public String getItem(int position)
    {
        return images.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    /**
     * Holds the image view found once per inflated item, so getView avoids repeating the lookup.
     */
    private class ViewHolder
    {

        public DraweeImageView image;

        public ViewHolder()
        {
            super();
        }
    }
}

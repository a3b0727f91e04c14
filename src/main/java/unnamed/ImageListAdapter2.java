/*
 * List adapter that shows one image per URL string. Rows are reused through a holder stored in the
 * view's tag, and Glide loads each URL into a row image whose height follows the screen width.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrevex.android.R;

import java.util.ArrayList;

public class ImageListAdapter2 extends BaseAdapter {
    public Context context;
    public ArrayList<String> imageUrls;

    public ImageListAdapter2(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just the positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageListAdapter2.ViewHolder holder;
        // A null view means no recycled row is available. The holder is built once here and stored
        // as the view's tag, so recycled rows skip findViewById.
        if(view == null) {
            holder = new ImageListAdapter2.ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_image_list2, null);
            holder.imageView = (ImageView)view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ImageListAdapter2.ViewHolder)view.getTag();
        }
        // Keeps a 750:370 width-to-height ratio against the screen width using integer math; on a
        // 1080-pixel-wide screen, 1080 * 370 / 750 = 532 pixels.
        holder.imageView.getLayoutParams().height = ((view.getResources().getDisplayMetrics().widthPixels * 370) / 750);
        holder.imageView.getLayoutParams().height = ((view.getResources().getDisplayMetrics().widthPixels * 370) / 750);
        Glide.with(this.context).load(this.imageUrls.get(position)).into(holder.imageView);
        return view;
    }

    class ViewHolder {
        public ImageView imageView;

        public ViewHolder() {
        }
    }
}

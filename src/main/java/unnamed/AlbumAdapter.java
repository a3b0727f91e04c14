/*
 * Backs the album grid with a list of ImageFile. Each cell inflates item_image_grid once, then has
 * its DraweeImageView show the image's path as a file Uri. The adapter keeps the list itself, so
 * after the list changes it must be told with notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.ImageFile;
import com.norrevex.android.model.R;

import java.io.File;
import java.util.List;

/**
 * The album grid: one cell per image on the device.
 */
public class AlbumAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<ImageFile> images;
    public final boolean multiPhotoEnabled;

    public AlbumAdapter(Activity activity, List<ImageFile> images, boolean multiPhotoEnabled) {
        this.activity = activity;
        this.images = images;
        this.multiPhotoEnabled = multiPhotoEnabled;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageFile getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the ImageFile's own id, not its position.
        return images.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered, with parent passed but not attached, so
        // the parent's layout params apply.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_grid, parent, false);
        }
        ((DraweeImageView) convertView.findViewById(R.id.image)).setImageURI(Uri.fromFile(new File(images.get(position).path)));
        return convertView;
    }
}

/*
 * Adapts a list of CommentImage entries to a grid: getView builds a cell per position showing
 * either the add button's resource or the picked file, and wires the delete mark. The adapter
 * itself never changes the list; a delete tap only posts the tapped entry on the default EventBus
 * as an ItemDeleteEvent. The list is held by reference, so changes the owner makes appear on the
 * next getView.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.model.CommentImage;
import com.norrevex.android.model.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * The photo grid of a comment being written: each picked photo with a delete mark, and the add
 * button last.
 */
public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Posted when a photo's delete mark is tapped.
     */
    public static class ItemDeleteEvent {
        public final CommentImage item;

        public ItemDeleteEvent(CommentImage item) {
            this.item = item;
        }
    }

    public final Activity activity;
    public final List<CommentImage> images;

    public PhotoGridAdapter(Activity activity, List<CommentImage> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public CommentImage getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id shifts when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new cell; false defers attaching to
        // parent, which the AdapterView does itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_grid, parent, false);
        final CommentImage item = images.get(position);
        DraweeImageView imageView = (DraweeImageView) view.findViewById(R.id.image);
        View deleteView = view.findViewById(R.id.delete);
        // The add button entry gets its drawable resource, no delete mark and no delete handler.
        if (item.isAddButton()) {
            imageView.setImageResource(item.addButtonResId);
            deleteView.setVisibility(View.GONE);
        } else {
            imageView.setImageURI(Uri.fromFile(new File(item.photoPath)));
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured as final, so the event carries this cell's entry even if
                    // the list shifts later.
                    EventBus.getDefault().post(new ItemDeleteEvent(item));
                }
            });
        }
        return view;
    }
}

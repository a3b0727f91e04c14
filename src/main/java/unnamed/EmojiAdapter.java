/*
 * Shows each Integer item as an image. Each item is a drawable resource id that is set on the
 * image view in the item_emoji layout.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.norrevex.android.model.R;

public class EmojiAdapter extends ArrayAdapterBase<Integer> {

    public EmojiAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_emoji;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ((ImageView) holder.getView(R.id.id_item_emoji)).setImageResource(items[position]);
    }
}

package unnamed;

import android.view.View;

import com.norrevex.android.tools.VerticalBannerView;

import java.util.List;

/**
 * The items of a VerticalBannerView: the view makes one item view with createView and fills it
 * with bindView each time it shows another item.
 */
public abstract class VerticalBannerAdapter<T> {
    public final List<T> data;

    public VerticalBannerAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View view, T data);
}

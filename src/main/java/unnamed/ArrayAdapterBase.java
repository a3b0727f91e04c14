/*
 * List adapter over an array of items, where subclasses supply the row layout id and fill each
 * row. getView builds a ViewHolder for that layout from the context, convertView and parent, then
 * passes it with the row index to bindItem and returns its root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ArrayAdapterBase<T> extends BaseAdapter {
    public Context context;
    public T[] items;

    public abstract void bindItem(ViewHolder viewHolder, int i);

    public abstract int getLayoutId();

    public ArrayAdapterBase(Context context) {
        this.context = context;
    }

    /**
     * Stores the array reference without copying it; attached views are not notified here.
     */
    public void setItems(T[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array reads as an empty list, so the adapter works before setItems is called.
        if (this.items == null) {
            return 0;
        }
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        if (this.items == null) {
            return null;
        }
        // Indexes the array directly; a position outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.create(this.context, convertView, parent, getLayoutId());
        bindItem(holder, position);
        return holder.getRootView();
    }
}

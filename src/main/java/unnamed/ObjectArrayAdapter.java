/*
 * Text adapter over a fixed array. The count is the array length, and each item's text is the item
 * itself when it is a CharSequence, or its toString() otherwise.
 */
package unnamed;

import android.content.Context;

public class ObjectArrayAdapter<T> extends AbstractTextAdapter {
    public T[] items;

    public ObjectArrayAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int position) {
        // Out-of-range positions such as -1 or the length return null instead of throwing.
        if (position < 0 || position >= this.items.length) {
            return null;
        }
        T item = this.items[position];
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }

    @Override
    public int getCount() {
        return this.items.length;
    }
}

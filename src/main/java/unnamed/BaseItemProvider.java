/*
 * Abstract contract for a list item source: each subclass gives its layout id and builds the item
 * view for a position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseItemProvider {

    public abstract int getLayoutId();

    public abstract View getItemView(Context context, View convertView, int position);
}

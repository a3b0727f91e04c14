/*
 * Item click listener tied to a goods sheet; its handler is empty, so taps on list items trigger
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class EmptyItemClickListener2 implements AdapterView.OnItemClickListener {
    public final LiveGoodsSheet owner;

    public EmptyItemClickListener2(LiveGoodsSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

/*
 * Click listener that keeps an ItemOwner reference but takes no action when clicked.
 */
package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ItemOwner owner;

    public ItemClickListener(ItemOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {}
}

/*
 * Click handler for bottom navigation item views. It passes the tapped item's data to the result
 * of BottomNavigationMenuView.b and marks the item checked only when that call returns false. Each
 * clicked view must be a BottomNavigationItemView, or the cast throws.
 */
package unnamed;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.MenuItem;
import android.view.View;

public class BottomNavClickListener implements View.OnClickListener {
    public final BottomNavigationMenuView menuView;

    public BottomNavClickListener(BottomNavigationMenuView bottomNavigationMenuView) {
        this.menuView = bottomNavigationMenuView;
    }

    @Override
    public void onClick(View view) {
        MenuItem itemData = ((BottomNavigationItemView) view).getItemData();
        if (!BottomNavigationMenuView.b(this.menuView).a(itemData, BottomNavigationMenuView.a(this.menuView), 0)) {
            itemData.setChecked(true);
        }
    }
}

/*
 * Callback contract for receiving the menu item that was selected.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemCallback {
    void onMenuItemSelected(MenuItem menuItem);
}

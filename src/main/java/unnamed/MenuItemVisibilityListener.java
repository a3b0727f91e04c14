/*
 * Listener that calls d on the menu item's n field, passing the item itself, whenever the action
 * provider's visibility changes, whatever the new visibility value is.
 */
package unnamed;

import android.support.v4.view.ActionProvider;
import android.support.v7.view.menu.MenuItemImpl;

public class MenuItemVisibilityListener implements ActionProvider.VisibilityListener {
    public final MenuItemImpl menuItem;

    public MenuItemVisibilityListener(MenuItemImpl menuItemImpl) {
        this.menuItem = menuItemImpl;
    }

    @Override
    public void onActionProviderVisibilityChanged(boolean z) {
        this.menuItem.n.d(this.menuItem);
    }
}

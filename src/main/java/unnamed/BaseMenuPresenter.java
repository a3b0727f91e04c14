/*
 * Fills a MenuView with one item view for each visible menu item that the subclass accepts through
 * shouldIncludeItem, and reuses existing children where they are already item views. The expected
 * order is the constructor, then initForMenu to attach the MenuBuilder, then getMenuView, which
 * inflates the view and fills it once; later changes go through updateMenuView. Subclasses supply
 * the item filter and bindItemView, and may override attachViewAt or removeViewAt to change how
 * children are added or dropped. Close and submenu events are forwarded to the Callback set
 * through setCallback.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.view.menu.MenuView;
import android.support.v7.view.menu.SubMenuBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A useful {@link MenuPresenter} base class.
 */
public abstract class BaseMenuPresenter implements MenuPresenter {
  /**
   * appContext comes from the constructor and backs inflater, which does all the inflating here;
   * context and menuInflater are set only by initForMenu.
   */
  public Context appContext;
  public Context context;

  public LayoutInflater inflater;
  public LayoutInflater menuInflater;

  public MenuBuilder menu;

  public MenuView menuView;
  public MenuPresenter.Callback callback;

  /**
   * Returned by getId and set only by setId, so it stays 0 until setId is called.
   */
  public int itemId;

  /**
   * itemLayoutRes receives the constructor's menuLayoutRes and is inflated as the menu view;
   * itemViewLayoutRes receives the constructor's itemLayoutRes and is inflated once per new item
   * view.
   */
  public int itemLayoutRes;
  public int itemViewLayoutRes;

  public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
    this.appContext = context;
    this.inflater = LayoutInflater.from(appContext);
    this.itemLayoutRes = menuLayoutRes;
    this.itemViewLayoutRes = itemLayoutRes;
  }

  /**
   * Must run before getMenuView, because getMenuView hands the menu field to initialize and would
   * pass null otherwise.
   */
  @Override
  public void initForMenu(Context context, MenuBuilder menu) {
    this.context = context;
    this.menuInflater = LayoutInflater.from(this.context);
    this.menu = menu;
  }

  /**
   * The menu view is inflated once and cached. It must be assigned before updateMenuView runs,
   * since updateMenuView returns early while menuView is null.
   */
  public MenuView getMenuView(ViewGroup root) {
    if (menuView == null) {
      // attachToRoot is false, so root only supplies layout params and the caller decides where
      // the view goes.
      menuView =
          (MenuView) inflater.inflate(itemLayoutRes, root, false);
      menuView.initialize(menu);
      updateMenuView(true);
    }

    return menuView;
  }

  public Callback getCallback() {
    return callback;
  }

  @Override
  public int getId() {
    return itemId;
  }

  /**
   * Re-adds views to the menu view.
   */
  @Override
  public void updateMenuView(boolean cleared) {
    final ViewGroup parent = (ViewGroup) menuView;
    if (parent == null) return;

    // Counts the views placed so far, separately from i, because items rejected by
    // shouldIncludeItem take no child slot.
    int childIndex = 0;
    if (menu != null) {
      // Lets the menu settle which items are action items before the visible list is read.
      menu.flagActionItems();
      ArrayList<MenuItemImpl> visibleItems = menu.getVisibleItems();
      final int itemCount = visibleItems.size();
      for (int i = 0; i < itemCount; i++) {
        MenuItemImpl item = visibleItems.get(i);
        if (shouldIncludeItem(childIndex, item)) {
          // Past the last child this is null, so getItemView inflates a fresh view for the slot.
          final View convertView = parent.getChildAt(childIndex);
          MenuItemImpl oldItem = null;
          if (convertView instanceof MenuView.ItemView) {
            oldItem = ((MenuView.ItemView) convertView).getItemData();
          }
          final View itemView = getItemView(item, convertView, parent);
          if (item != oldItem) {
            // Don't let old states linger with new data.
            itemView.setPressed(false);
            itemView.jumpDrawablesToCurrentState();
          }
          // A reused view already sits at childIndex; only new views are inserted. With 2 children
          // and 3 included items, the third item gets a new view added at index 2.
          if (itemView != convertView) {
            attachViewAt(itemView, childIndex);
          }
          childIndex++;
        }
      }
    }

    // Remove leftover views.
    while (childIndex < parent.getChildCount()) {
      // A true result means the child was removed and the next one slid into childIndex. With 5
      // children and 3 placed views, index 3 is removed twice. A false result keeps that child and
      // moves past it.
      if (!removeViewAt(parent, childIndex)) {
        childIndex++;
      }
    }
  }

  /**
   * ViewGroup.addView throws if the view still has a parent, so it is detached first.
   */
  public void attachViewAt(View view, int index) {
    final ViewGroup currentParent = (ViewGroup) view.getParent();
    if (currentParent != null) currentParent.removeView(view);
    ((ViewGroup) menuView).addView(view, index);
  }

  public boolean removeViewAt(ViewGroup parent, int childIndex) {
    parent.removeViewAt(childIndex);
    return true;
  }

  /**
   * childIndex is the number of views already placed for earlier included items.
   */
  public abstract boolean shouldIncludeItem(int childIndex, MenuItemImpl item);

  /**
   * Bind the menu item to the view item.
   *
   * @param item     The menu item that should be shown by this view
   * @param itemView The view that should show the provided MenuItem
   */
  public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);

  /**
   * Neither collapse nor expand is handled here; returning false leaves action views to the menu.
   */
  @Override
  public boolean collapseItemActionView(MenuBuilder menuBuilder,
      MenuItemImpl menuItem) {
    return false;
  }

  @Override
  public boolean expandItemActionView(MenuBuilder menuBuilder,
      MenuItemImpl menuItem) {
    return false;
  }

  @Override
  public void setCallback(MenuPresenter.Callback cb) {
    callback = cb;
  }

  public MenuView.ItemView createItemView(ViewGroup parent) {
    return (MenuView.ItemView) inflater.inflate(itemViewLayoutRes, parent, false);
  }

  /**
   * Any existing ItemView is rebound in place; anything else, including a null slot, gets a
   * freshly inflated view.
   */
  public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
    MenuView.ItemView itemView;
    if (convertView instanceof MenuView.ItemView) {
      itemView = (MenuView.ItemView) convertView;
    } else {
      itemView = createItemView(parent);
    }
    bindItemView(item, itemView);
    return (View) itemView;
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    if (callback != null) callback.onCloseMenu(menu, allMenusAreClosing);
  }

  /**
   * With no callback the submenu is reported as not handled.
   */
  @Override
  public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    if (callback != null) return callback.onOpenSubMenu(subMenu);

    return false;
  }

  public void setId(int itemId) {
    this.itemId = itemId;
  }
}

/*
 * Shows a menu as a list dialog and keeps the menu and the dialog in step. showDialog must run
 * first, because it creates the list presenter, registers it with the menu and builds the dialog
 * that the other methods use. Item clicks run the chosen menu item, and dismissal closes the list
 * presenter. Menu and Back keys close both the menu and the dialog; other keys go to the menu's
 * shortcuts. Close and submenu events are passed on to callback when it is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.support.v7.appcompat.R;
import android.support.v7.view.menu.ListMenuPresenter;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MenuDialogPresenter implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenter.Callback {
    public MenuBuilder menu;
    public AlertDialog dialog;
    public ListMenuPresenter menuAdapter;
    public MenuPresenter.Callback callback;

    public MenuDialogPresenter(MenuBuilder menu) {
        this.menu = menu;
    }

    public void showDialog(IBinder windowToken) {
        AlertDialog.Builder builder = new AlertDialog.Builder(menu.getContext());
        menuAdapter = new ListMenuPresenter(builder.getContext(), R.layout.abc_list_menu_item_layout);
        menuAdapter.setCallback(this);
        menu.addMenuPresenter(menuAdapter);
        builder.setAdapter(menuAdapter.getAdapter(), this);

        // When menu.getHeaderView() gives a view, it becomes the custom title. Otherwise the menu
        // header supplies the icon and the title.
        final View headerView = menu.getHeaderView();
        // A header view, when present, replaces the icon-and-title header entirely.
        if (headerView != null) {
            builder.setCustomTitle(headerView);
        } else {
            builder.setIcon(menu.getHeaderIcon());
            builder.setTitle(menu.getHeaderTitle());
        }

        builder.setOnKeyListener(this);
        dialog = builder.create();
        dialog.setOnDismissListener(this);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.type = 1003;
        // A non-null windowToken attaches the dialog to that window; a null one leaves the default
        // token in place.
        if (windowToken != null) {
            lp.token = windowToken;
        }

        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked list position. The adapter item at that position is handed to
        // menu.performItemAction with 0.
        menu.performItemAction((MenuItemImpl) menuAdapter.getAdapter().getItem(which), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true tells the list presenter that all menus are closing.
        menuAdapter.onCloseMenu(menu, true);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // For Menu and Back, the first key-down starts tracking and is consumed. The matching
        // tracked, uncancelled key-up closes the menu and the dialog. Any other key, a repeated
        // key-down, or a null window, decor view or dispatcher state falls through to
        // performShortcut.
        boolean overridden = false;
        if (keyCode != KeyEvent.KEYCODE_MENU &&
                keyCode != KeyEvent.KEYCODE_BACK) {
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            Window w = dialog.getWindow();
            if (w != null) {
                final View decor = w.getDecorView();
                if (decor != null) {
                    final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null) {
                        ds.startTracking(event, this);
                        return true;
                    }
                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            Window w = dialog.getWindow();
            if (w != null) {
                final View decor = w.getDecorView();
                if (decor != null) {
                    final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                    if (ds != null && ds.isTracking(event)) {
                        menu.close(true);
                        dialogInterface.dismiss();
                        overridden = true;
                    }
                }
            }
        }

        // Returns true when the key closed the dialog; otherwise returns whatever the menu's
        // shortcut lookup returns.
        return overridden || menu.performShortcut(keyCode, event, 0);

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The dialog is dismissed when all menus close or when this presenter's own menu closes,
        // but not when only a submenu closes.
        if (allMenusAreClosing || menu == this.menu) {
            dismissDialog();
        }

        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // With no callback set, returns false.
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }
}

/*
 * Action bar built on a Toolbar through a ToolbarWrapper. The constructor wraps the window
 * callback so that the options panel gets a placeholder view and the first successful preparation
 * marks the wrapper's menu prepared. ensureMenu installs the menu callbacks once, populateMenu
 * rebuilds the items from the window callback, and j schedules updateRunnable for the next
 * animation frame. Menu visibility listeners are told only when the visibility flag changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

public class ToolbarActionBar extends ActionBar {

    public ToolbarWrapper toolbarWrapper;
    public Window.Callback windowCallback;
    /**
     * Set by ensureMenu once the menu callbacks are installed, so later calls reuse them.
     */
    public boolean menuCreated;
    /**
     * Set by the first successful onPreparePanel, so setMenuPrepared is called on the wrapper only
     * once.
     */
    public boolean menuVisible;
    /**
     * Last visibility value passed to b; it is used to skip repeated notifications.
     */
    public boolean menuPrepared;
    public ArrayList<ActionBar.OnMenuVisibilityListener> visibilityListeners = new ArrayList<>();

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        // menuItemClickListener and updateRunnable are field initializers, which Java runs before
        // this constructor body, so the listener is already set when it is attached below.
        toolbarWrapper = new OwnerHolder(toolbar, false);
        this.windowCallback = new ToolbarWindowCallback(windowCallback);
        toolbarWrapper.setWindowCallback(this.windowCallback);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public void a(Configuration newConfig) {
        super.a(newConfig);
    }

    @Override
    public void b(boolean showHome) {
        // Listeners are notified only on a change, so calling b(true) twice notifies them once.
        if (showHome == menuPrepared) {
            return;
        }

        menuPrepared = showHome;

        final int cnt = visibilityListeners.size();
        for (int i = 0; i < cnt; i++) {
            visibilityListeners.get(i).onMenuVisibilityChanged(showHome);
        }
    }

    @Override
    public void d(boolean showUp) {
        // Only bit 4 changes: with options 15, d(false) gives 11 and d(true) gives 15 again.
        updateDisplayOptions(showUp ? 4 : 0, 4);
    }

    @Override
    public void e(boolean showHideAnimationEnabled) {
        // Only bit 8 changes; all other display option bits keep their current values.
        updateDisplayOptions(showHideAnimationEnabled ? 8 : 0, 8);
    }


    @Override
    public boolean f() {
        // Returns true only when an expanded action view was collapsed, which tells the caller the
        // event was used.
        if (toolbarWrapper.hasExpandedActionView()) {
            toolbarWrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public int g() {
        return toolbarWrapper.getDisplayOptions();
    }

    @Override
    public Context h() {
        return toolbarWrapper.getContext();
    }

    @Override
    public void i() {
        toolbarWrapper.setVisibility(View.GONE);
    }

    @Override
    public boolean j() {
        // Removing any pending post first keeps at most one updateRunnable queued, however often j
        // is called.
        toolbarWrapper.getViewGroup().removeCallbacks(updateRunnable);
        ViewCompat.postOnAnimation(toolbarWrapper.getViewGroup(), updateRunnable);
        return true;
    }

    @Override
    public void k() {
        toolbarWrapper.getViewGroup().removeCallbacks(updateRunnable);
    }

    @Override
    public boolean l() {
        return toolbarWrapper.showOverflowMenu();
    }

    private final class MenuCallback implements MenuPresenter.Callback {
        public boolean closing;

        @Override
        public boolean onOpenSubMenu(MenuBuilder subMenu) {
            if (windowCallback != null) {
                windowCallback.onMenuOpened(108, subMenu);
                return true;
            }
            return false;
        }

        @Override
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
            // A second call made while this one is running returns early; the flag is reset at the
            // end.
            if (closing) {
                return;
            }
            closing = true;
            toolbarWrapper.dismissPopupMenus();
            if (windowCallback != null) {
                windowCallback.onPanelClosed(108, menu);
            }
            closing = false;
        }
    }

    private final class PanelCallback implements MenuBuilder.Callback {
        @Override
        public void onMenuModeChange(MenuBuilder menu) {
            if (windowCallback != null) {
                // With the overflow showing, the panel is reported closed; otherwise it is
                // reported opened only if the callback prepares it.
                if (toolbarWrapper.isOverflowMenuShowing()) {
                    windowCallback.onPanelClosed(108, menu);
                } else {
                    if (windowCallback.onPreparePanel(0, null, menu)) {
                        windowCallback.onMenuOpened(108, menu);
                    }
                }
            }
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            return false;
        }
    }

    private class ToolbarWindowCallback extends WindowCallbackWrapper {
        ToolbarWindowCallback(Window.Callback callback) {
            super(callback);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            switch (featureId) {
                case Window.FEATURE_OPTIONS_PANEL:
                    // The options panel gets an empty placeholder view; other features use the
                    // wrapped callback's view.
                    final View stubView = new View(toolbarWrapper.getContext());
                    return stubView;
                default:
                    return super.onCreatePanelView(featureId);
            }
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            final boolean result = super.onPreparePanel(featureId, view, menu);
            // Only the first successful preparation marks the wrapper's menu prepared; later ones
            // skip this step.
            if (result && !menuVisible) {
                toolbarWrapper.setMenuPrepared();
                menuVisible = true;
            }
            return result;
        }

    }

    public final Runnable updateRunnable = new MenuInvalidator(this);

    public final Toolbar.OnMenuItemClickListener menuItemClickListener = new ToolbarMenuClickAdapter(this);

    public final Menu ensureMenu() {
        if (!menuCreated) {
            toolbarWrapper.setMenuCallbacks(new MenuCallback(), new PanelCallback());
            menuCreated = true;
        }
        return toolbarWrapper.getMenu();
    }

    public Window.Callback getWindowCallback() {
        return windowCallback;
    }

    @Override
    public void c(boolean customNavEnabled) {

    }

    public void updateDisplayOptions(int toSet, int toClear) {
        final int current = toolbarWrapper.getDisplayOptions();
        // Bits in toClear take their value from toSet and all other bits keep their current value,
        // so toSet bits outside toClear are ignored.
        toolbarWrapper.setDisplayOptions((toSet & toClear) | (current & ~toClear));
    }

    /**
     * Populate the current menu with the reported menu from the Window.Callback.
     */
    public void populateMenu() {
        Menu menu = ensureMenu();
        // s and r are paired around the rebuild when the menu is a MenuBuilder; r sits in finally
        // so it runs even if a callback throws.
        MenuBuilder mb = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
        if (mb != null) {
            mb.s();
        }
        try {
            menu.clear();
            // If creating or preparing the panel returns false, the menu is cleared again so it
            // ends up empty.
            if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                    || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                menu.clear();
            }
        } finally {
            if (mb != null) {
                mb.r();
            }
        }
    }

    @Override
    public void f(boolean showTreatment) {

    }

    @Override
    public void a(CharSequence subtitle) {
        toolbarWrapper.setWindowTitle(subtitle);
    }

    @Override
    public boolean e() {
        return toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public boolean a(int keyCode, KeyEvent event) {
        final Menu menu = ensureMenu();
        if (menu == null) {
            return false;
        }

        // With no event, the virtual keyboard's map is used; any keyboard that is not numeric puts
        // the menu in qwerty mode before the shortcut is matched.
        final KeyCharacterMap kmap = KeyCharacterMap.load(
                event != null ? event.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD);
        final boolean isQwertyMode = kmap.getKeyboardType() != KeyCharacterMap.NUMERIC;
        menu.setQwertyMode(isQwertyMode);
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public boolean a(KeyEvent event) {
        // Shows the overflow menu on key up and reports every key event as handled, key down
        // included.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            l();
        }
        return true;
    }

}

/*
 * Manages one menu popup anchored to a view. The anchor, callback, icon flag and gravity are kept
 * in fields, and getPopup builds the popup from them on first use. The callback and icon setters
 * also push their values into a popup that already exists. Every show goes through showAt, and
 * tryShow and show refuse when no anchor is set. When the popup is dismissed, onDismiss drops it,
 * so the next show builds a fresh popup from the current fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.view.menu.CascadingMenuPopup;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MenuPopupHelper implements MenuPopupControl {

    public final Context mContext;
    public final MenuBuilder mMenu;

    public final boolean mOverflowOnly;
    public final int mPopupStyleAttr;
    public final int mPopupStyleRes;

    /**
     * Null until getPopup runs, and null again after each dismissal. isShowing treats null as not
     * showing.
     */
    public MenuPopupBase mPopup;
    public View mAnchorView;
    public PopupWindow.OnDismissListener mDismissListener;
    public MenuPresenter.Callback mPresenterCallback;

    public boolean mForceShowIcon;

    // May be set by clients of this class.
    public int mDropDownGravity = GravityCompat.START;

    public MenuPopupHelper(@NonNull Context context, @NonNull MenuBuilder menu,
            @NonNull View anchorView, boolean overflowOnly, @AttrRes int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    public MenuPopupHelper(@NonNull Context context, @NonNull MenuBuilder menu, @NonNull View anchorView,
            boolean overflowOnly, @AttrRes int popupStyleAttr, @StyleRes int popupStyleRes) {
        mContext = context;
        mMenu = menu;
        mAnchorView = anchorView;
        mOverflowOnly = overflowOnly;

        mPopupStyleAttr = popupStyleAttr;
        mPopupStyleRes = popupStyleRes;
    }

    public void setOnDismissListener(@Nullable PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * Only the field changes. A popup that already exists keeps its old anchor until it is
     * dismissed and rebuilt.
     */
    public void setAnchorView(@NonNull View anchor) {
        mAnchorView = anchor;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        mForceShowIcon = forceShowIcon;
        if (mPopup != null) {
            mPopup.setForceShowIcon(forceShowIcon);
        }
    }

    /**
     * Set the gravity used to align the popup window to its anchor view.
     *
     * @param gravity the gravity used to align the popup window
     */
    public void setGravity(int gravity) {
        // Like the anchor, this reaches only popups created afterwards, because an existing popup
        // is not updated.
        mDropDownGravity = gravity;
    }

    /**
     * Shows the popup menu and makes it interactive.
     *
     * @throws IllegalStateException if the anchor view wasn't specified
     */
    public void checkAnchor() {
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Attempts to show the popup anchored to a specified view.
     *
     * @return {@code true} if the popup is shown or {@code false} if the anchor
     *                      was not specified
     */
    public boolean tryShow() {
        if (isShowing()) {
            return true;
        }

        if (mAnchorView == null) {
            return false;
        }

        // With both flags false, showAt sets no offsets or epicenter before showing.
        showAt(0, 0, false, false);
        return true;
    }

    public boolean show(int x, int y) {
        if (isShowing()) {
            return true;
        }

        if (mAnchorView == null) {
            return false;
        }

        // The given coordinates become the popup's offsets and override its own.
        showAt(x, y, true, true);
        return true;
    }

    public void setCallback(@Nullable MenuPresenter.Callback cb) {
        mPresenterCallback = cb;
        if (mPopup != null) {
            mPopup.setCallback(cb);
        }
    }

    public void dismiss() {
        if (isShowing()) {
            mPopup.dismiss();
        }
    }

    @NonNull
    public MenuPopupBase getPopup() {
        if (mPopup == null) {
            mPopup = createPopup();
        }
        return mPopup;
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    /**
     * Runs through mInternalOnDismissListener. mPopup is cleared first, so the client listener
     * already sees isShowing() return false.
     */
    public void onDismiss() {
        mPopup = null;
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @NonNull
    public final MenuPopupBase createPopup() {
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point displaySize = new Point();
        // From API 17, getRealSize is used, which includes the areas taken by system decorations.
        // Earlier versions only offer getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }
        // Cascading menus are used when the smaller display side reaches the minimum width
        final boolean defaultMenus = Math.min(displaySize.x, displaySize.y)
                >= mContext.getResources().getDimensionPixelSize(AbcDimens.abc_cascading_menus_min_smallest_width);

        final MenuPopupBase popup;
        if (defaultMenus) {
            popup = new CascadingMenuPopup(mContext, mAnchorView, mPopupStyleAttr, mPopupStyleRes,
                    mOverflowOnly);
        } else {
            popup = new OnLayoutHolder(mContext, mMenu, mAnchorView, mPopupStyleAttr, mPopupStyleRes,
                    mOverflowOnly);
        }

        // Assign initial popup parameters.
        popup.addMenu(mMenu);
        // The internal listener is attached before any show, so every dismissal resets mPopup.
        popup.setOnDismissListener(mInternalOnDismissListener);
        popup.setAnchorView(mAnchorView);
        popup.setCallback(mPresenterCallback);
        popup.setForceShowIcon(mForceShowIcon);
        popup.setGravity(mDropDownGravity);

        return popup;
    }

    /**
     * Shows this popup, placing it at the given offsets when showAtTouch is set.
     */
    public final void showAt(int xOffset, int yOffset, boolean showAtTouch, boolean overrideOffsets) {
        // getPopup creates the popup when needed, so showAt works both before and after a
        // dismissal.
        final MenuPopupBase popup = getPopup();
        popup.setOverrideOffsets(overrideOffsets);

        if (showAtTouch) {
            // When the gravity resolves to RIGHT for the anchor's layout direction, the x offset
            // moves left by the anchor's width. Example: END in a left-to-right layout resolves to
            // RIGHT, so x 300 with a 120-pixel anchor gives 180.
            if ((GravityCompat.getAbsoluteGravity(mDropDownGravity,
                    ViewCompat.getLayoutDirection(mAnchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT) {
                xOffset -= mAnchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);

            final float density = mContext.getResources().getDisplayMetrics().density;
            // The epicenter is a 48dp square centred on the offsets. Example: density 2 gives
            // halfSize 48, and offsets (100, 200) give the rect (52, 152, 148, 248).
            final int halfSize = (int) (density * 48 / 2);
            final Rect epicenter = new Rect(xOffset - halfSize, yOffset - halfSize,
                    xOffset + halfSize, yOffset + halfSize);
            popup.setEpicenterBounds(epicenter);
        }

        popup.show();
    }

    /**
     * Instance field initialisers run before the constructor body, so this listener already exists
     * when createPopup reads it, even though it is declared last.
     */
    public final PopupWindow.OnDismissListener mInternalOnDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    MenuPopupHelper.this.onDismiss();
                }
            };
}

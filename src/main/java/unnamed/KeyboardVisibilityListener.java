/*
 * Tracks soft-keyboard visibility on each layout pass of a root view. It stores the state in
 * owner.keyboardVisible and notifies the owner's listener only when that state flips.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final KeyboardStateWatcher owner;
    public final View rootView;

    public KeyboardVisibilityListener(KeyboardStateWatcher owner, View rootView){
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Height taken by the keyboard is the root view's full height minus the visible frame
        // height; for example, 1920 - (1100 - 0) = 820 counts as shown.
        int heightDiff = rootView.getRootView().getHeight() - (
                r.bottom - r.top);
        if (heightDiff
                > 100) { // if more than 100 pixels, its probably a
            // keyboard...
            if (!owner.keyboardVisible) {
                owner.keyboardVisible = true;
                // The listener may be null, but the flag is still updated, so later layout passes
                // do not report the same change again.
                if (KeyboardStateWatcher.getListener(
                        owner) != null) {
                    KeyboardStateWatcher.getListener(
                            owner).onVisibilityChanged(
                            true);
                }
            }
        } else {
            if (owner.keyboardVisible) {
                owner.keyboardVisible = false;
                if (KeyboardStateWatcher.getListener(
                        owner) != null) {
                    KeyboardStateWatcher.getListener(
                            owner).onVisibilityChanged(
                            false);
                }
            }
        }
    }
}

/*
 * Accessibility delegate that marks its host view's node as one that can open a popup.
 * Accessibility services can then announce that activating the view shows a popup.
 */
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.ActivityChooserView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class ChooserAccessibilityDelegate extends View.AccessibilityDelegate {
    public final ActivityChooserView view;

    public ChooserAccessibilityDelegate(ActivityChooserView view) {

        this.view = view;

    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo
            info) {
        // The base call fills in the standard node data first; the compat wrapper then only adds
        // the can-open-popup flag on top of it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        AccessibilityNodeInfoCompat.wrap(info).setCanOpenPopup(true);

    }

}

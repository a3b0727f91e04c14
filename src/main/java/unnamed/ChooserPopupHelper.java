/*
 * Lets a touch that begins on the anchor view be forwarded into the chooser's list popup: the base
 * ForwardingListener takes its target from getPopup, then calls back to show the popup when
 * forwarding starts and to dismiss it when forwarding stops.
 */
package unnamed;

import android.support.v7.view.menu.ShowableListMenu;
import android.support.v7.widget.ActivityChooserView;
import android.support.v7.widget.ForwardingListener;
import android.view.View;

public class ChooserPopupHelper extends ForwardingListener {
    public final ActivityChooserView chooserView;

    public ChooserPopupHelper(ActivityChooserView chooserView, View anchorView) {
        super(anchorView);
        this.chooserView = chooserView;
    }

    @Override
    public ShowableListMenu getPopup() {
        return chooserView.getListPopupWindow();
    }

    @Override
    public boolean onForwardingStarted() {
        chooserView.showPopup();
        // Both callbacks return true, telling the base class the popup was shown or dismissed and
        // forwarding may go on or end.
        return true;
    }

    @Override
    public boolean onForwardingStopped() {
        chooserView.dismissPopup();
        return true;
    }
}

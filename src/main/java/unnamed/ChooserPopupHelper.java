package unnamed;

import android.support.v7.widget.ActivityChooserView;
import android.view.View;

/**
 * Forwards popup show and dismiss to the chooser view, and both always report success.
 */
public class ChooserPopupHelper extends PopupForwarder {
    public final ActivityChooserView chooserView;

    public ChooserPopupHelper(ActivityChooserView chooserView, View anchorView) {
        super(anchorView);
        this.chooserView = chooserView;
    }

    @Override
    public ListPopup getPopupWindow() {
        return chooserView.getListPopupWindow();
    }

    @Override
    public boolean showPopup() {
        chooserView.c();
        return true;
    }

    @Override
    public boolean dismissPopup() {
        chooserView.a();
        return true;
    }
}

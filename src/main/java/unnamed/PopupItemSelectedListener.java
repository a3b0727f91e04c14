/*
 * Selection listener for a ListPopupWindow's list.
 */
package unnamed;

import android.support.v7.widget.DropDownListView;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

public class PopupItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ListPopupWindow popupWindow;

    public PopupItemSelectedListener(ListPopupWindow window) {
        this.popupWindow = window;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // -1 is AdapterView.INVALID_POSITION. For a real selection, the DropDownListView read from
        // f gets setListSelectionHidden(false) when it is non-null. Clearing a selection does
        // nothing.
        if (position != -1) {
            DropDownListView dropDownListView = this.popupWindow.f;
            if (dropDownListView != null) {
                dropDownListView.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}

/*
 * Item click handler for a bottom dialog's list. It passes the picked position and its string item
 * to the callback when one is set, then closes the dialog in either case.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class OnItemPickedListener implements ItemClickCallback {

    public final ChoiceCallback callback;
    public final List items;
    public final BottomDialog dialog;

    public OnItemPickedListener(ChoiceCallback callback, List items, BottomDialog dialog) {
        this.callback = callback;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        if (callback != null) {
            // Each item must be a String or the cast throws, and in that case the dialog is not
            // dismissed.
            callback.onOptionChosen(position, (String) items.get(position));
        }
        dialog.dismiss();
    }
}

/*
 * Key listener that ignores a key, passes it on, or submits the query for the search view.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;

public class SearchKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    public SearchKeyListener(SearchView searchViewComp) {
        this.searchView = searchViewComp;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The order matters. A null ga returns false first. An open popup with a selected row goes
        // to a(v, keyCode, event). Otherwise, action 1 with key 66, no modifiers and q.a() false
        // submits q's text through a(0, null, text) and consumes the event.
        if (this.searchView.ga == null) {
            return false;
        } else if (this.searchView.q.isPopupShowing() && this.searchView.q.getListSelection() != -1) {
            return this.searchView.a(v, keyCode, event);
        } else if (!this.searchView.q.a() && event.hasNoModifiers() && event.getAction() == 1 && keyCode == 66) {
            v.cancelLongPress();
            this.searchView.a(0, null, this.searchView.q.getText().toString());
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Editor action listener that calls j on the search view for any editor action and returns true,
 * marking every action as handled.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.widget.TextView;

public class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchEditorActionListener2(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        this.searchView.j();
        return true;
    }
}

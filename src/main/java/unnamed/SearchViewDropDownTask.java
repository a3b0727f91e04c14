/*
 * Runnable that calls b() on the stored SearchAutoComplete when it runs.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewDropDownTask implements Runnable {
    public final SearchView.SearchAutoComplete autoComplete;

    public SearchViewDropDownTask(SearchView.SearchAutoComplete autoComplete) {
        this.autoComplete = autoComplete;
    }

    @Override public void run() {
        autoComplete.b();
    }
}

/*
 * When run, calls o() on the SearchView captured at construction, which lets that call be posted
 * to run later.
 */
package unnamed;

import android.support.v7.widget.SearchView;

public class SearchViewRunnable implements Runnable {
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        searchView.o();
    }
}

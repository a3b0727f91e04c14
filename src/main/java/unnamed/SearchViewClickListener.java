/*
 * One shared click listener for several SearchView child views. The clicked view is compared by
 * reference against u, w, v, x and q in that order. Only the first match's method runs, and any
 * other view is ignored.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

public class SearchViewClickListener implements View.OnClickListener {

    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        if (v == searchView.u) {
            searchView.i();
        } else if (v == searchView.w) {
            searchView.h();
        } else if (v == searchView.v) {
            searchView.j();
        } else if (v == searchView.x) {
            searchView.l();
        } else if (v == searchView.q) {
            searchView.d();
        }
    }
}

/*
 * Posted work that acts only when the recycler view's E flag is set and no layout is pending, then
 * either requests a layout, sets G, or calls c, depending on B and H.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerLayoutRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public RecyclerLayoutRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        if (recyclerView.E && !recyclerView.isLayoutRequested()) {
            if (!recyclerView.B) {
                recyclerView.requestLayout();
            } else if (recyclerView.H) {
                recyclerView.G = true;
            } else {
                recyclerView.c();
            }
        }
    }
}

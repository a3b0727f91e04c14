/*
 * Item click listener for a BroadcastListController that ignores every click. The owner reference
 * is stored but never read.
 */
package unnamed;

import android.widget.AdapterView;

public class EmptyItemClickListener3 implements AdapterView.OnItemClickListener {
    public final BroadcastListController owner;

    public EmptyItemClickListener3(BroadcastListController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        // Intentionally does nothing.
    }
}

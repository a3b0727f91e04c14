/*
 * Contract for a source of list views: item count, item and drop-down views, and data-set observer
 * registration.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface ListAdapterSource {
    int getCount();

    /**
     * Unlike getView, this takes no position argument.
     */
    View getDropDownView(View view, ViewGroup viewGroup);

    View getView(int i, View view, ViewGroup viewGroup);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}

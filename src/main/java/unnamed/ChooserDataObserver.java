/*
 * Data observer that relays changes and invalidations to the ActivityChooserView's adapter. Its
 * list then refreshes or drops its data whenever the observed data set does.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v7.widget.ActivityChooserView;

public class ChooserDataObserver extends DataSetObserver {
    public final ActivityChooserView chooserView;

    public ChooserDataObserver(ActivityChooserView view) {
        this.chooserView = view;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.chooserView.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        this.chooserView.mAdapter.notifyDataSetInvalidated();
    }
}

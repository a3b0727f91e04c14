/*
 * Adapter data observer for a WheelView: a data change calls refreshItems(false), and an
 * invalidation calls refreshItems(true).
 */
package unnamed;

import android.database.DataSetObserver;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;

public class WheelViewDataObserver extends DataSetObserver {
    public final WheelView view;

    public WheelViewDataObserver(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public void onChanged() {
        view.refreshItems(false);
    }

    @Override
    public void onInvalidated() {
        view.refreshItems(true);
    }
}

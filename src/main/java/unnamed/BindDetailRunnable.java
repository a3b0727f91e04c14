package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Fills the header block of the broadcast list's first row, posted after the row is bound.
 */
public class BindDetailRunnable implements Runnable {
    public final CourseLabelContext adapter;
    public final BaseViewHolder holder;

    public BindDetailRunnable(CourseLabelContext adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        adapter.bindDetail(holder);
    }
}

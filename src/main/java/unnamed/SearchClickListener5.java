/*
 * View-binding click listener that calls the system message activity's clickSearch. The
 * ButterKnife debouncing base turns clicks off until its posted re-enable runs, so taps arriving
 * before then are ignored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.home.ui.SystemMessageActivity;
import com.norrevex.android.home.ui.SystemMessageActivity_ViewBinding;

public class SearchClickListener5 extends DebouncingOnClickListener {
    public final SystemMessageActivity_ViewBinding binding;
    public final SystemMessageActivity activity;

    public SearchClickListener5(SystemMessageActivity_ViewBinding binding, SystemMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickSearch();
    }
}

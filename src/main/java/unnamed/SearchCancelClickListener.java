/*
 * Passes a tap on the country picker's search cancel control to the activity's clickSearchCancel,
 * once Butter Knife's debouncing base class has let the tap through; both references are fixed
 * when the binding builds the listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.norrevex.android.user.ui.in.SelectCountryActivity;
import com.norrevex.android.user.ui.in.SelectCountryActivity_ViewBinding;

/**
 * Butter Knife's click for SelectCountryActivity.clickSearchCancel: rapid repeat taps are dropped.
 */
public class SearchCancelClickListener extends DebouncingOnClickListener {
    public final SelectCountryActivity_ViewBinding binding;
    public final SelectCountryActivity activity;

    public SearchCancelClickListener(SelectCountryActivity_ViewBinding binding, SelectCountryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs on the main thread from the base class's onClick, so the handler may change the
        // search views directly.
        activity.clickSearchCancel();
    }
}

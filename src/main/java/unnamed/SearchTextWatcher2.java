/*
 * Text watcher for SearchActivity that switches the screen between its idle and search states as
 * the trimmed input changes.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.norrevex.android.home.ui.SearchActivity;

public class SearchTextWatcher2 extends TextWatcherAdapter {
    public final SearchActivity activity;

    public SearchTextWatcher2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text is read from the edit field rather than s and is trimmed, so input made only of
        // spaces counts as empty.
        String keyword = activity.mEdit.getText().toString().trim();

        if (CommonUtils.isEmpty(keyword)) {
            activity.mClear.setVisibility(View.GONE);
            activity.mCancel.setVisibility(View.VISIBLE);
            activity.mTagLayout.setVisibility(View.VISIBLE);
            activity.mListView.setVisibility(View.GONE);
            activity.mEmpty.setVisibility(View.GONE);
        } else {
            // Non-empty input shows the clear button, stores the keyword and resets the page index
            // to 1; the list and empty views are left unchanged here.
            activity.mClear.setVisibility(View.VISIBLE);
            activity.mCancel.setVisibility(View.VISIBLE);
            SearchActivity.setKeyword(activity, keyword);
            SearchActivity.setPageIndex(activity, 1);
        }
    }
}

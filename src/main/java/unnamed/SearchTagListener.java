/*
 * Fills the SearchActivity's search box with a tapped tag's text and starts a search. Long clicks
 * and cross clicks on tags do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.norrevex.android.home.ui.SearchActivity;
import co.lujun.androidtagview.TagView;

public class SearchTagListener implements TagView.OnTagClickListener {
    public final SearchActivity activity;

    public SearchTagListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(int position, String text) {
        try {
            // Hiding the keyboard is best effort; any exception here is swallowed so that the
            // search still runs.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        activity.mEdit.setText(text);
        // setSelection with the text length places the cursor after the last character.
        activity.mEdit.setSelection(activity.mEdit.getText().length());
        SearchActivity.setGoodsSearch(false);
        SearchActivity.startSearch(activity);
    }

    @Override
    public void onTagLongClick(int position, String text) {
    }

    @Override
    public void onTagCrossClick(int position) {
    }
}

/*
 * Runs a search from the keyboard's search action: it clears the goods-search flag, starts the
 * search, then hides the soft keyboard, ignoring any error while hiding. An Enter key-down with
 * action id 0 is consumed and does nothing; everything else returns false for default handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.norrevex.android.home.ui.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The flag is cleared before startSearch, so the search starts with it already false.
            SearchActivity.setGoodsSearch(false);
            // 搜索功能
            SearchActivity.startSearch(activity);
            // 隐藏软键盘
            try {
                InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The token of the window's decor view is used, so the keyboard hides whichever
                // view has focus.
                inputMethodManager.hideSoftInputFromWindow(
                        activity.getWindow().getDecorView().getWindowToken(), 0);
            } catch (Exception e) {
                // ignore
            }
            return true;
        } else if (actionId == 0
                && event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }

        return false;
    }
}

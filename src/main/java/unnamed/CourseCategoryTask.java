package unnamed;

import com.norrevex.android.study.ui.CourseCategoryFragment;

public class CourseCategoryTask implements Runnable {
    public final CourseCategoryFragment fragment;

    public CourseCategoryTask(CourseCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The default search word fills the search bar's hint; the fragment's onData takes it.
        fragment.doRequest(ApiManager.getInstance().getSearchDefaultWord(), false);
    }
}

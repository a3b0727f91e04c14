package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.norrevex.android.study.ui.StudyFragment;

/**
 * The enterprise-VIP page's chrome client: its title goes to the tab's toolbar.
 */
public class StudyChromeClient extends BaseChromeClient {
    public final StudyFragment fragment;

    public StudyChromeClient(StudyFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        StudyFragment.pageTitle(fragment, title);
        StudyFragment.onPageTitleChanged(fragment, view, title);
    }
}

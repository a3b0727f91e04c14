package unnamed;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.norrevex.android.course.ui.CertificateActivity;

/**
 * The certificate page's toolbar shows once the header has scrolled away.
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CertificateActivity activity;

    public AppBarOffsetListener(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses; with a scroll range of 300, -300 shows the toolbar and -150 hides it.
        boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        activity.mToolbarLayout.setVisibility(collapsed ? View.VISIBLE : View.GONE);
    }
}

/*
 * Posted work that fills the study fragment's pager with the given tab adapter, links the tab
 * layout to the pager and then lets the fragment style the tabs.
 */
package unnamed;

import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.study.ui.StudyFragment;

/**
 * Puts the my-courses tabs into the pager and ties the tab strip to it.
 */
public class TabSetupRunnable implements Runnable {
    public final StudyFragment fragment;
    public final FragmentTabAdapter2 adapter;

    public TabSetupRunnable(StudyFragment fragment, FragmentTabAdapter2 adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // A null pager means the views are not there, so the run does nothing instead of throwing.
        if (fragment.mViewPager == null) {
            return;
        }
        fragment.mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so setupTabs must come after it
        // or its changes would be replaced.
        fragment.mTabLayout.setupWithViewPager(fragment.mViewPager);
        fragment.setupTabs(fragment.mTabLayout);
    }
}

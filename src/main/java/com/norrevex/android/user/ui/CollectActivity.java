/*
 * Hosts the favorites screen: sets the layout and toolbar title, then puts a new
 * CollectTopicListFragment into the fragment container with replace.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

public class CollectActivity extends BaseActivity {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_collect);
        setToolbarTitle(R.string.title_collect);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, CollectTopicListFragment.newInstance())
                .commit();
    }
}

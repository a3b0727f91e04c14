package com.norrevex.android.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

/**
 * Favorites screen that hosts CollectTopicListFragment in fragment_container.
 */
public class CollectActivity extends BaseActivity {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(2131492918);
        setToolbarTitle(2131820813);
        // replace runs on every onCreate2, so a recreated activity swaps in a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, CollectTopicListFragment.newInstance())
                .commit();
    }
}

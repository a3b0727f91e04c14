// Stand-in for BaseActivity of CC's live demo module, which no registry serves: as the app's live
// pages use it, the app's own base activity (its API requests and their results) plus
// hideActionBar and isPortrait. The live pages build their views in onCreate, so onActivityCreated
// has nothing to do.
package com.bokecc.dwlivedemo.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

public abstract class BaseActivity extends com.norrevex.android.ui.base.BaseActivity {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    /** The live pages' layouts have no loading view: their requests run without one. */
    @Override
    public void showLoading() {
        if (mLoadingViewStub != null) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mContentView != null) {
            super.hideLoading();
        }
    }

    /** Shows the page without a title bar; call it before setContentView. */
    public void hideActionBar() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}

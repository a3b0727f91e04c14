/*
 * Binds SearchActivity's views and click handlers from a root view and releases them again. The
 * constructor looks up each required view by id and assigns it to the activity's field. It also
 * attaches listener objects to the clear, cancel and search-icon views. unbind clears the same
 * fields and listeners. The three clickable views are kept in fields that only unbind uses, to
 * detach their listeners.
 */
package com.norrevex.android.home.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import co.lujun.androidtagview.TagContainerLayout;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.SearchCancelClickListener2;
import unnamed.SearchClearClickListener2;
import unnamed.SearchClickListener4;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEdit'", EditText.class);
        viewClear = Utils.findRequiredView(source, R.id.search_clear, "field 'mClear' and method 'clickClear'");
        target.mClear = viewClear;
        viewClear.setOnClickListener(new SearchClearClickListener2(this, target));
        // Cancel is looked up by R.id.search_activity_cancel and cast to TextView before it is
        // stored in mCancel.
        viewCancel = Utils.findRequiredView(source, R.id.search_activity_cancel, "field 'mCancel' and method 'clickCancel'");
        target.mCancel = Utils.castView(viewCancel, R.id.search_activity_cancel, "field 'mCancel'", TextView.class);
        viewCancel.setOnClickListener(new SearchCancelClickListener2(this, target));
        target.mTagLayout = Utils.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
        target.mTagView = Utils.findRequiredViewAsType(source, R.id.tag_container_layout, "field 'mTagView'", TagContainerLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
        target.mEmpty = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmpty'");
        target.mNoDataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'mNoDataView'");
        target.mTopLine = Utils.findRequiredView(source, R.id.activity_search_top_line, "field 'mTopLine'");
        target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'mNoDataText'", TextView.class);
        viewSearch = Utils.findRequiredView(source, R.id.img_search, "method 'imgSearch'");
        viewSearch.setOnClickListener(new SearchClickListener4(this, target));
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEdit = null;
        target.mClear = null;
        target.mCancel = null;
        target.mTagLayout = null;
        target.mTagView = null;
        target.mListView = null;
        target.mEmpty = null;
        target.mNoDataView = null;
        target.mTopLine = null;
        target.mNoDataText = null;
        // The listeners are removed while the view references are still held, and only then are
        // the references dropped.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        // The base binding's views are released last.
        super.unbind();
    }

    public View viewClear;
    public View viewCancel;
    public View viewSearch;
}

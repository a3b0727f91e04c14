/*
 * Binds the country picker screen's views to fields of a SelectCountryActivity and wires the clear
 * and cancel buttons to click listeners. unbind undoes both. The constructor looks up each view by
 * id in the given source, and ButterKnife's findRequired calls throw if a view is absent. The
 * binding keeps its own references to the two clickable views so that unbind can still detach
 * their listeners after the target's fields are nulled. unbind works only once, and a second call
 * throws.
 */
package com.norrevex.android.user.ui.in;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.PinnedHeaderListView;
import com.norrevex.android.lib.widget.SelectCityLetterView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

import unnamed.SearchCancelClickListener;
import unnamed.SearchClearClickListener;

public class SelectCountryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectCountryActivity target;

  /**
   * Kept apart from target.mSearchClear so the listener can still be removed in unbind after that
   * field is set to null.
   */
  public View viewSearchClear;

  public View viewSearchCancel;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchClear, "field 'mSearchClear' and method 'clickSearchClear'");
    target.mSearchClear = view;
    viewSearchClear = view;
    // The listener receives both this binding and the target, so it stays tied to this binding.
    view.setOnClickListener(new SearchClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.searchCancel, "field 'mSearchCancel' and method 'clickSearchCancel'");
    target.mSearchCancel = view;
    viewSearchCancel = view;
    view.setOnClickListener(new SearchCancelClickListener(this, target));
    target.mMatchedListView = Utils.findRequiredViewAsType(source, R.id.matchedListView, "field 'mMatchedListView'", ListView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PinnedHeaderListView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letterview, "field 'mLetterView'", SelectCityLetterView.class);
    target.mMatchedEmptyView = Utils.findRequiredView(source, R.id.matchedEmpty, "field 'mMatchedEmptyView'");
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mSearchClear = null;
    target.mSearchCancel = null;
    target.mMatchedListView = null;
    target.mListView = null;
    target.mLetterView = null;
    target.mMatchedEmptyView = null;

    // The target's fields are cleared first, but these saved references still let the click
    // listeners be detached.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;

    // The base binding releases its own views last, after this subclass has finished.
    super.unbind();
  }
}

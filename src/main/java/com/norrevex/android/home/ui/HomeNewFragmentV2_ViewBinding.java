/*
 * Wires HomeNewFragmentV2's list view, message button, red-dot image and search hint text from the
 * inflated view, and attaches click listeners to the message button and the search group. The
 * constructor and unbind pair up: every view that gets a listener is kept in a field, so unbind
 * can detach the listener, drop the view and clear the target's fields before the base unbind
 * runs.
 */
package com.norrevex.android.home.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseFragment_ViewBinding;

import unnamed.SystemMessageClickListenerV2;
import unnamed.HomeSearchClickListener;

public class HomeNewFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
  public HomeNewFragmentV2 target;

  public View viewSystemMessage;

  public View viewClickSearch;

  @UiThread
  public HomeNewFragmentV2_ViewBinding(final HomeNewFragmentV2 target, View source) {
    super(target, source);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RefreshLoadMoreListView.class);
    View view;
    // A single lookup serves both the mImgMessage field and its click handler, so the same view is
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'mImgMessage' and method 'systemMessage'");
    target.mImgMessage = Utils.castView(view, R.id.message_btn, "field 'mImgMessage'", ImageView.class);
    viewSystemMessage = view;
    // The listener gets both this binding and the target, so clicks reach the fragment's message
    // handler.
    view.setOnClickListener(new SystemMessageClickListenerV2(this, target));
    target.mImgMessageRight = Utils.findRequiredViewAsType(source, R.id.message_right_dot, "field 'mImgMessageRight'", ImageView.class);
    target.mSearchDefaultText = Utils.findRequiredViewAsType(source, R.id.search_default_text, "field 'mSearchDefaultText'", TextView.class);
    // The search group is looked up only for its click listener; the fragment gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.search_group, "method 'clickSearch'");
    viewClickSearch = view;
    view.setOnClickListener(new HomeSearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    HomeNewFragmentV2 target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mImgMessage = null;
    target.mImgMessageRight = null;
    target.mSearchDefaultText = null;

    // Listeners are detached before the view references are dropped, so a click after unbind
    // cannot reach the fragment.
    viewSystemMessage.setOnClickListener(null);
    viewSystemMessage = null;
    viewClickSearch.setOnClickListener(null);
    viewClickSearch = null;

    super.unbind();
  }
}

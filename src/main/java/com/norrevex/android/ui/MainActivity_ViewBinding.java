/*
 * Fills MainActivity's tab views and two tab text colors from a root view, and nulls the view
 * fields again on unbind. Every lookup is required, so the constructor must receive a root that
 * already contains all of these ids. Unbind clears its own target reference before the fields, so
 * a repeated call fails fast instead of running twice.
 */
package com.norrevex.android.ui;

import com.norrevex.android.R;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norrevex.android.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null value marks the binding as released.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing from the layout
    // or the view is not of the requested class.
    target.mTabHomeImage = Utils.findRequiredViewAsType(source, R.id.tab_home_image, "field 'mTabHomeImage'", ImageView.class);
    target.mTabStudyImage = Utils.findRequiredViewAsType(source, R.id.tab_study_image, "field 'mTabStudyImage'", ImageView.class);
    target.mTabUserImage = Utils.findRequiredViewAsType(source, R.id.tab_user_image, "field 'mTabUserImage'", ImageView.class);
    target.mTabHomeText = Utils.findRequiredViewAsType(source, R.id.tab_home_text, "field 'mTabHomeText'", TextView.class);
    target.mTabStudyText = Utils.findRequiredViewAsType(source, R.id.tab_study_text, "field 'mTabStudyText'", TextView.class);
    target.mTabUserText = Utils.findRequiredViewAsType(source, R.id.tab_user_text, "field 'mTabUserText'", TextView.class);
    // mTabUserDot is taken from the pay_tab_flag id, and the plain View lookups here and for
    // mTab_1 to mTab_5 accept a view of any type.
    target.mTabUserDot = Utils.findRequiredView(source, R.id.pay_tab_flag, "field 'mTabUserDot'");
    target.mTabContent = Utils.findRequiredView(source, R.id.tab_content, "field 'mTabContent'");
    target.mTab_1 = Utils.findRequiredView(source, R.id.tab_1, "field 'mTab_1'");
    target.mTabIcon_1 = Utils.findRequiredViewAsType(source, R.id.tab_icon_1, "field 'mTabIcon_1'", ImageView.class);
    target.mTabText_1 = Utils.findRequiredViewAsType(source, R.id.tab_text_1, "field 'mTabText_1'", TextView.class);
    target.mTab_2 = Utils.findRequiredView(source, R.id.tab_2, "field 'mTab_2'");
    target.mTabIcon_2 = Utils.findRequiredViewAsType(source, R.id.tab_icon_2, "field 'mTabIcon_2'", ImageView.class);
    target.mTabText_2 = Utils.findRequiredViewAsType(source, R.id.tab_text_2, "field 'mTabText_2'", TextView.class);
    target.mTab_3 = Utils.findRequiredView(source, R.id.tab_3, "field 'mTab_3'");
    target.mTabIcon_3 = Utils.findRequiredViewAsType(source, R.id.tab_icon_3, "field 'mTabIcon_3'", ImageView.class);
    target.mTabText_3 = Utils.findRequiredViewAsType(source, R.id.tab_text_3, "field 'mTabText_3'", TextView.class);
    target.mTab_4 = Utils.findRequiredView(source, R.id.tab_4, "field 'mTab_4'");
    target.mTabIcon_4 = Utils.findRequiredViewAsType(source, R.id.tab_icon_4, "field 'mTabIcon_4'", ImageView.class);
    target.mTabText_4 = Utils.findRequiredViewAsType(source, R.id.tab_text_4, "field 'mTabText_4'", TextView.class);
    target.mTab_5 = Utils.findRequiredView(source, R.id.tab_5, "field 'mTab_5'");
    target.mTabIcon_5 = Utils.findRequiredViewAsType(source, R.id.tab_icon_5, "field 'mTabIcon_5'", ImageView.class);
    target.mTabText_5 = Utils.findRequiredViewAsType(source, R.id.tab_text_5, "field 'mTabText_5'", TextView.class);

    // Colors are resolved once, at bind time, from the source view's context, and are not looked
    // up again afterwards.
    Context context = source.getContext();
    target.mTabNormalTextColor = ContextCompat.getColor(context, R.color.tab_normal_text_color);
    target.mTabCheckedTextColor = ContextCompat.getColor(context, R.color.tab_checked_text_color);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target reference is cleared first, so a second unbind throws instead of nulling the
    // fields twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three view fields set in the constructor are nulled; the two color ints are plain
    // values and stay as they are.
    target.mTabHomeImage = null;
    target.mTabStudyImage = null;
    target.mTabUserImage = null;
    target.mTabHomeText = null;
    target.mTabStudyText = null;
    target.mTabUserText = null;
    target.mTabUserDot = null;
    target.mTabContent = null;
    target.mTab_1 = null;
    target.mTabIcon_1 = null;
    target.mTabText_1 = null;
    target.mTab_2 = null;
    target.mTabIcon_2 = null;
    target.mTabText_2 = null;
    target.mTab_3 = null;
    target.mTabIcon_3 = null;
    target.mTabText_3 = null;
    target.mTab_4 = null;
    target.mTabIcon_4 = null;
    target.mTabText_4 = null;
    target.mTab_5 = null;
    target.mTabIcon_5 = null;
    target.mTabText_5 = null;

    // The base binding is released last, after this class's own fields, as @CallSuper on the
    // override requires.
    super.unbind();
  }
}

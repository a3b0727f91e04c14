/*
 * Check-in screen. onActivityCreated sets the layout and title, then populateUi fills the bound
 * views with fixed amount and count texts. It adds ten avatars to the pile and three avatar rows
 * to each of two linear layouts, all showing the current user's avatar. The options menu adds an
 * entry that opens MyCheckInActivity.
 */
package com.norrevex.android.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.lib.widget.PileLayout;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.base.BaseActivity;

import unnamed.CheckInClickListener;
import unnamed.CheckInClickListener2;

/**
 * 签到页面
 */
public class CheckInActivity extends BaseActivity {
  @BindView(R.id.total_amount) public TextView mTotalAmountText;
  @BindView(R.id.user_count) public TextView mUserCountText;
  @BindView(R.id.pile) public PileLayout mPileLayout;
  @BindView(R.id.btn_join) public TextView mJoinAmountText;
  @BindView(R.id.layout_receive_amount) public LinearLayout mReceiveAmountLayout;
  @BindView(R.id.layout_continue_days) public LinearLayout mContinueDaysLayout;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // populateUi reads the bound views, so it runs after the content layout is set.
    setContentLayout(R.layout.activity_check_in);
    setToolbarTitle(R.string.label_check_in);

    populateUi();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.check_in, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the my-check-in item starts an activity; every item is still passed to super, and its
    // result is returned.
    if (item.getItemId() == R.id.action_my_check_in) {
      Intent intent = new Intent(this, MyCheckInActivity.class);
      startActivity(intent);
    }
    return super.onOptionsItemSelected(item);
  }

  public final void populateUi() {
    mTotalAmountText.setText("2222.22");
    mUserCountText.setText(getString(R.string.format_user_count, 22));

    // Adds ten avatar views to the pile. Each gets a white border as wide as the
    // image_border_width_1 dimension, the user's avatar and its own CheckInClickListener.
    for (int i = 0; i < 10; i++) {
      // Inflated with no parent, so the pile's addView supplies the layout params.
      View avatarView = getLayoutInflater().inflate(R.layout.partial_pile_layout, null);
      CircleImageView avatar = (CircleImageView) avatarView.findViewById(R.id.avatar);
      avatar.setBorder(android.R.color.white, getResources().getDimensionPixelSize(R.dimen.image_border_width_1)).setImageUrl(getMTApp().user.avatar).setDefaultAvatar();

      mPileLayout.addView(avatarView);

      avatarView.setOnClickListener(new CheckInClickListener(this));
    }

    SpannableString message = new SpannableString(getString(R.string.format_join_amount, "22"));
    // Colors red, and enlarges 1.2 times, the characters at indices 2 and 3, since end index 4 is
    // exclusive. The formatted text needs at least four characters, or setSpan throws.
    message.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    message.setSpan(new RelativeSizeSpan(1.2f), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    mJoinAmountText.setText(message);

    addSampleAvatars(mReceiveAmountLayout);
    addSampleAvatars(mContinueDaysLayout);
  }

  /**
   * Adds three inflated avatar rows with fixed name and amount texts. All three share one params
   * object: width 0 with weight 1 splits the layout's width equally, so a 900-pixel row gives each
   * 300 pixels.
   */
  public final void addSampleAvatars(LinearLayout parentLayout) {
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.weight = 1f;
    for (int i = 0; i < 3; i++) {
      View avatarParent = getLayoutInflater().inflate(R.layout.partial_avatar_layout, null);
      DraweeImageView avatar = (CircleImageView) avatarParent.findViewById(R.id.avatar);
      TextView name = (TextView) avatarParent.findViewById(R.id.name);
      TextView amount = (TextView) avatarParent.findViewById(R.id.amount);

      avatar.setImageUrl(getMTApp().user.avatar).setDefaultAvatar();
      name.setText("示例用户");
      amount.setText("22.22");

      parentLayout.addView(avatarParent, lp);
      avatarParent.setOnClickListener(new CheckInClickListener2(this));
    }
  }

  @OnClick(R.id.btn_join)
  public void clickJoin() {
  }

  @OnClick(R.id.rule)
  public void clickRule() {
  }

  @OnClick(R.id.share)
  public void clickShare() {
  }
}

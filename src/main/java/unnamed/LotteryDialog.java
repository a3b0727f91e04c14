/*
 * Popup for a lottery draw, built on BasePopupWindow. It supplies the layout and the show and
 * dismiss animations, and it binds its views in initViews, which also starts an animated loading
 * GIF. showResult hides the loading view and both result panels. It then shows either the win
 * panel with the coupon code or the lose panel with the winner's name, and sets the matching tip
 * text. initViews must run before showResult or hideResultViews, because both use the bound
 * fields.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;

public class LotteryDialog extends BasePopupWindow {
    public TextView tipsView;
    public ImageView closeView;
    public ImageView loadingView;
    public LinearLayout winLayout;
    public TextView codeView;
    public LinearLayout loseLayout;
    public TextView winnerNameView;

    public LotteryDialog(Context context) {
        super(context);
    }

    public void showResult(boolean win, String couponCode, String winnerName) {
        // Clearing all three first means repeated calls leave only one result panel visible and
        // the loading view gone.
        hideResultViews();
        if (win) {
            winLayout.setVisibility(View.VISIBLE);
            codeView.setText(couponCode);
            tipsView.setText("恭喜您中奖啦");
        } else {
            loseLayout.setVisibility(View.VISIBLE);
            winnerNameView.setText(winnerName);
            tipsView.setText("哎呀，就差一点");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lottery_layout;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    public Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }

    @Override
    public void initViews() {
        tipsView = (TextView) findView(ViewIds.lottery_nav_tips);
        closeView = (ImageView) findView(ViewIds.lottery_close);
        // Close clicks go through DelegatingClickListener, which holds this dialog.
        closeView.setOnClickListener(new DelegatingClickListener(this));

        loadingView = (ImageView) findView(ViewIds.iv_lottery_loading);
        GifTypeRequest<Integer> requestBuilder = Glide.with(context).load(Integer.valueOf(R.mipmap.lottery_loading_gif)).asGif();
        // thumbnail(0.1) first shows a copy at a tenth of full size while the full GIF loads.
        requestBuilder.thumbnail((float) 0.1);
        requestBuilder.into(loadingView);

        winLayout = (LinearLayout) findView(ViewIds.ll_lottery_win);
        codeView = (TextView) findView(ViewIds.lottery_code);

        loseLayout = (LinearLayout) findView(ViewIds.ll_lottery_lose);
        winnerNameView = (TextView) findView(ViewIds.lottery_winnner_name);
    }

    public final void hideResultViews() {
        loadingView.setVisibility(View.GONE);
        winLayout.setVisibility(View.GONE);
        loseLayout.setVisibility(View.GONE);
    }

}

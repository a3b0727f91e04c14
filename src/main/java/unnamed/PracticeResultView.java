/*
 * Popup that shows whether a submitted practice answer was right, using an icon and a message.
 * showResult fills the views at once on the calling thread, then starts a new thread that runs
 * PracticeResultTask with this view and the result. Both views are assigned in initViews, so
 * initViews must have run before showResult.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;

public class PracticeResultView extends BasePopupWindow {

    public ImageView emojiView;

    public TextView descView;

    public PracticeResultView(Context context) {
        super(context);
    }

    public static ImageView getEmojiView(PracticeResultView view) {
        return view.emojiView;
    }

    public void showResult(PracticeSubmitResultInfo submitResultInfo) {
        updateView(submitResultInfo);
        new Thread(new PracticeResultTask(this, submitResultInfo)).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_submit_result_layout;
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
        emojiView = (ImageView) findView(ViewIds.practice_result_emoji);
        descView = (TextView) findView(ViewIds.practice_result_desc);
    }

    public void updateView(PracticeSubmitResultInfo submitResultInfo) {
        // An answer result of 1 picks the right icon and a congratulation message. Every other
        // value, such as 0, picks the wrong icon and an encouragement message.
        emojiView.setImageResource(submitResultInfo.getAnswerResult() == 1 ? DrawableIds.practice_right : DrawableIds.practice_wrong);
        descView.setText(submitResultInfo.getAnswerResult() == 1 ? "恭喜，答对啦！" : "哎呀，答错了，下次继续努力！");
    }
}

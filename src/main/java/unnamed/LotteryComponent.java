package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The live room's lottery: while it is drawn the popup waits; then it shows whether the viewer
 * won (with the prize code) or who did.
 */
public class LotteryComponent {
    public Context context;
    public LotteryDialog dialog;
    public boolean resultShown;

    public void init(Context context) {
        this.context = context;
        dialog = new LotteryDialog(context);
    }

    public void start(View view, String lotteryId) {
        resultShown = false;
        dialog.hideResultViews();
        dialog.loadingView.setVisibility(View.VISIBLE);
        dialog.tipsView.setText("正在抽奖");
        dialog.show(view);
    }

    public void showResult(View view, boolean win, String code, String winnerName) {
        resultShown = true;
        dialog.showResult(win, code, winnerName);
        dialog.show(view);
    }

    /** The lottery has stopped: a popup still waiting for a result goes. */
    public void stop(String lotteryId) {
        if (!resultShown && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

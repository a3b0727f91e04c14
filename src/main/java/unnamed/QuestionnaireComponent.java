package unnamed;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * The live room's votes: the answer card while the vote is open, then the room's result.
 */
public class QuestionnaireComponent {
    public Context context;
    public ClickHost voteView;

    public void init(Context context) {
        this.context = context;
        voteView = new ClickHost(context);
    }

    public void startVote(View view, int optionCount, int voteType) {
        voteView.startVote(optionCount, voteType);
        voteView.show(view);
    }

    /** The vote has stopped: the answer card goes. */
    public void update() {
        if (voteView.isShowing()) {
            voteView.dismiss();
        }
    }

    /** The room's result of the vote. */
    public void send(View view, JSONObject result) {
        voteView.showResult(result);
        voteView.show(view);
    }
}

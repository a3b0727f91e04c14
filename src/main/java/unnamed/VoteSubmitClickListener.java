/*
 * Submit handler for a vote dialog. Type 0 sends the one selected index, and type 1 sends every
 * selected option converted to Integer, both through DWLive's singleton. A missing selection shows
 * a short toast and leaves the dialog open. Every other path, including unknown vote types,
 * dismisses it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bokecc.sdk.mobile.live.DWLive;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 投票提交按钮
 */
public class VoteSubmitClickListener implements View.OnClickListener {
    public final ClickHost voteView;

    public VoteSubmitClickListener(ClickHost voteView) {
        this.voteView = voteView;
    }

    @Override
    public void onClick(View v) {
        if (voteView.voteType == 0) {
            // An index of -1 means no option has been chosen yet.
            if (ClickHost.getSelectedIndex(voteView) == -1) {
                Toast.makeText(ClickHost.getContext(voteView), "请先选择答案", Toast.LENGTH_SHORT).show();
                return;
            }

            DWLive.getInstance().sendVoteResult(ClickHost.getSelectedIndex(voteView));
        } else if (voteView.voteType == 1) {
            // An empty selection set is rejected the same way as the single-choice case.
            if (ClickHost.getSelectedIndexes(voteView).size() < 1) {
                Toast.makeText(ClickHost.getHostContext(voteView), "请先选择答案", Toast.LENGTH_SHORT).show();
                return;
            }

            ArrayList combinedVoteResult = new ArrayList();
            Iterator combinedThird = ClickHost.getSelectedIndexes(voteView).iterator();

            String option;
            while (combinedThird.hasNext()) {
                // Options are stored as strings and parsed with Integer.valueOf, so {"0","2"}
                // becomes [0, 2] in iterator order; a non-numeric entry throws
                // NumberFormatException before anything is sent.
                option = (String) combinedThird.next();
                combinedVoteResult.add(Integer.valueOf(option));
            }

            DWLive.getInstance().sendVoteResult(combinedVoteResult);
        }

        voteView.dismiss();
    }
}

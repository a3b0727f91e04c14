/*
 * Submit handler for a practice question. After a network check it disables the button and
 * prepares the host view. It then turns the selection into answer indexes and option ids, stores
 * them and sends them through LiveManager. Types 0 and 1 read one selected index, and type 2 reads
 * a set of indexes held as strings.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.util.NetworkUtils;

import java.util.ArrayList;

public class PracticeSubmitListener implements View.OnClickListener {

    public final PracticeQuestionView host;

    public PracticeSubmitListener(PracticeQuestionView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Without a network nothing changes and the button stays enabled, so the user can try
        // again.
        if (!NetworkUtils.isNetworkAvailable(PracticeQuestionView.contextOf(host))) {
            Toast.makeText(PracticeQuestionView.contextOf(host), "网络异常，请重试", Toast.LENGTH_LONG).show();
            return;
        }

        Button submitButton = PracticeQuestionView.submitButtonOf(host);
        // Disabling the button first blocks a second submit; nothing in this handler enables it
        // again.
        submitButton.setEnabled(false);

        host.prepareSubmit();

        // A question type other than 0, 1 or 2 matches no case, so nothing is sent while the
        // button stays disabled.
        switch (host.questionType) {
            case 0:
            case 1: {
                ArrayList<Integer> answers = new ArrayList<>();
                ArrayList<String> answerIds = new ArrayList<>();

                // Example: with options A, B, C and selected index 1, answerIds holds only B's id
                // and answers is [1].
                for (int i = 0; i < host.practiceInfo.getOptions().size(); i++) {
                    if (PracticeQuestionView.selectedIndexOf(host) == i) {
                        answerIds.add(host.practiceInfo.getOptions().get(i).getId());
                    }
                }

                // The index is added without a range check, so a value outside the option range
                // still goes into answers while answerIds stays empty.
                answers.add(PracticeQuestionView.selectedIndexOf(host));

                LiveManager liveManager = LiveManager.getInstance();
                // With no LiveManager instance, the answer is neither stored nor sent.
                if (liveManager != null) {
                    liveManager.putAnswers(host.practiceInfo.getId(), answers);
                    liveManager.sendPracticeAnswer(host.practiceInfo.getId(), answerIds);
                }
            }
            break;

            case 2: {
                ArrayList<Integer> answers = new ArrayList<>();
                ArrayList<String> answerIds = new ArrayList<>();

                for (int i = 0; i < host.practiceInfo.getOptions().size(); i++) {
                    // Option i counts when the string form of i is in the set; for example,
                    // {"0","2"} gives answers [0, 2] and the ids of options 0 and 2.
                    if (PracticeQuestionView.selectedIdsOf(host).contains(String.valueOf(i))) {
                        answerIds.add(host.practiceInfo.getOptions().get(i).getId());
                        answers.add(i);
                    }
                }

                LiveManager liveManager = LiveManager.getInstance();
                if (liveManager != null) {
                    liveManager.putAnswers(host.practiceInfo.getId(), answers);
                    liveManager.sendPracticeAnswer(host.practiceInfo.getId(), answerIds);
                }
            }
            break;
        }
    }
}

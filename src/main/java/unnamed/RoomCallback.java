package unnamed;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;

/**
 * Hears the live room's questions and answers.
 */
public interface RoomCallback {
    void onQuestion(Question question);

    void onPublishQuestion(String questionId);

    void onAnswer(Answer answer);
}

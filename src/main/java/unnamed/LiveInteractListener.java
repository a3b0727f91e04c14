/*
 * Callback contract with one method per interactive event the live room reports. Every method is
 * abstract, so an implementer must supply all nineteen, even for events it ignores. The payloads
 * mix SDK info objects, ids as strings, plain ints and raw JSON.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import org.json.JSONObject;

/**
 * Hears the live room's interactive tools: messages, votes, questionnaires, practices, lotteries,
 * prizes and roll calls.
 */
public interface LiveInteractListener {
    void onMessage(String message);

    /**
     * An external questionnaire arrives as a key and a URL, not as a QuestionnaireInfo.
     */
    void onExeternalQuestionnairePublish(String key, String externalUrl);

    void onPracticePublish(PracticeInfo practice);

    void onPracticeStop(String practiceId);

    void onPracticeClose(String practiceId);

    void onPracticeSubmitResult(PracticeSubmitResultInfo result);

    void onPracticStatis(PracticeStatisInfo info);

    void onPracticRanking(PracticeRankInfo info);

    void onRollCall(int duration);

    /**
     * The result flag, winner id, nickname and lottery text arrive together in one call.
     */
    void onLotteryResult(boolean status, String winningId, String nickname, String lotteryText);

    void onStartLottery(String lotteryId);

    void onStopLottery(String lotteryId);

    void onQuestionnaireStop(String id);

    void onQuestionnairePublish(QuestionnaireInfo questionnaire);

    void onQuestionnaireStatis(QuestionnaireStatisInfo info);

    void onVoteStart(int voteCount, int voteType);

    /**
     * The vote result comes as a raw JSONObject, unlike the typed info objects used for practices
     * and questionnaires.
     */
    void onVoteResult(JSONObject result);

    void onVoteStop();

    void onPrizeSend(int type, String userId, String img);
}

// Stand-in for the DWLiveListener interface of CC's live SDK, which no registry serves: the room
// events that the app's LiveEventForwarder receives, as its overrides name them.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.SettingInfo;
import com.bokecc.sdk.mobile.live.pojo.TeacherInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The DWLive here calls these on the main thread, and only while a listener is set. It never calls
 * many of them, such as the ban, broadcast, practice-ranking, questionnaire-stop and page-change
 * events, which the real SDK delivers when the room's server sends them.
 */
public interface DWLiveListener {
    void onAnnouncement(boolean isRemove, String announcement);

    void onAnswer(Answer answer);

    void onBanChat(int mode);

    void onBanStream(String reason);

    void onBroadcastMsg(String msg);

    void onChatMessageStatus(String msgStatusJson);

    void onCustomMessage(String msg);

    void onException(DWLiveException exception);

    void onExeternalQuestionnairePublish(String title, String externalUrl);

    void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> broadCastMsgList);

    void onHistoryChatMessage(ArrayList<ChatMessage> chatLogs);

    void onInformation(String msg);

    void onInitFinished(int playSourceCount, List<QualityInfo> qualityInfoList);

    void onKickOut(int type);

    void onLivePlayedTime(int playedTime);

    void onLivePlayedTimeException(Exception exception);

    void onLiveStatus(DWLive.PlayStatus status);

    void onLotteryResult(boolean isWin, String lotteryCode, String lotteryId, String winnerName);

    void onNotification(String msg);

    void onOnlineTeachers(List<TeacherInfo> teachers);

    void onPageChange(String docId, String docName, int width, int height, int pageNum, int docTotalPage);

    void onPracticRanking(PracticeRankInfo practiceRankInfo);

    void onPracticStatis(PracticeStatisInfo practiceStatisInfo);

    void onPracticeClose(String practiceId);

    void onPracticePublish(PracticeInfo practiceInfo);

    void onPracticeStop(String practiceId);

    void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void onPrizeSend(int type, String viewerId, String viewerName);

    void onPublicChatMessage(ChatMessage msg);

    void onPublishQuestion(String questionId);

    void onQuestion(Question question);

    void onQuestionnairePublish(QuestionnaireInfo info);

    void onQuestionnaireStatis(QuestionnaireStatisInfo info);

    void onQuestionnaireStop(String questionnaireId);

    void onRollCall(int duration);

    void onRoomSettingInfo(SettingInfo settingInfo);

    void onSilenceUserChatMessage(ChatMessage msg);

    void onStartLottery(String lotteryId);

    void onStatisticsParams(Map<String, String> params);

    void onStopLottery(String lotteryId);

    void onStreamEnd(boolean isNormal);

    void onSwitchSource(String source);

    void onSwitchVideoDoc(boolean isVideoMain);

    void onUnBanChat(int mode);

    void onUnbanStream();

    void onUserCountMessage(int count);

    void onVoteResult(JSONObject voteResult);

    void onVoteStart(int voteCount, int voteType);

    void onVoteStop();

    void isPlayedBack(boolean isPlayedBack);
}

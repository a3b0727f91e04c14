/*
 * Receives DWLive room events and relays each one to one of six handlers that LiveManager exposes
 * through static getters: getPrivateChatCallback, getRoomCallback, getPollManager,
 * getRollCallManager, getToolManager and getPracticeCallback. Every relay first checks that its
 * getter returns non-null, and when it returns null the event is dropped rather than queued. The
 * handler is read again for every event, so a handler set on the LiveManager takes effect from the
 * next event. Some events, such as onInformation, onNotification, onLivePlayedTime and
 * onRoomSettingInfo, are ignored, and onPageChange only writes a debug log.
 */
package unnamed;

import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiveEventForwarder implements DWLiveListener {
    /**
     * The single source of all handlers; it is final, so every event consults the same
     * LiveManager.
     */
    public final LiveManager delegate;

    public LiveEventForwarder(LiveManager manager) {
        this.delegate = manager;
    }

    /**
     * Announcements go to the private-chat handler, the same one that receives private messages.
     */
    @Override
    public void onAnnouncement(boolean on, String content) {
        if (LiveManager.getPrivateChatCallback(delegate) != null) {
            LiveManager.getPrivateChatCallback(delegate).onAnnouncement(on, content);
        }
    }

    /**
     * Answers, published questions and questions all go to the room handler with their arguments
     * unchanged.
     */
    @Override
    public void onAnswer(Answer answer) {
        if (LiveManager.getRoomCallback(delegate) != null) {
            LiveManager.getRoomCallback(delegate).onAnswer(answer);
        }
    }

    /**
     * Chat bans go to the poll handler with the allowed type unchanged, and onUnBanChat follows
     * the same route.
     */
    @Override
    public void onBanChat(int allowedType) {
        if (LiveManager.getPollManager(delegate) != null) {
            LiveManager.getPollManager(delegate).onBanChat(allowedType);
        }
    }

    /**
     * Stream bans go to the roll-call handler, which also receives live status, stream end and
     * unban events.
     */
    @Override
    public void onBanStream(String userId) {
        if (LiveManager.getRollCallManager(delegate) != null) {
            LiveManager.getRollCallManager(delegate).onBanStream(userId);
        }
    }

    /**
     * Live broadcasts are passed on as raw strings, and history broadcasts are unwrapped into this
     * same call.
     */
    @Override
    public void onBroadcastMsg(String broadcast) {
        if (LiveManager.getPollManager(delegate) != null) {
            LiveManager.getPollManager(delegate).onBroadcastMsg(broadcast);
        }
    }

    @Override
    public void onChatMessageStatus(String msg) {
        if (LiveManager.getPollManager(delegate) != null) {
            LiveManager.getPollManager(delegate).onChatMessageStatus(msg);
        }
    }

    /**
     * Custom messages go to the practice handler, not to the tool handler that takes the practice
     * events.
     */
    @Override
    public void onCustomMessage(String msg) {
        if (LiveManager.getPracticeCallback(delegate) != null) {
            LiveManager.getPracticeCallback(delegate).onCustomMessage(msg);
        }
    }


    /**
     * Only three error codes produce a message: each gets a Chinese label for invalid request,
     * network error or process failure, followed by the exception message. Any other code, or a
     * null tool handler, drops the exception silently.
     */
    @Override
    public void onException(DWLiveException exception) {
        if (LiveManager.getToolManager(delegate) != null) {
            if (exception.getErrorCode() == ErrorCode.INVALID_REQUEST) {
                LiveManager.getToolManager(delegate).onMessage("无效请求：" + exception.getMessage());
            } else if (exception.getErrorCode() == ErrorCode.NETWORK_ERROR) {
                LiveManager.getToolManager(delegate).onMessage("网络错误：" + exception.getMessage());
            } else if (exception.getErrorCode() == ErrorCode.PROCESS_FAIL) {
                LiveManager.getToolManager(delegate).onMessage("过程失败：" + exception.getMessage());
            }
        }
    }

    @Override
    public void onExeternalQuestionnairePublish(String questionnaireId, String questionMessage) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onExeternalQuestionnairePublish(questionnaireId, questionMessage);
        }
    }

    /**
     * A null list is ignored. Otherwise each message's content is sent, in list order, through
     * onBroadcastMsg, so the poll handler gets history and live broadcasts through one entry
     * point. An empty list sends nothing.
     */
    @Override
    public void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> broadCastMsgList) {
        if (LiveManager.getPollManager(delegate) != null) {
            if (broadCastMsgList == null) return;
            for (int i = 0; i < broadCastMsgList.size(); i++) {
                LiveManager.getPollManager(delegate).onBroadcastMsg(broadCastMsgList.get(i).getContent());
            }
        }
    }

    /**
     * History chat is handed over as a whole list, null included, unlike history broadcasts, which
     * are split into single messages.
     */
    @Override
    public void onHistoryChatMessage(ArrayList<ChatMessage> messageList) {
        if (LiveManager.getPollManager(delegate) != null)
            LiveManager.getPollManager(delegate).onHistoryChatMessage(messageList);
    }

    @Override
    public void onInformation(String message) {
    }

    /**
     * The room name is sent only when room info exists, and it always comes before the init
     * status. The status is sent even when room info is missing.
     */
    @Override
    public void onInitFinished(int status, List<QualityInfo> qualityInfos) {
        if (LiveManager.getPracticeCallback(delegate) != null && DWLive.getInstance().getRoomInfo() != null)
            LiveManager.getPracticeCallback(delegate).onRoomName(DWLive.getInstance().getRoomInfo().getName());
        if (LiveManager.getPracticeCallback(delegate) != null)
            LiveManager.getPracticeCallback(delegate).onInitStatus(status);
    }

    /**
     * Kick-outs go to the practice handler with the type code unchanged.
     */
    @Override
    public void onKickOut(int type) {
        if (LiveManager.getPracticeCallback(delegate) != null)
            LiveManager.getPracticeCallback(delegate).onKickOut(type);
    }

    @Override
    public void onLivePlayedTime(int time) {
    }

    @Override
    public void onLivePlayedTimeException(Exception exception) {
    }

    /**
     * Play status changes go to the roll-call handler.
     */
    @Override
    public void onLiveStatus(DWLive.PlayStatus status) {
        if (LiveManager.getRollCallManager(delegate) != null) {
            LiveManager.getRollCallManager(delegate).onLiveStatus(status);
        }
    }

    /**
     * Lottery results, as well as lottery start and stop, go to the tool handler with their
     * arguments unchanged.
     */
    @Override
    public void onLotteryResult(boolean isSuccess, String partakeCode, String name, String prizeName) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onLotteryResult(isSuccess, partakeCode, name, prizeName);
        }
    }

    @Override
    public void onNotification(String message) {
    }

    @Override
    public void onOnlineTeachers(List<TeacherInfo> teacherInfos) {

    }

    /**
     * Page changes only log the page width and height under the SocketRoomHandler tag, and nothing
     * is forwarded.
     */
    @Override
    public void onPageChange(String docId, String docName, int width, int height, int pageIndex, int pageTotal) {
        Log.d("SocketRoomHandler", "onPageChange: width:" + width + "  height:" + height);
    }

    /**
     * Practice ranking, statistics, close, publish, stop and submit results each go to the tool
     * method of the same name, one to one.
     */
    @Override
    public void onPracticRanking(PracticeRankInfo practiceRankInfo) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onPracticRanking(practiceRankInfo);
    }

    @Override
    public void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onPracticStatis(practiceStatisInfo);
    }

    @Override
    public void onPracticeClose(String practiceId) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onPracticeClose(practiceId);
    }

    @Override
    public void onPracticePublish(PracticeInfo practiceInfo) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onPracticePublish(practiceInfo);
    }

    @Override
    public void onPracticeStop(String practiceId) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onPracticeStop(practiceId);
    }

    @Override
    public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onPracticeSubmitResult(practiceSubmitResultInfo);
    }

    /**
     * Messages from others and the user's own private messages are kept apart: they go to
     * onPrivateChat and onPrivateChatSelf.
     */
    @Override
    public void onPrivateChat(PrivateChatInfo chatInfo) {
        if (LiveManager.getPrivateChatCallback(delegate) != null) {
            LiveManager.getPrivateChatCallback(delegate).onPrivateChat(chatInfo);
        }
    }

    @Override
    public void onPrivateChatSelf(PrivateChatInfo chatInfo) {
        if (LiveManager.getPrivateChatCallback(delegate) != null) {
            LiveManager.getPrivateChatCallback(delegate).onPrivateChatSelf(chatInfo);
        }
    }

    /**
     * Prize notices go to the tool handler with the prize type and the viewer id and name.
     */
    @Override
    public void onPrizeSend(int prizeType, String viewerId, String viewerName) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onPrizeSend(prizeType, viewerId, viewerName);
        }
    }

    /**
     * Public chat messages and silenced-user chat messages go to separate poll-handler methods.
     */
    @Override
    public void onPublicChatMessage(ChatMessage message) {
        if (LiveManager.getPollManager(delegate) != null)
            LiveManager.getPollManager(delegate).onPublicChatMessage(message);
    }

    @Override
    public void onPublishQuestion(String content) {
        if (LiveManager.getRoomCallback(delegate) != null) {
            LiveManager.getRoomCallback(delegate).onPublishQuestion(content);
        }
    }

    @Override
    public void onQuestion(Question question) {
        if (LiveManager.getRoomCallback(delegate) != null) {
            LiveManager.getRoomCallback(delegate).onQuestion(question);
        }
    }

    /**
     * Questionnaire publish, statistics and stop, as well as external questionnaire publish, all
     * go to the tool handler.
     */
    @Override
    public void onQuestionnairePublish(QuestionnaireInfo questionnaireInfo) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onQuestionnairePublish(questionnaireInfo);
    }

    @Override
    public void onQuestionnaireStatis(QuestionnaireStatisInfo questionnaireStatisInfo) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onQuestionnaireStatis(questionnaireStatisInfo);
    }

    @Override
    public void onQuestionnaireStop(String content) {
        if (LiveManager.getToolManager(delegate) != null)
            LiveManager.getToolManager(delegate).onQuestionnaireStop(content);
    }

    /**
     * Roll-call starts go to the tool handler with their duration, not to the roll-call handler.
     */
    @Override
    public void onRollCall(int duration) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onRollCall(duration);
        }
    }

    @Override
    public void onRoomSettingInfo(SettingInfo settingInfo) {
    }

    @Override
    public void onSilenceUserChatMessage(ChatMessage message) {
        if (LiveManager.getPollManager(delegate) != null)
            LiveManager.getPollManager(delegate).onSilenceUserChatMessage(message);
    }

    @Override
    public void onStartLottery(String result) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onStartLottery(result);
        }
    }

    @Override
    public void onStatisticsParams(Map<String, String> params) {
    }

    @Override
    public void onStopLottery(String result) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onStopLottery(result);
        }
    }

    /**
     * Stream end passes on whether the stream ended normally.
     */
    @Override
    public void onStreamEnd(boolean isNormal) {
        if (LiveManager.getRollCallManager(delegate) != null) LiveManager.getRollCallManager(delegate).onStreamEnd(isNormal);
    }

    @Override
    public void onSwitchSource(String type) {
    }

    /**
     * A switch between video and document as the main view goes to the practice handler.
     */
    @Override
    public void onSwitchVideoDoc(boolean isVideoMain) {
        if (LiveManager.getPracticeCallback(delegate) != null) LiveManager.getPracticeCallback(delegate).onSwitchVideoDoc(isVideoMain);
    }

    @Override
    public void onUnBanChat(int allowedType) {
        if (LiveManager.getPollManager(delegate) != null) {
            LiveManager.getPollManager(delegate).onUnBanChat(allowedType);
        }
    }

    @Override
    public void onUnbanStream() {
        if (LiveManager.getRollCallManager(delegate) != null) {
            LiveManager.getRollCallManager(delegate).onUnbanStream();
        }
    }

    /**
     * User counts go to the practice handler as onUserCount.
     */
    @Override
    public void onUserCountMessage(int count) {
        if (LiveManager.getPracticeCallback(delegate) != null) LiveManager.getPracticeCallback(delegate).onUserCount(count);
    }

    /**
     * Vote results as JSON, vote start ids and join type, and vote stop all go to the tool
     * handler.
     */
    @Override
    public void onVoteResult(JSONObject voteResult) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onVoteResult(voteResult);
        }
    }

    @Override
    public void onVoteStart(int voteId, int joinType) {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onVoteStart(voteId, joinType);
        }
    }

    @Override
    public void onVoteStop() {
        if (LiveManager.getToolManager(delegate) != null) {
            LiveManager.getToolManager(delegate).onVoteStop();
        }
    }


    /**
     * Playback status is ignored.
     */
    @Override
    public void isPlayedBack(boolean result) {
    }
}

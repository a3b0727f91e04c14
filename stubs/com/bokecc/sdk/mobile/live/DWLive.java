// Stand-in for DWLive, the room client of CC's live SDK, which no registry serves. It stands in for
// CC's live-room server as well, in this process and with no network: nothing is streamed or drawn.
// Login checks what the app hands it (room id, user id, viewer name and token, which the app takes
// from the room data that its backend gives); what the viewer sends to the room (public and private
// chat, questions, answers to votes, questionnaires and practices, roll call, a new nickname) comes
// back to the DWLiveListener the app set, on the main thread, as the room's server would relay it.
// The "room side" methods below are what the room's teacher does (streaming, votes, questionnaires,
// practices, lotteries, roll call, announcements); a host hands them in, as a console would, and
// the app's backend posts messages to a room (sendCustomMessage).
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveInfo;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.sdk.mobile.live.socket.SocketQuestionnaireHandler;
import com.bokecc.sdk.mobile.live.widget.DocView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DWLive {
    public enum PlayStatus {
        PLAYING, PREPARING
    }

    private static final DWLive INSTANCE = new DWLive();
    /** The public chat of each room, kept while the process lives, so a viewer who comes back sees it. */
    private static final Map<String, ArrayList<ChatMessage>> CHAT_HISTORY = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private DWLiveListener listener;
    private Context context;
    private TemplateInfo templateInfo;
    private RoomInfo roomInfo;
    private Viewer viewer;
    private LiveInfo liveInfo;
    private long liveStartMillis;
    private String announcement;
    private DWLivePlayer player;
    private DocView docView;
    private RtcClient rtcClient;
    private boolean started;
    private int nextId = 1;

    private int voteOptions;
    private int voteType;
    private int[] voteCounts;
    private boolean voted;
    private QuestionnaireInfo questionnaire;
    private final Set<String> answeredQuestionnaires = new HashSet<>();
    private PracticeInfo practice;
    private final Map<String, int[]> practiceCounts = new HashMap<>();
    private String lotteryId;
    /** The rooms whose teacher is not streaming: not begun yet, or ended. */
    private final Set<String> idleRooms = new HashSet<>();

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    /**
     * Logs the viewer into the room. The room's answer comes to the login listener on the main
     * thread: a room id, a user id, a viewer name and a token are all needed.
     */
    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        String problem = null;
        if (info == null || TextUtils.isEmpty(info.getRoomId())) {
            problem = "直播间ID为空";
        } else if (TextUtils.isEmpty(info.getUserId())) {
            problem = "CC账号ID为空";
        } else if (TextUtils.isEmpty(info.getViewerName())) {
            problem = "观看者昵称为空";
        } else if (TextUtils.isEmpty(info.getViewerToken())) {
            problem = "观看者密码为空";
        }
        if (problem != null) {
            final DWLiveException exception = new DWLiveException(ErrorCode.INVALID_REQUEST, problem);
            post(() -> {
                if (listener != null) {
                    listener.onException(exception);
                }
            });
            return;
        }
        String roomId = info.getRoomId();
        if (liveInfo == null || !roomId.equals(roomInfo.getId())) {
            liveStartMillis = System.currentTimeMillis();
            liveInfo = new LiveInfo(format("yyyy-MM-dd HH:mm:ss", liveStartMillis));
        }
        // The room has chat and Q&A; with nothing drawn, it shows no document.
        templateInfo = new TemplateInfo("1", "1", "0", "1");
        roomInfo = new RoomInfo(roomId, roomId, "");
        // The room knows a viewer by the token the app's backend vouches for.
        viewer = new Viewer(info.getViewerToken(), info.getViewerName());
        final TemplateInfo template = templateInfo;
        final Viewer who = viewer;
        final RoomInfo room = roomInfo;
        post(() -> {
            if (listener != null) {
                listener.onLogin(template, who, room);
            }
        });
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Viewer getViewer() {
        return viewer;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setDWLivePlayer(DWLivePlayer player) {
        this.player = player;
    }

    public void setDWLivePlayDocView(DocView docView) {
        this.docView = docView;
    }

    /**
     * Enters the room's stream: the listener gets the room's state (announcement, chat so far) and
     * the stream plays, with nothing to show, if the teacher is streaming.
     */
    public void start(Surface surface) {
        if (viewer == null) {
            fail(ErrorCode.INVALID_REQUEST, "未登录直播间");
            return;
        }
        started = true;
        final boolean streaming = !idleRooms.contains(roomInfo.getId());
        final String text = announcement;
        final ArrayList<ChatMessage> history = new ArrayList<>(chatHistory());
        notify(l -> {
            l.onInitFinished(1, new ArrayList<QualityInfo>());
            if (!TextUtils.isEmpty(text)) {
                l.onAnnouncement(false, text);
            }
            l.onHistoryChatMessage(history);
            l.onLiveStatus(streaming ? PlayStatus.PLAYING : PlayStatus.PREPARING);
        });
        final DWLivePlayer stream = player;
        if (stream != null && streaming) {
            post(stream::prepared);
        }
    }

    public void stop() {
        started = false;
        if (player != null) {
            player.stop();
        }
    }

    public void onDestroy() {
        stop();
        listener = null;
        player = null;
        docView = null;
        rtcClient = null;
    }

    public void sendPublicChatMsg(String msg) {
        if (!inRoom() || TextUtils.isEmpty(msg)) {
            return;
        }
        final ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), "student", msg,
                format("HH:mm:ss", System.currentTimeMillis()));
        chatHistory().add(message);
        notify(l -> l.onPublicChatMessage(message));
    }

    public void sendPrivateChatMsg(String toUserId, String msg) {
        if (!inRoom() || TextUtils.isEmpty(msg)) {
            return;
        }
        final PrivateChatInfo info = new PrivateChatInfo(viewer.getId(), viewer.getName(), toUserId, msg,
                format("HH:mm:ss", System.currentTimeMillis()));
        notify(l -> l.onPrivateChatSelf(info));
    }

    public void sendQuestionMsg(String content) {
        if (!inRoom() || TextUtils.isEmpty(content)) {
            return;
        }
        long seconds = (System.currentTimeMillis() - liveStartMillis) / 1000;
        final Question question = new Question(String.valueOf(nextId++), content, viewer.getId(),
                viewer.getName(), String.valueOf(seconds));
        notify(l -> l.onQuestion(question));
    }

    public void changeNickName(String nickName) {
        if (viewer != null && !TextUtils.isEmpty(nickName)) {
            viewer = new Viewer(viewer.getId(), nickName);
        }
    }

    /** One answer to the open single-choice vote; the room counts it once per viewer. */
    public void sendVoteResult(int option) {
        countVote(Collections.singletonList(option));
    }

    /** The answers to the open multiple-choice vote. */
    public void sendVoteResult(ArrayList<Integer> options) {
        countVote(options);
    }

    private void countVote(List<Integer> options) {
        if (!inRoom() || voteCounts == null || voted) {
            return;
        }
        for (int option : options) {
            if (option < 0 || option >= voteOptions) {
                return;
            }
        }
        for (int option : options) {
            voteCounts[option]++;
        }
        voted = true;
    }

    /** Hands the questionnaire's answers (JSON text) to the room; its answer goes to the listener given. */
    public void sendQuestionnaireAnswer(final SocketQuestionnaireHandler.QuestionnaireListener listener,
                                        String questionnaireId, String answers) {
        final boolean open = inRoom() && questionnaire != null && questionnaire.getId().equals(questionnaireId);
        final boolean ok = open && !answeredQuestionnaires.contains(questionnaireId) && !TextUtils.isEmpty(answers);
        if (ok) {
            answeredQuestionnaires.add(questionnaireId);
        }
        post(() -> listener.onSubmitResult(ok, ok ? "提交成功" : open ? "问卷已提交或答案为空" : "问卷已结束"));
    }

    /** The viewer's answer to the open practice: the room tells whether it is right. */
    public void sendPracticeAnswer(String practiceId, ArrayList<String> optionIds) {
        if (!inRoom() || practice == null || !practice.getId().equals(practiceId) || practice.isAnswered()) {
            return;
        }
        List<PracticeInfo.Option> options = practice.getOptions();
        int[] counts = practiceCounts.get(practiceId);
        boolean right = true;
        for (int i = 0; i < options.size(); i++) {
            PracticeInfo.Option option = options.get(i);
            boolean chosen = optionIds.contains(option.getId());
            if (chosen) {
                counts[i]++;
            }
            right &= chosen == option.isCorrect();
        }
        practice.setAnswered(true);
        final PracticeSubmitResultInfo result = new PracticeSubmitResultInfo(practiceId, right ? 1 : 0);
        notify(l -> l.onPracticeSubmitResult(result));
    }

    /** Asks the room for the answers counted so far for a practice ("" for the open one). */
    public void getPracticeStatis(String practiceId) {
        PracticeInfo target = practice;
        if (target == null || !(TextUtils.isEmpty(practiceId) || target.getId().equals(practiceId))) {
            return;
        }
        int[] counts = practiceCounts.get(target.getId());
        ArrayList<PracticeStatisInfo.OptionStatis> statis = new ArrayList<>();
        int answered = target.isAnswered() ? 1 : 0;
        for (int i = 0; i < counts.length; i++) {
            PracticeInfo.Option option = target.getOptions().get(i);
            statis.add(new PracticeStatisInfo.OptionStatis(i, counts[i], answered == 0 ? "0%" : (100 * counts[i] / answered) + "%",
                    option.isCorrect()));
        }
        final PracticeStatisInfo info = new PracticeStatisInfo(target.getId(), answered, statis);
        notify(l -> l.onPracticStatis(info));
    }

    /** The viewer signs in to the open roll call; the room takes it and answers nothing. */
    public void sendRollCall() {
    }

    // Connect-mic: no WebRTC call reaches a teacher here, so an application is never taken up.

    public void setRtcClientParameters(RtcClient.RtcClientListener listener, SurfaceViewRenderer localRender,
                                       CCRTCRender remoteRender) {
        rtcClient = new RtcClient(listener);
    }

    public void startRtcConnect() {
        applySpeak();
    }

    public void startVoiceRTCConnect() {
        applySpeak();
    }

    private void applySpeak() {
        final RtcClient client = rtcClient;
        if (client != null) {
            post(() -> client.getListener().onAllowSpeakStatus(false));
        }
    }

    public void disConnectApplySpeak() {
    }

    public void disConnectSpeak() {
        final RtcClient client = rtcClient;
        if (client != null) {
            post(() -> client.getListener().onDisconnectSpeak());
        }
    }

    public void closeCamera() {
    }

    // The room side: what the teacher does, handed in by a host.

    public void setAnnouncement(String text) {
        announcement = text;
        notify(l -> l.onAnnouncement(TextUtils.isEmpty(text), text));
    }

    /** Opens a vote with that many options; voteType 0 takes one answer, 1 several. */
    public void startVote(int optionCount, int type) {
        voteOptions = optionCount;
        voteType = type;
        voteCounts = new int[optionCount];
        voted = false;
        notify(l -> l.onVoteStart(optionCount, type));
    }

    /** Closes the vote and publishes how many viewers chose each option, and their share in percent. */
    public void stopVote() {
        if (voteCounts == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            JSONArray statistics = new JSONArray();
            int voters = voted ? 1 : 0;
            for (int i = 0; i < voteCounts.length; i++) {
                statistics.put(new JSONObject().put("option", i).put("count", voteCounts[i])
                        .put("percent", String.valueOf(voters == 0 ? 0 : 100 * voteCounts[i] / voters)));
            }
            result.put("voteType", voteType).put("voteCount", voters).put("statisics", statistics);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        voteCounts = null;
        notify(l -> {
            l.onVoteStop();
            l.onVoteResult(result);
        });
    }

    public void publishQuestionnaire(QuestionnaireInfo info) {
        questionnaire = info;
        notify(l -> l.onQuestionnairePublish(info));
    }

    public void publishPractice(PracticeInfo info) {
        practice = info;
        practiceCounts.put(info.getId(), new int[info.getOptions().size()]);
        notify(l -> l.onPracticePublish(info));
    }

    public void startRollCall(int duration) {
        notify(l -> l.onRollCall(duration));
    }

    /** Draws a lottery among the viewers in the room, who is this one. */
    public void startLottery(String id) {
        lotteryId = id;
        notify(l -> l.onStartLottery(id));
    }

    public void stopLottery() {
        if (lotteryId == null || viewer == null) {
            return;
        }
        final String id = lotteryId;
        final String code = String.valueOf(100000 + Math.abs(id.hashCode()) % 900000);
        final String name = viewer.getName();
        lotteryId = null;
        notify(l -> {
            l.onLotteryResult(true, code, id, name);
            l.onStopLottery(id);
        });
    }

    /**
     * A message posted to the room's message API (by the app's backend): a viewer in that room gets
     * it as a custom message.
     */
    public void sendCustomMessage(String roomId, final String json) {
        if (started && roomInfo != null && roomInfo.getId().equals(roomId)) {
            notify(new Event() {
                @Override
                public void send(DWLiveListener listener) {
                    listener.onCustomMessage(json);
                }
            });
        }
    }

    /** The teacher starts streaming in the room: a viewer in it sees the stream play. */
    public void startStream(String roomId) {
        idleRooms.remove(roomId);
        if (started && roomInfo != null && roomInfo.getId().equals(roomId)) {
            notify(l -> l.onLiveStatus(PlayStatus.PLAYING));
            if (player != null) {
                post(player::prepared);
            }
        }
    }

    /** The teacher stops streaming, or has not begun: a viewer in the room sees the stream end. */
    public void endStream(String roomId) {
        idleRooms.add(roomId);
        if (started && roomInfo != null && roomInfo.getId().equals(roomId)) {
            if (player != null) {
                player.completed();
            }
            notify(l -> l.onStreamEnd(true));
        }
    }

    private interface Event {
        void send(DWLiveListener listener);
    }

    private boolean inRoom() {
        return viewer != null && started;
    }

    private ArrayList<ChatMessage> chatHistory() {
        String roomId = roomInfo == null ? "" : roomInfo.getId();
        ArrayList<ChatMessage> history = CHAT_HISTORY.get(roomId);
        if (history == null) {
            history = new ArrayList<>();
            CHAT_HISTORY.put(roomId, history);
        }
        return history;
    }

    private void fail(ErrorCode code, String message) {
        final DWLiveException exception = new DWLiveException(code, message);
        notify(l -> l.onException(exception));
    }

    private void notify(final Event event) {
        post(() -> {
            DWLiveListener l = listener;
            if (l != null) {
                event.send(l);
            }
        });
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}

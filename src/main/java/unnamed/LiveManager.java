/*
 * Process-wide hub between the live-class SDK singleton DWLive and the app's UI callbacks. Screens
 * register their callbacks through the setters. The LiveEventForwarder and RtcSpeakListener built
 * with this manager read those callbacks back through the static accessors to pass SDK events on.
 * setPlayer, setDocView and initRtcRender hand views to DWLive, startPlayback registers the event
 * listener and starts the room, and startRtc does nothing until setAllowSpeak(true) has been
 * called. It also keeps each practice's chosen answers in memory, keyed by practice id.
 */
package unnamed;

import android.view.Surface;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.pojo.LiveInfo;
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender;
import com.bokecc.sdk.mobile.live.rtc.RtcClient;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

public class LiveManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares these fields.
     */
    public static LiveManager instance = new LiveManager();
    public ChatListener pollManager;
    public ToolManager toolManager;
    public LiveEventListener2 rollCallManager;
    public LiveInteractListener speakManager;
    public Showable rtcCallback;
    /**
     * Created on the first putAnswers call and null until then.
     */
    public Map<String, ArrayList<Integer>> answerMap;
    public LiveRoomListener practiceCallback;
    public VoteCallback voteCallback;
    public PrivateChatCallback privateChatCallback;      //私聊回调
    public CameraCallback cameraCallback;
    public DWLivePlayer player;
    public DocView docView;
    public RoomCallback roomCallback;
    /**
     * startRtc does nothing while this is false. The room tells it through setAllowSpeak.
     */
    public boolean rtcReady = false;
    /**
     * Set through setSpeaking, cleared by closeRtc and read by isSpeaking; startRtc does not
     * change it.
     */
    public boolean rtcStarted = false;

    public static LiveManager getInstance() {
        return instance;
    }

    // 供监听器读写状态的静态方法
    public static ChatListener getPollManager(LiveManager manager) {
        return manager.pollManager;
    }

    public static LiveEventListener2 getRollCallManager(LiveManager manager) {
        return manager.rollCallManager;
    }

    public static ToolManager toolManagerOf(LiveManager manager) {
        return manager.toolManager;
    }

    /** The room's interactive tools (votes, questionnaires, practices, lotteries, prizes, roll calls) go to the speak manager. */
    public static LiveInteractListener getToolManager(LiveManager manager) {
        return manager.speakManager;
    }

    public static RoomCallback getRoomCallback(LiveManager manager) {
        return manager.roomCallback;
    }

    public static PrivateChatCallback getPrivateChatCallback(LiveManager manager) {
        return manager.privateChatCallback;
    }

    public static LiveRoomListener getPracticeCallback(LiveManager manager) {
        return manager.practiceCallback;
    }

    public static Showable rtcCallbackOf(LiveManager manager) {
        return manager.rtcCallback;
    }

    /**
     * Despite its name, returns the camera callback.
     */
    public static CameraCallback getSpeakStateCallback(LiveManager manager) {
        return manager.cameraCallback;
    }

    /**
     * Despite its name, returns the vote callback stored by setVoteCallback.
     */
    public static VoteCallback getRtcClientListener(LiveManager manager) {
        return manager.voteCallback;
    }

    public static boolean isSpeaking(LiveManager manager) {
        return manager.rtcStarted;
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setAllowSpeak(LiveManager manager, boolean rtcReady) {
        manager.rtcReady = rtcReady;
        return rtcReady;
    }

    public static boolean setSpeaking(LiveManager manager, boolean rtcStarted) {
        manager.rtcStarted = rtcStarted;
        return rtcStarted;
    }

    /**
     * Built during construction with this manager, so the forwarder can reach callbacks that are
     * registered later through the setters.
     */
    public DWLiveListener listener = new LiveEventForwarder(this);


    /**
     * 初始化RTC连接环境
     *
     * @param localView 展示本地视图的View，为SurfaceViewRenderer的实例。
     * @param remoteView 展示远端视图的View，为CCRTCRender的实例。
     */
    public void initRtcRender(SurfaceViewRenderer localView, CCRTCRender remoteView) {
        // Both renderers share one EGL context from a single EglBase.
        EglBase eglBase = EglBase.create();
        localView.init(eglBase.getEglBaseContext(), null);
        remoteView.init(eglBase.getEglBaseContext(), null);
        // The local preview is mirrored and drawn as a media overlay above the remote view's
        // surface.
        localView.setMirror(true);
        localView.setZOrderMediaOverlay(true);
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            // With no DWLive instance, the renderers are initialised but never handed to the SDK.
            dwLive.setRtcClientParameters(rtcListener, localView, remoteView);
        }
    }

    /**
     * 是否初始化rtc
     */
    public boolean isRtcReady() {
        return rtcReady;
    }

    /**
     * 开始rtc连接
     *
     * type true,视频
     * false，语音
     */
    public void startRtc(boolean type) {
        // Without setAllowSpeak(true) a request is dropped silently; true asks for a video
        // connection and false for voice only.
        if (!rtcReady) {
            return;
        }
        if (type) {
            DWLive.getInstance().startRtcConnect();
        } else {
            DWLive.getInstance().startVoiceRTCConnect();
        }
    }

    /**
     * 关闭rtc连接
     */
    public void closeRtc() {
        // Withdraws the speak request before closing the camera, then resets rtcStarted while
        // leaving rtcReady unchanged.
        DWLive.getInstance().disConnectApplySpeak();
        DWLive.getInstance().closeCamera();
        rtcStarted = false;
    }

    /**
     * RTC连接回调
     */
    public RtcClient.RtcClientListener rtcListener = new RtcSpeakListener(this);

    /**
     * 发起点名
     */
    public void sendRollCall() {
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.sendRollCall();
        }
    }

    /**
     * 获取liveinfo对象
     *
     * @return
     */
    public LiveInfo getLiveInfo() {
        DWLive dwLive = DWLive.getInstance();
        LiveInfo liveInfo = null;
        if (dwLive != null) {
            liveInfo = dwLive.getLiveInfo();
        }
        return liveInfo;
    }


    /**
     * 停止直播
     */
    public void stopLive() {
        DWLive dwLivePlayer = DWLive.getInstance();
        if (dwLivePlayer != null) {
            // The player is paused only when it is set and playing; the SDK is then stopped
            // whether or not a player exists.
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            dwLivePlayer.stop();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.onDestroy();
        }
    }

    /**
     * 是否支持聊天
     */
    public boolean isChatViewEnabled() {
        DWLive dwLivePlayer = DWLive.getInstance();
        if (dwLivePlayer != null && dwLivePlayer.getTemplateInfo() != null) {
            // The chat view counts as enabled only when the template's chatView value is "1"; no
            // DWLive or no template info gives false, and the two checks below follow the same
            // rule.
            return "1".equals(dwLivePlayer.getTemplateInfo().getChatView());
        }
        return false;
    }

    /**
     * 是否支持文档
     */
    public boolean isPdfViewEnabled() {
        DWLive dwLivePlayer = DWLive.getInstance();
        if (dwLivePlayer != null && dwLivePlayer.getTemplateInfo() != null) {
            return "1".equals(dwLivePlayer.getTemplateInfo().getPdfView());
        }
        return false;
    }

    /**
     * 是否显示sdk自定义问答
     */
    public boolean isQaViewEnabled() {
        DWLive dwLivePlayer = DWLive.getInstance();
        if (dwLivePlayer != null && dwLivePlayer.getTemplateInfo() != null) {
            return "1".equals(dwLivePlayer.getTemplateInfo().getQaView());
        }
        return false;
    }

    /**
     * 当前模版类型是否为"1"
     * @return
     */
    public  boolean isTemplateTypeOne() {
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null && dwLive.getTemplateInfo() != null) {
            if ("1".equals(dwLive.getTemplateInfo().getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加房间监听器
     * @param roomCallback
     */
    public void setRoomCallback(RoomCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    /**
     * 添加聊天管理回调
     */
    public void setPollManager(ChatListener pollManager) {
        this.pollManager = pollManager;
    }

    /**
     * 添加练习管理回调
     */
    public void setPracticeCallback(LiveRoomListener callback) {
        this.practiceCallback = callback;
    }



    /**
     *
     * @param practiceId 练习
     * @param sequence  答案的序列
     */
    public void sendPracticeAnswer(String practiceId, ArrayList<String> sequence) {
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.sendPracticeAnswer(practiceId, sequence);
        }
    }

    /**
     * 点名回调管理
     */
    public void setRollCallManager(LiveEventListener2 roll) {
        this.rollCallManager = roll;
    }

    /**
     * 工具箱
     */
    public void setToolManager(ToolManager tool) {
        this.toolManager = tool;
    }

    /**
     * 连麦回调
     */
    public void setSpeakManager(LiveInteractListener speak) {
        this.speakManager = speak;
    }

    /**
     * 私聊回调
     */
    public void setPrivateChatCallback(PrivateChatCallback privateChatCallback) {
        this.privateChatCallback = privateChatCallback;
    }

    public void jumpToPrivateChat(ChatMessage2 chatMessage) {
        // Does nothing when no private chat callback is registered.
        if (privateChatCallback != null) {
            privateChatCallback.jump2PrivateChat(chatMessage);
        }
    }


    /**
     * 评分回调
     * @param voteCallback
     */
    public void setVoteCallback(VoteCallback voteCallback) {
        this.voteCallback = voteCallback;
    }


    /**
     * 连麦回调
     */
    public void setRtcCallback(Showable rtc) {
        this.rtcCallback = rtc;
    }

    public void setCameraCallback(CameraCallback cameras){
        this.cameraCallback=cameras;
    }

    /**
     * 直播展示模块
     */
    public void setPlayer(DWLivePlayer player){
        // The player is stored even without a DWLive instance, and DWLive receives it only if an
        // instance exists.
        this.player=player;
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.setDWLivePlayer(player);
        }
    }

    public void setDocView(DocView docView){
        this.docView=docView;
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            dwLive.setDWLivePlayDocView(docView);
        }
    }

    public  void  startPlayback(Surface surface){
        DWLive dwLive = DWLive.getInstance();
        if (dwLive != null) {
            // Registers the event forwarder with the engine's context, starts with a null
            // argument, and then requests practice statistics.
            dwLive.setDWLivePlayParams(listener, DWLiveEngine.getInstance().getContext());
            dwLive.start(null);
            DWLive.getInstance().getPracticeStatis("");
        }
    }

    /**
     * 更新练习状态
     * @param state
     */
    public void notifyPracticeStatus(int state) {
        // Practice state changes go to the practice callback's onRoomStatus, or nowhere when none
        // is set.
        if (practiceCallback != null) {
            practiceCallback.onRoomStatus(state);
        }
    }

    /**
     * 保存答案
     * @param practiceId
     * @param answers
     */
    public void putAnswers(String practiceId, ArrayList<Integer> answers) {
        if (answerMap == null) {
            answerMap = new HashMap<String, ArrayList<Integer>>();
        }
        // A second put for the same practice id replaces the earlier answers.
        answerMap.put(practiceId, answers);
    }

    /**
     * 获取答案
     * @param practiceId
     * @return
     */
    public ArrayList<Integer> getAnswers(String practiceId) {
        // Returns null both before any answers are stored and for an unknown practice id.
        if (answerMap == null) {
            return null;
        }
        return answerMap.get(practiceId);
    }

}

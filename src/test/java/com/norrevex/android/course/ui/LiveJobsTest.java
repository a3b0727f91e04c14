/*
 * Runs the live flows end to end on a simulated device against the test backend. Each test seeds
 * or edits backend rows, starts the app through home or enterRoom, and moves through screens by
 * tapping views found by id or text. Where needed, it acts as the teacher through the DWLive
 * instance. It then checks screen text, toasts and backend rows. Rows are changed before home or
 * enterRoom so the app reads the new values.
 */
package com.norrevex.android.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.user.ui.in.LoginActivity;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.LiveEntryController;

/** The live jobs: live entry, the CC live room, its gifts, the cycle-live page, the home live schedule. */
public class LiveJobsTest extends AppTest {
	/** The app as a returning user left it (privacy agreed, userId 0 a guest), on the home tab. */
	void home(int userId) {
		// Marking the protocol window shown keeps the privacy dialog from opening on launch; with
		// userId 0 no id is stored, so the app starts as a guest.
		MTApp app = (MTApp) device.app;
		app.dataManager.markProtocolWindowShown();
		if (userId > 0) {
			app.dataManager.setUserId(userId);
		}
		device.launch();
		device.waitFor(3500);
		device.tap("iv_close");
	}

	/** Taps the n-th shown view (from 0) with this text, as a person picks one row of a list. */
	void tap(String text, int n) {
		// Matches come from every window, dialogs and pop-ups included, in depth-first order, and
		// n indexes that order; with fewer than n+1 matches get throws IndexOutOfBoundsException.
		List<View> found = new ArrayList<>();
		for (View root : device.windows()) {
			collect(root, text, found);
		}
		// performClick fires the listener directly, with no touch events, and settle then runs
		// what the click queued.
		found.get(n).performClick();
		device.settle();
	}

	void collect(View view, String text, List<View> found) {
		// isShown is false when the view or any ancestor is hidden, so returning here also skips
		// the whole hidden subtree.
		if (!view.isShown()) {
			return;
		}
		// Only TextViews and subclasses such as Button match, and only on their whole text;
		// String.valueOf turns a null text into "null".
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text, found);
			}
		}
	}

	/** From the home tab's live strip towards the CC live (the second live listed). */
	void enterRoom(int userId) {
		home(userId);
		// Index 1 picks the second 进入课堂 button in view order; the wait lets the entry checks and
		// their backend calls finish.
		tap("进入课堂", 1);
		device.waitFor(2000);
	}

	/** What the room's teacher does reaches the viewer's page. */
	void teacher(Runnable action) {
		action.run();
		device.waitFor(500);
	}

	JsonObject live() {
		// Tests change the live's times by adding properties to this row before entering the room.
		return backend.find("lives", "course_id", 203);
	}

	/** WeChat's answer: the user let the reminder through. */
	static SubscribeMessage.Resp subscribed(String reserved, int scene) {
		SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
		// Tests pass the reserved id and scene of the request being answered: "sub-live-1_cclive"
		// with 1002 for the room, "sub-broadcast-N" with 1001 for broadcasts.
		resp.openId = "o_newbie";
		resp.reserved = reserved;
		resp.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID";
		resp.scene = scene;
		resp.action = "confirm";
		return resp;
	}

	int rows(String table, String field, Object value) {
		int count = 0;
		for (JsonElement row : backend.table(table)) {
			JsonElement cell = row.getAsJsonObject().get(field);
			// Cells compare as strings, so value 3 matches a cell holding 3 or "3"; rows without
			// the field are not counted.
			if (cell != null && cell.getAsString().equals(String.valueOf(value))) {
				count++;
			}
		}
		return count;
	}

	String page() {
		// With any other screen on top this is "", so a contains check on a product or recharge
		// address fails unless that page shows.
		return device.top() instanceof SystemCourseActivity ? device.screen() : "";
	}

	// The jobs, one test each.

	@Test
	public void liveEntryTakesASignedUpUserIntoTheRoom() {
		// This seeded entry by user 2 plus the one mirrored when user 1 enters make the 2 rows
		// counted below.
		JsonObject entered = new JsonObject();
		entered.addProperty("user_id", 2);
		entered.addProperty("roomid", "CC-ROOM-203");
		entered.addProperty("type", 3);
		backend.table("liveMessages").add(entered);
		enterRoom(1);
		assertTrue(device.top() instanceof CCLivePlayActivity);
		String screen = device.screen();
		assertTrue(screen.contains("王老师"));
		assertTrue(screen.contains("1人在线"));
		// The room's entry is mirrored to the backend.
		assertEquals(2, rows("liveMessages", "roomid", "CC-ROOM-203"));
	}

	@Test
	public void liveRoomRelaysChatAndQuestions() {
		enterRoom(1);
		device.type("live_chat_input", "今天讲什么");
		device.tap("live_chat_send");
		device.type("live_qa_input", "怎么做增长");
		device.tap("live_qa_send");
		device.waitFor(300);
		String screen = device.screen();
		// A shown line is the sender's name, a full-width colon and the text, so the
		// colon-prefixed text proves each message came back as a line.
		assertTrue(screen.contains("：今天讲什么"));
		assertTrue(screen.contains("：怎么做增长"));
	}

	@Test
	public void liveGiftIsPaidFromTheBalance() {
		enterRoom(1);
		device.tap("live_chat_gift");
		device.waitFor(1000);
		// The wallet starts at 100.00 and the row3 gift leaves 50.0, so it costs 50; the double
		// compare allows 0.001.
		assertTrue(device.screen().contains("100.00 馒头币"));
		device.tap("row3");
		device.tap("btn_send");
		device.waitFor(1000);
		assertEquals(50.0, backend.find("wallets", "user_id", 1).get("balance").getAsDouble(), 0.001);
		assertEquals(1, rows("liveGiftsSent", "gid", 3));
		// The gift is told to the room, whose chat shows it.
		assertTrue(device.screen().contains("学员小王：送出了一个火箭"));
	}

	@Test
	public void cycleLivePlaysTheBroadcastAndReportsStudyTime() {
		home(1);
		device.tap("进入课堂");
		device.waitFor(1500);
		assertTrue(device.top() instanceof CourseLiveActivity);
		device.tap("继续播放");
		// Moving the main looper's clock 11 seconds on lets the page's timed study reports fire
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		device.waitFor(1000);
		assertTrue(rows("broadcastWatches", "broadcast_id", 1) > 0);
	}

	@Test
	public void homeScheduleSubscribesTheReminder() {
		home(1);
		assertTrue(device.screen().contains("2099-01-01 08:00 开播"));
		device.tap("view_subscribe_broadcast");
		device.wechat(subscribed("sub-broadcast-2", 1001));
		device.waitFor(1000);
		assertNotNull(backend.find("wechatSubscriptions", "subscribeId", "sub-broadcast-2"));
	}

	// Live entry: the time, price and sign-up checks.

	/** A guest is sent on by the login step, before the room's times and sign-up are read. */
	@Test
	public void paidLiveSendsAGuestToTheProductPage() {
		enterRoom(0);
		// userId 0 stores no login, so the guest is turned away before the room's data is read.
		assertTrue(page().contains("goods.html?id=103"));
	}

	/** A signed-in user is sent on by the room's sign-up check, another branch than the guest's. */
	@Test
	public void paidLiveSendsAUserNotSignedUpToTheProductPage() {
		enterRoom(2);
		assertTrue(page().contains("goods.html?id=103"));
		// No row for the room means user 2 never entered, so nothing was mirrored.
		assertEquals(0, rows("liveMessages", "roomid", "CC-ROOM-203"));
	}

	@Test
	public void endedLiveOpensItsReplayForTheSignedUp() {
		// Times are in epoch seconds; an end one minute ago makes the live over, so the signed-up
		// user gets the chapter page instead of the room.
		live().addProperty("end_time", System.currentTimeMillis() / 1000 - 60);
		enterRoom(1);
		assertTrue(device.top() instanceof ChapterDetailActivity);
	}

	@Test
	public void freeLiveHasAGuestLogInFirst() {
		// A real_price of 0 makes goods 103 free, so a guest is asked to log in rather than sent
		// to the product page.
		backend.find("goods", "id", 103).addProperty("real_price", 0);
		enterRoom(0);
		assertTrue(device.top() instanceof LoginActivity);
		device.tap("usePassword");
		device.type("mobile_edit", "13800000002");
		device.type("base_sms_code_activity_password_edit", "abc12345");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(2500);
		assertTrue(device.top() instanceof CCLivePlayActivity);
	}

	@Test
	public void freeLiveLoginLeftUnfinishedLetsTheHomeScreenGo() throws Exception {
		backend.find("goods", "id", 103).addProperty("real_price", 0);
		enterRoom(0);
		// Three backs close every screen, so no activity is left on top.
		device.back();
		device.back();
		device.back();
		assertTrue(device.top() == null);
		// typesBySubscriber is EventBus's private map keyed by registered subscriber; no
		// LiveEntryController key means the controller unregistered when the login was left.
		Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
		subscribers.setAccessible(true);
		for (Object subscriber : ((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet()) {
			assertFalse(subscriber instanceof LiveEntryController);
		}
	}

	// The room.

	@Test
	public void chatHoldsBackBadWords() {
		enterRoom(1);
		device.type("live_chat_input", "加微信领资料");
		device.tap("live_chat_send");
		device.waitFor(300);
		// The send is refused with a toast, and the text never shows as a chat line.
		assertEquals("消息含有敏感词，请修改后发送", device.toast());
		assertFalse(device.screen().contains("：加微信领资料"));
	}

	@Test
	public void nicknameChangeRenamesTheViewer() {
		enterRoom(1);
		device.tap("live_chat_nickname");
		// Confirming an empty nickname gives the toast first; the second try saves 小明 to the users
		// row, and chat then uses it as the sender's name.
		device.tap("cclive_nickname_ok_btn");
		device.waitFor(500);
		assertEquals("昵称不能为空", device.toast());
		device.tap("live_chat_nickname");
		device.type("cclive_chat_nickname_edit", "小明");
		device.tap("cclive_nickname_ok_btn");
		device.waitFor(500);
		assertEquals("小明", backend.find("users", "id", 1).get("nickName").getAsString());
		device.type("live_chat_input", "我改名了");
		device.tap("live_chat_send");
		device.waitFor(300);
		assertTrue(device.screen().contains("小明：我改名了"));
	}

	@Test
	public void votesQuestionnairesAndPracticesGoBackToTheRoom() {
		enterRoom(1);
		DWLive room = DWLive.getInstance();
		teacher(() -> room.startVote(3, 0));
		device.tap("B");
		device.tap("btn_vote_submit");
		teacher(room::stopVote);
		ViewGroup rows = (ViewGroup) device.find("qs_summary_list");
		// startVote(3, 0) gives three summary rows; row 1 is B, the only vote, so 1人 (100%) and a
		// full bar, while row 2 shows 0人 (0%).
		assertEquals(3, rows.getChildCount());
		assertEquals("B：", ((TextView) rows.getChildAt(1).findViewById(R.id.qs_summary_order)).getText().toString());
		assertEquals("1人 (100%)", ((TextView) rows.getChildAt(1).findViewById(R.id.qs_summary_count)).getText().toString());
		assertEquals(100, ((ProgressBar) rows.getChildAt(1).findViewById(R.id.qs_summary_progressBar)).getProgress());
		assertEquals("0人 (0%)", ((TextView) rows.getChildAt(2).findViewById(R.id.qs_summary_count)).getText().toString());
		ArrayList<QuestionnaireInfo.Subject> subjects = new ArrayList<>();
		subjects.add(new QuestionnaireInfo.Subject("s1", "你的职位", 0, new ArrayList<>(Arrays.asList("产品", "运营"))));
		teacher(() -> room.publishQuestionnaire(new QuestionnaireInfo("q1", "课前调查", 1, 1, subjects)));
		device.tap("A. 产品");
		device.tap("btn_submit");
		device.waitFor(300);
		assertTrue(device.screen().contains("答卷提交成功!"));
		ArrayList<PracticeInfo.Option> options = new ArrayList<>();
		options.add(new PracticeInfo.Option("o1", false));
		options.add(new PracticeInfo.Option("o2", true));
		teacher(() -> room.publishPractice(new PracticeInfo("p1", 1, "2024-01-01 10:00:00", options)));
		// Of the two options only o2 is correct; rb_multi_0 picks o1, so the wrong-answer text
		// shows.
		device.tap("rb_multi_0");
		device.tap("btn_qs_submit");
		device.waitFor(300);
		assertTrue(device.screen().contains("哎呀，答错了"));
	}

	@Test
	public void rollCallAndLotteryReachTheViewer() {
		enterRoom(1);
		DWLive room = DWLive.getInstance();
		teacher(() -> room.setAnnouncement("今晚八点开讲"));
		assertTrue(device.screen().contains("ccplay_announcement_container"));
		teacher(() -> room.startRollCall(30));
		device.tap("btn_signin");
		assertEquals("您已签到", device.toast());
		teacher(() -> room.startLottery("L1"));
		assertTrue(device.screen().contains("正在抽奖"));
		teacher(room::stopLottery);
		assertTrue(device.screen().contains("恭喜您中奖啦"));
	}

	@Test
	public void goodsSheetOpensTheGoodsAndReportsTheTap() {
		enterRoom(1);
		device.tap("live_chat_goods");
		device.tap("数据驱动运营");
		device.waitFor(1000);
		assertTrue(page().contains("goods.html?id=102"));
		assertEquals(1, rows("events", "a_id", "app-cclive-goods-click"));
	}

	@Test
	public void upcomingLiveTakesAWechatReminder() {
		// A start an hour ahead (3600 s) with the stream ended makes the room offer the reminder
		// button instead of playing.
		live().addProperty("start_time", System.currentTimeMillis() / 1000 + 3600);
		DWLive.getInstance().endStream("CC-ROOM-203");
		enterRoom(1);
		assertTrue(device.screen().contains("ccplay_subscribe_button"));
		device.tap("ccplay_subscribe_button");
		device.wechat(subscribed("sub-live-1_cclive", 1002));
		device.waitFor(1500);
		// The reply's reserved id ends in _cclive, yet the backend row is found under sub-live-1
		// without it.
		assertNotNull(backend.find("wechatSubscriptions", "subscribeId", "sub-live-1"));
		assertTrue(device.screen().contains("ccplay_subscribed_text"));
		// The teacher begins: the stream plays in place of the reminder.
		teacher(() -> DWLive.getInstance().startStream("CC-ROOM-203"));
		assertFalse(device.screen().contains("ccplay_subscribe_layout"));
	}

	// Gifts.

	@Test
	public void shortBalanceOpensTheRechargePage() {
		// 10.0 is below the 50 the row3 gift costs, so sending opens the recharge page and writes
		// no sent row.
		backend.find("wallets", "user_id", 1).addProperty("balance", 10.0);
		enterRoom(1);
		device.tap("live_chat_gift");
		device.waitFor(1000);
		device.tap("row3");
		device.tap("btn_send");
		device.waitFor(500);
		assertTrue(page().contains("recharge.html"));
		assertEquals(0, rows("liveGiftsSent", "user_id", 1));
	}

	@Test
	public void usedUpFreeGiftIsRefused() {
		// Two of the three free flowers of the day were sent earlier.
		for (int i = 0; i < 2; i++) {
			JsonObject sent = new JsonObject();
			sent.addProperty("user_id", 1);
			sent.addProperty("roomid", "CC-ROOM-203");
			sent.addProperty("gid", 1);
			// Dated today as yyyy-MM-dd; Locale.ROOT keeps the digits ASCII whatever the default
			// locale.
			sent.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
			backend.table("liveGiftsSent").add(sent);
		}
		enterRoom(1);
		device.tap("live_chat_gift");
		device.waitFor(800);
		// With two of three already sent, this send is the third and goes through; the next is
		// refused, leaving 3 rows with gid 1.
		device.tap("row1");
		device.tap("btn_send");
		device.waitFor(800);
		device.tap("live_chat_gift");
		device.waitFor(800);
		device.tap("row1");
		device.tap("btn_send");
		assertEquals("礼物不足，免费礼物已使用完", device.toast());
		assertEquals(3, rows("liveGiftsSent", "gid", 1));
	}

	// The cycle-live page before its start.

	@Test
	public void cycleLiveBeforeItsStartTakesAReminderThenPlays() {
		long now = System.currentTimeMillis() / 1000;
		// Broadcast 3 ended a minute ago and broadcast 1 starts in 60 seconds, so the page opened
		// from 查看全部 has nothing to play yet.
		backend.find("broadcasts", "id", "3").addProperty("end_timestamp", now - 60);
		JsonObject broadcast = backend.find("broadcasts", "id", "1");
		broadcast.addProperty("start_timestamp", now + 60);
		home(1);
		device.tap("查看全部");
		device.waitFor(1500);
		assertFalse(device.screen().contains("继续播放"));
		device.tap("course_video_details_yuyue");
		device.wechat(subscribed("sub-broadcast-1", 1001));
		device.waitFor(1000);
		assertTrue(device.screen().contains("course_yuyue_success"));
		// The page counts down to the start, then plays what is on.
		broadcast.addProperty("start_timestamp", now - 1);
		// With the start moved to a second ago, 62 seconds of looper time passes the 60 the
		// countdown began with, and the page starts playing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
		device.waitFor(1500);
		assertTrue(device.screen().contains("继续播放"));
	}
}

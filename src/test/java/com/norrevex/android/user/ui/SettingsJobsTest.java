/*
 * Runs the settings, reporting, WeChat-answer and kept-study-report jobs from a launcher start.
 * launch stores the agreed flag and, when asked, user 1's id before the app starts. The tests then
 * drive screens by key and check the stored settings in dataManager, the backend tables and the
 * screen on top. Some tests change the backend rows, dataManager, or the backend property and the
 * cached ApiManager instance mid-test. The last of these is restored in a finally block so later
 * launches reach the backend again.
 */
package com.norrevex.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.user.ui.in.LoginActivity;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import org.junit.Test;

import unnamed.ApiManager;

/** The settings, reporting and WeChat entry jobs (71 to 76), each run from the app's start as a person would. */
public class SettingsJobsTest extends AppTest {

	/** The app, used before (privacy agreed; user 1's session kept, or a guest's), started from the launcher. */
	void launch(boolean loggedIn) {
		MTApp.getInstance().dataManager.markProtocolWindowShown();
		if (loggedIn) {
			MTApp.getInstance().dataManager.setUserId(1);
		}
		device.launch();
		// Waits 3 s so the start-up requests and the pop-up can appear before it is closed.
		device.waitFor(3000);
		device.tap("iv_close");
	}

	void openSettings(boolean loggedIn) {
		launch(loggedIn);
		device.tap("tab_3");
		device.tap("setting_layout");
		device.waitFor(800);
	}

	String text(String id) {
		// Casts without checking, so a missing or non-text view fails the test at once.
		return String.valueOf(((TextView) device.find(id)).getText());
	}

	@Test
	public void settingsSwitchMobilePlayAndLogOut() {
		// The setting is stored before settings opens, so the label reads wifi-only.
		MTApp.getInstance().dataManager.setAutoPlayOnlyWifi(true);
		openSettings(true);
		assertEquals("仅WIFI", text("setting_video_text"));
		assertEquals("当前版本 1.0", text("current_version"));

		device.tap("setting_video_layout");
		assertTrue(device.top() instanceof PlaySettingActivity);
		device.tap("all");
		assertEquals("使用移动流量和WIFI", text("setting_video_text"));
		// Choosing all on the play setting screen both updates the label and clears the stored
		// wifi-only flag.
		assertFalse(MTApp.getInstance().dataManager.isAutoPlayOnlyWifi());

		device.tap("setting_logout_button");
		// Logging out needs the confirm dialog's button before the app returns to the main screen.
		device.tap("确定");
		assertTrue(device.top() instanceof MainActivity);
		assertFalse(MTApp.getInstance().isLoggedIn());
	}

	@Test
	public void securityAsksAGuestToLogInAndOpensOnlyAfterIt() {
		openSettings(false);
		device.tap("secure_layout");
		assertTrue(device.top() instanceof LoginActivity);
		device.back();
		assertTrue(device.top() instanceof SettingActivity);

		device.tap("secure_layout");
		// Logs in by password with the seeded user 1 credentials; ok closes the dialog that
		// follows.
		device.tap("usePassword");
		device.type("mobile_edit", "13800000001");
		device.type("base_sms_code_activity_password_edit", "123456");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(2000);
		// After the login the security screen opens on its own, without a second tap.
		assertTrue(device.top() instanceof SecurityActivity);
	}

	@Test
	public void upgradeCheckOffersANewerVersion() {
		launch(true);
		// Copies the first version row and raises its code to 2 so the copy is the newer entry.
		JsonObject newer = backend.table("appVersions").get(0).getAsJsonObject().deepCopy();
		newer.addProperty("code", 2);
		newer.addProperty("name", "1.1");
		newer.addProperty("change_log", "修复问题");
		// The row is added after launch but before settings opens, so the settings screen's check
		// is the one that finds it.
		backend.table("appVersions").add(newer);
		device.tap("tab_3");
		device.tap("setting_layout");
		device.waitFor(800);
		// With a newer version found, the version line reads new version found in place of the
		// current one.
		assertEquals("发现新版本", text("current_version"));

		device.tap("check_upgrade_layout");
		assertTrue(device.screen().contains("修复问题"));
	}

	@Test
	public void aboutShowsTheVersionTheFeedbackTopicAndThePrivacyPage() {
		openSettings(false);
		device.tap("about_layout");
		device.waitFor(800);
		assertEquals("版本 1.0", text("version"));

		device.tap("advice_feedback");
		device.waitFor(1000);
		assertTrue(device.top() instanceof TopicDetailActivity);
		// The topic page must contain the feedback title in quotes.
		assertTrue(device.screen().contains("\"意见反馈\""));
		device.back();

		device.tap("privacy_policy");
		WebViewActivityV2 privacy = (WebViewActivityV2) device.top();
		assertTrue(privacy.mWebView.getUrl().startsWith("https://m-mall.edu-app.example/pages/article3.html?id=30"));
		// The share action is disabled on the privacy page.
		assertFalse(privacy.toolbarShare.isEnabled());
	}

	@Test
	public void debugSwitchesAreKeptAndTakeEffectOnOk() {
		launch(false);
		device.start(new Intent(device.app, DebugActivity.class));
		device.tap("switch_api_server");
		// The server switch is stored at once, but dev mode only changes when ok is tapped.
		assertTrue(MTApp.getInstance().dataManager.isServerTest());
		assertFalse(MTApp.getInstance().isDevMode);

		device.tap("ok");
		assertTrue(MTApp.getInstance().isDevMode);
	}

	@Test
	public void pagesGoToTheReportAndTheAppOpenIsCountedAtLogin() {
		launch(false);
		device.tap("tab_3");
		device.tap("not_login_text");
		device.waitFor(500);
		// Opening the login screen reports a page event carrying the login page's name.
		JsonObject page = backend.find("events", "t_url", "login_register_page");
		assertEquals("page", page.get("t_type").getAsString());
		// No app-open is counted for user 1 until the login succeeds.
		assertNull(backend.find("appOpens", "user_id", 1));

		device.tap("usePassword");
		device.type("mobile_edit", "13800000001");
		device.type("base_sms_code_activity_password_edit", "123456");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(2000);
		assertNotNull(backend.find("appOpens", "user_id", 1));
	}

	@Test
	public void aCancelledWechatAnswerChangesNothing() {
		launch(true);
		// Sends two answers that must both be ignored: one whose action is cancel, and a confirm
		// carrying the user-cancel error code.
		device.wechat(subscribe("cancel"));
		SubscribeMessage.Resp failed = subscribe("confirm");
		failed.errCode = SubscribeMessage.Resp.ErrCode.ERR_USER_CANCEL;
		device.wechat(failed);
		device.waitFor(1000);

		// Neither answer stores a subscription, and the main screen stays on top.
		assertNull(backend.find("wechatSubscriptions", "subscribeId", "sub-broadcast-2"));
		assertTrue(device.top() instanceof MainActivity);
	}

	JsonObject studyRecord(int userId, int chapterId) {
		for (JsonElement row : backend.table("studyRecords")) {
			JsonObject record = row.getAsJsonObject();
			if (record.get("user_id").getAsInt() == userId && record.get("chapter_id").getAsInt() == chapterId) {
				return record;
			}
		}
		return null;
	}

	@Test
	public void aStudyReportThatFailsIsKeptWhenThePlayerCloses() {
		launch(true);
		// A link into the player for chapter 302 of course 201.
		device.link("https://m-course.learning.example/splash/course/play?course_id=201&chapter_id=302");
		device.waitFor(4000);
		device.tap("继续播放");
		device.tap("继续播放");
		// The user's sign-up ends on the server while the chapter plays: its next report is refused.
		for (JsonElement signUp : backend.table("signUps")) {
			if (signUp.getAsJsonObject().get("user_id").getAsInt() == 1 && signUp.getAsJsonObject().get("course_id").getAsInt() == 201) {
				// An end_time of 1 puts the sign-up's end in the past, so the server refuses later
				// reports.
				signUp.getAsJsonObject().addProperty("end_time", 1);
			}
		}
		device.waitFor(11000);
		// After 11 s of play the server still records 0 study time, and nothing is kept locally
		// while the player is open.
		assertEquals(0, studyRecord(1, 302).get("study_time").getAsInt());
		assertTrue(TextUtils.isEmpty(MTApp.getInstance().dataManager.getPlayRecord()));

		device.back();
		// Closing the player keeps the refused report as JSON in the play record.
		assertTrue(MTApp.getInstance().dataManager.getPlayRecord().contains("\"chapterId\":302"));
	}

	@Test
	public void keptStudyReportsAreSentAtTheNextStartAndCleared() {
		// Seeds one kept report of 60 s of study, stamped with the current time in seconds.
		MTApp.getInstance().dataManager.setPlayRecord("[{\"userId\":1,\"courseId\":201,\"chapterId\":302,\"currentPosition\":120,"
				+ "\"studyTime\":60,\"currentTimeSeconds\":" + System.currentTimeMillis() / 1000 + "}]");
		// A start without the server keeps them.
		String server = System.getProperty("norrevex.backend");
		// Port 1 on localhost has no server; clearing ApiManager.instance makes the next request
		// build its client from the changed property.
		System.setProperty("norrevex.backend", "http://127.0.0.1:1");
		ApiManager.instance = null;
		try {
			launch(true);
		} finally {
			System.setProperty("norrevex.backend", server);
			ApiManager.instance = null;
		}
		assertTrue(MTApp.getInstance().dataManager.getPlayRecord().contains("\"chapterId\":302"));

		launch(true);

		// The second start sends the kept 60 s, which the server adds to the chapter's record, and
		// then clears the local copy.
		assertEquals(60, studyRecord(1, 302).get("study_time").getAsInt());
		assertTrue(TextUtils.isEmpty(MTApp.getInstance().dataManager.getPlayRecord()));
	}

	/**
	 * Builds a subscribe answer whose reserved field carries the subscription id that the tests
	 * look for in wechatSubscriptions.
	 */
	static SubscribeMessage.Resp subscribe(String action) {
		SubscribeMessage.Resp subscribe = new SubscribeMessage.Resp();
		subscribe.openId = "o_guest";
		subscribe.reserved = "sub-broadcast-2";
		subscribe.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID";
		subscribe.scene = 1001;
		subscribe.action = action;
		return subscribe;
	}
}

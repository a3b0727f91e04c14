/*
 * Tests the account screens on a simulated device. Each test opens a screen directly or starts the
 * app as a stored user, then types into fields and taps views found by id name or visible text. It
 * checks toasts, the top activity, the app's user and dataManager, and rows in the backend's
 * users, uploads and preferences tables. SMS codes are not known in advance: tests read the code
 * the backend recorded for a mobile and type it. On the SMS screen, typing the code alone submits
 * it. WeChat sign-in is simulated by handing the device a SendAuth reply whose code names one of
 * the backend's WeChat users by openid.
 */
package com.norrevex.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.user.ui.in.BindActivity;
import com.norrevex.android.user.ui.in.LoginActivity;
import com.norrevex.android.user.ui.in.LoginWithPasswordActivity;
import com.norrevex.android.user.ui.in.SMSCodeActivity;
import com.norrevex.android.user.ui.in.SetPasswordActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The account jobs: login and registration, WeChat, binding, passwords, security, profile and card. */
public class AccountJobsTest extends AppTest {
	/**
	 * Action of the broadcast sent after a successful login; broadcastSent looks for it among the
	 * broadcasts Robolectric recorded.
	 */
	static final String LOGIN = "com.norrevex.android.user_login_success";

	MTApp app() {
		return (MTApp) device.app;
	}

	/** The login screen, as any screen opens it for a guest (clickWithLogin). */
	Activity openLogin() {
		// Returns without waiting; callers wait after their first network step.
		return device.start(new Intent(device.app, LoginActivity.class));
	}

	/** The app started by a user who logged in on an earlier run; the day's pop-up ad closed. */
	void signedIn(int userId) {
		// Marking the dialog shown and storing the id before launch makes the start load that
		// backend user. The iv_close tap's result is not checked, so the step works whether or not
		// the pop-up appears.
		app().dataManager.markProtocolWindowShown();
		app().dataManager.setUserId(userId);
		device.launch();
		device.waitFor(2500);
		device.tap("iv_close");
	}

	Activity open(Class<? extends Activity> screen) {
		Activity activity = device.start(new Intent(device.app, screen));
		// 800 ms lets the screen load its data before the test reads it.
		device.waitFor(800);
		return activity;
	}

	String text(String key) {
		View view = device.find(key);
		// Gives null both for a missing view and for a view that is not a TextView, so
		// assertEquals fails instead of throwing.
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	JsonObject user(int id) {
		// Gives null when no users row has that id, which the log-off test checks.
		return backend.find("users", "id", id);
	}

	/** Types the code the stand-in last sent to the mobile into the SMS screen. */
	void enterCode(String mobile) {
		// smsCodes holds the last code recorded for each mobile, so after a second request this
		// types the newer code. The wait lets the submit that typing triggers complete.
		assertTrue(device.type("smsEdit", backend.smsCodes.get(mobile)));
		device.waitFor(1500);
	}

	boolean broadcastSent(String action) {
		// Scans every broadcast recorded since the app was created, so one sent earlier in the
		// same test also counts.
		for (Intent intent : shadowOf(device.app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	void loginWithPassword(String mobile, String password) {
		openLogin();
		// Switches to password login, fills both fields, taps base_in_activity_view and submits.
		// No tap result is checked, so a missing view shows only in the caller's assertions.
		device.tap("usePassword");
		device.type("mobile_edit", mobile);
		device.type("base_sms_code_activity_password_edit", password);
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(1500);
	}

	/** The WeChat app's answer to a sign-in request, for one of the stand-in's WeChat users. */
	void wechat(String openid) {
		SendAuth.Resp reply = new SendAuth.Resp();
		// The code is "wx-code-" followed by the openid, so "o_teacher" gives "wx-code-o_teacher".
		// The state "learning" matches the default in Shell's wechat command.
		reply.code = "wx-code-" + openid;
		reply.state = "learning";
		device.wechat(reply);
		device.waitFor(1500);
	}

	/**
	 * A new mobile is registered and signed in from its SMS code. Its id is stored in dataManager,
	 * LOGIN is sent and all screens close, leaving no top activity.
	 */
	@Test
	public void smsLoginRegistersANewMobileLogsInAndTellsTheApp() {
		openLogin();
		device.type("mobile_edit", "13900000013");
		device.tap("agreeCheckBox");
		device.tap("ok");
		device.waitFor(1000);
		assertEquals(SMSCodeActivity.class, device.top().getClass());
		assertEquals("已发送至 +86 13900000013", text("send_label"));
		enterCode("13900000013");
		assertEquals("13900000013", app().user.mobile);
		assertEquals("13900000013", user(app().user.getId()).get("mobile").getAsString());
		assertEquals(app().user.getId(), app().dataManager.getUserId());
		assertTrue(broadcastSent(LOGIN));
		assertNull(device.top());
	}

	@Test
	public void loginAsksForAValidMobileAndTheAgreementBeforeSendingACode() {
		// Refusals come in order: empty mobile, short mobile, then a valid mobile without the
		// agreement. smsCodes staying empty shows no code was ever requested.
		openLogin();
		device.tap("ok");
		assertEquals("请输入手机号", device.toast());
		device.type("mobile_edit", "1390000");
		device.tap("ok");
		assertEquals(device.app.getString(2131821098), device.toast());
		device.type("mobile_edit", "13900000013");
		device.tap("ok");
		assertEquals("请先阅读并同意用户协议和隐私政策条款！", device.toast());
		device.tap("base_in_activity_view_4");
		assertEquals("请先阅读并同意用户协议和隐私政策条款！", device.toast());
		assertTrue(backend.smsCodes.isEmpty());
		assertEquals(LoginActivity.class, device.top().getClass());
	}

	@Test
	public void wrongSmsCodeIsRefusedAndTheVoiceCodeIsAnotherCode() {
		openLogin();
		device.type("mobile_edit", "13800000001");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(1000);
		String sms = backend.smsCodes.get("13800000001");
		// Picks a code that must differ from the one sent: 111111 if the real code is 000000, else
		// 000000.
		device.type("smsEdit", sms.equals("000000") ? "111111" : "000000");
		device.waitFor(1000);
		assertEquals("验证码不正确", device.toast());
		assertNull(app().user);
		// The first voice request is accepted; a second tap within the minute gets the rate-limit
		// toast. enterCode then reads the newest recorded code, so the login uses the voice code.
		device.tap("voiceBtn");
		device.tap("ok");
		device.waitFor(1000);
		assertEquals("验证码已发送", device.toast());
		device.tap("voiceBtn");
		assertEquals("手机验证码发送过于频繁，请您1分钟后再尝试", device.toast());
		enterCode("13800000001");
		assertEquals("学员小王", app().user.nickname);
	}

	@Test
	public void countryPickerSetsTheCodeThatTheCodeIsSentWith() {
		openLogin();
		// The search filters by name: 香港 finds 中国香港, and 德 leaves out 澳大利亚. Tapping 德国 sets +49,
		// which appears on the SMS screen and is saved without the plus as countryCode 49.
		device.tap("country_code_text");
		device.waitFor(800);
		device.type("searchEdit", "香港");
		assertTrue(device.screen().contains("\"中国香港\""));
		device.type("searchEdit", "德");
		assertFalse(device.screen().contains("\"澳大利亚\""));
		device.tap("德国");
		assertEquals("+49", text("country_code_text"));
		device.type("mobile_edit", "15112345678");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(1000);
		assertEquals("已发送至 +49 15112345678", text("send_label"));
		enterCode("15112345678");
		assertEquals("49", user(app().user.getId()).get("countryCode").getAsString());
	}

	@Test
	public void passwordLoginLogsTheUserIn() {
		// User 2's mobile and password as the backend holds them.
		loginWithPassword("13800000002", "abc12345");
		assertEquals("李老师", app().user.nickname);
		assertTrue(broadcastSent(LOGIN));
	}

	@Test
	public void wrongPasswordAndShortPasswordAreRefused() {
		// A password one character short is refused by the server. The three-letter one is then
		// refused by the format check, and the screen stays with no user.
		loginWithPassword("13800000002", "abc1234");
		assertEquals("用户名或密码不正确", device.toast());
		device.type("base_sms_code_activity_password_edit", "abc");
		device.tap("ok");
		assertEquals("密码格式不正确", device.toast());
		assertNull(app().user);
		assertEquals(LoginWithPasswordActivity.class, device.top().getClass());
	}

	@Test
	public void wechatLoginOfABoundAccountLogsIn() {
		openLogin();
		// o_teacher is bound to user 2, so the reply signs in at once and closes the login
		// screens.
		wechat("o_teacher");
		assertEquals("李老师", app().user.nickname);
		assertNull(device.top());
	}

	@Test
	public void wechatLoginWithAnUnknownCodeStopsAndAnUnboundAccountIsAskedToBind() {
		openLogin();
		// "nobody" names no backend user, so login fails and stays put. o_newbie exists but has no
		// mobile, so the bind screen opens and no user is signed in.
		wechat("nobody");
		assertEquals(device.app.getString(2131821142), device.toast());
		assertEquals(LoginActivity.class, device.top().getClass());
		wechat("o_newbie");
		assertEquals(BindActivity.class, device.top().getClass());
		assertNull(app().user);
	}

	@Test
	public void wechatAccountIsBoundToAMobileBySms() {
		openLogin();
		wechat("o_newbie");
		// A mobile no user holds is stored on the WeChat user's row, and that row's id becomes the
		// signed-in user.
		device.type("mobile_edit", "13900000016");
		device.tap("ok");
		device.waitFor(1000);
		enterCode("13900000016");
		JsonObject bound = backend.find("users", "unionId", "union_newbie");
		assertEquals("13900000016", bound.get("mobile").getAsString());
		assertEquals(bound.get("id").getAsInt(), app().user.getId());
	}

	@Test
	public void mobileBoundToAnotherWechatIsMovedAfterTheUnbindDialog() {
		openLogin();
		wechat("o_newbie");
		// 13800000002 already belongs to user 2, bound to union_teacher. Confirming the move puts
		// union_newbie on user 2, leaves no row with union_teacher and signs in as user 2.
		device.type("mobile_edit", "13800000002");
		device.tap("ok");
		device.waitFor(1000);
		enterCode("13800000002");
		assertEquals(BindActivity.class, device.top().getClass());
		assertTrue(device.screen().contains("将手机号13800000002绑定至当前微信账号"));
		device.tap("ok");
		device.waitFor(1500);
		assertEquals("union_newbie", user(2).get("unionId").getAsString());
		assertNull(backend.find("users", "unionId", "union_teacher"));
		assertEquals(2, app().user.getId());
	}

	@Test
	public void wechatAccountIsBoundWithTheMobilesPassword() {
		openLogin();
		wechat("o_newbie");
		// Binding with user 1's password: wrong99 is refused, and 123456 puts union_newbie on user
		// 1.
		device.tap("usePassword");
		device.type("mobile_edit", "13800000001");
		device.type("base_sms_code_activity_password_edit", "wrong99");
		device.tap("ok");
		device.waitFor(1000);
		assertEquals("用户名或密码不正确", device.toast());
		device.type("base_sms_code_activity_password_edit", "123456");
		device.tap("ok");
		device.waitFor(1500);
		assertEquals("union_newbie", user(1).get("unionId").getAsString());
		assertEquals(1, app().user.getId());
	}

	@Test
	public void mailAccountMustBindAMobileOnStart() {
		// User 3 starts on the bind screen with no close button, so a mobile must be bound before
		// the main screen is reached.
		signedIn(3);
		assertEquals(BindActivity.class, device.top().getClass());
		assertNull(device.find("close_btn"));
		device.type("mobile_edit", "13900000017");
		device.tap("ok");
		device.waitFor(1000);
		enterCode("13900000017");
		assertEquals("13900000017", user(3).get("mobile").getAsString());
		assertEquals("手机号绑定成功", device.toast());
		assertEquals(MainActivity.class, device.top().getClass());
	}

	@Test
	public void forgottenPasswordIsResetBySmsAndLogsIn() {
		openLogin();
		// After the code, the set-password screen refuses the five-character 12345 and accepts
		// newpass18, which the users row stores as sent.
		device.tap("usePassword");
		device.type("mobile_edit", "13800000001");
		device.tap("forgetPassword");
		device.tap("ok");
		device.waitFor(1000);
		enterCode("13800000001");
		assertEquals(SetPasswordActivity.class, device.top().getClass());
		device.type("base_sms_code_activity_password_edit", "12345");
		device.tap("ok");
		assertEquals("密码格式不正确", device.toast());
		device.type("base_sms_code_activity_password_edit", "newpass18");
		device.tap("ok");
		device.waitFor(1500);
		assertEquals("newpass18", user(1).get("password").getAsString());
		assertEquals(1, app().user.getId());
		assertNull(device.top());
	}

	@Test
	public void forgottenPasswordOfAnUnknownMobileRegistersIt() {
		openLogin();
		device.tap("usePassword");
		// 13900000018 has no users row, so resetting its password creates one with that password
		// and signs it in.
		device.type("mobile_edit", "13900000018");
		device.tap("forgetPassword");
		device.tap("ok");
		device.waitFor(1000);
		enterCode("13900000018");
		device.type("base_sms_code_activity_password_edit", "newpass18");
		device.tap("ok");
		device.waitFor(2000);
		JsonObject created = backend.find("users", "mobile", "13900000018");
		assertEquals("newpass18", created.get("password").getAsString());
		assertEquals(created.get("id").getAsInt(), app().user.getId());
	}

	@Test
	public void pageAskingForLoginIsReloadedForTheUser() {
		// The screen is captured one second after opening. After login the page must reload with
		// app_t= in its url, so the later screen must differ.
		Intent page = new Intent(device.app, WebViewActivityV2.class).putExtra("web_url", "https://m-mall.learning.example/pages/my-order.html");
		device.start(page);
		device.waitFor(1000);
		String before = device.screen();
		device.waitFor(1500);
		// device.js throws a reflective exception; wrapping it keeps the test method free of a
		// throws clause.
		try {
			device.js("showLogin", "{\"action\":\"buy\"}");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		assertEquals(LoginActivity.class, device.top().getClass());
		device.tap("usePassword");
		device.type("mobile_edit", "13800000001");
		device.type("base_sms_code_activity_password_edit", "123456");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(1500);
		assertEquals(WebViewActivityV2.class, device.top().getClass());
		assertEquals(1, app().user.getId());
		String after = device.screen();
		assertTrue(after.contains("my-order.html?app_t="));
		assertNotEquals(before, after);
	}

	@Test
	public void logoutClearsTheUserAndTellsTheApp() {
		signedIn(1);
		open(SettingActivity.class);
		// Back dismisses the first logout dialog and keeps user 1. Only ok on the second dialog
		// logs out, and the stored id becomes 0.
		device.tap("setting_logout_button");
		device.back();
		assertEquals(1, app().user.getId());
		device.tap("setting_logout_button");
		device.tap("ok");
		assertNull(app().user);
		assertEquals(0, app().dataManager.getUserId());
		assertTrue(broadcastSent("com.norrevex.android.user_logout_success"));
		assertEquals(MainActivity.class, device.top().getClass());
	}

	@Test
	public void securityShowsTheMobileAndUnbindsThenBindsWechat() {
		signedIn(2);
		open(SecurityActivity.class);
		// The middle four digits are masked, so 13800000002 shows as 138****0002.
		assertEquals("138****0002", text("mobile"));
		assertEquals("已绑定", text("wechatLabel"));
		// ok confirms the unbind, which removes unionId from user 2. Binding again through o_guest
		// stores union_guest.
		device.tap("bindWechat");
		device.tap("ok");
		device.waitFor(800);
		assertEquals("未绑定", text("wechatLabel"));
		assertFalse(user(2).has("unionId"));
		device.tap("bindWechat");
		wechat("o_guest");
		assertEquals("已绑定", text("wechatLabel"));
		assertEquals("union_guest", user(2).get("unionId").getAsString());
	}

	@Test
	public void passwordIsChangedWithTheOldOne() {
		signedIn(1);
		open(ModifyPasswordActivity.class);
		// The mismatch between the two new entries is refused without a wait, before the server is
		// asked. The wrong old password is refused after a wait; the right one saves abcdef1 and
		// returns to the main screen.
		device.type("old_password_edit", "123456");
		device.type("new_password_edit", "abcdef1");
		device.type("new_password_again_edit", "abcdef2");
		device.tap("ok");
		assertEquals("两次输入的新密码不一致", device.toast());
		device.type("new_password_again_edit", "abcdef1");
		device.type("old_password_edit", "654321");
		device.tap("ok");
		device.waitFor(800);
		assertEquals("原密码不正确", device.toast());
		device.type("old_password_edit", "123456");
		device.tap("ok");
		device.waitFor(800);
		assertEquals("abcdef1", user(1).get("password").getAsString());
		assertEquals("密码修改成功", device.toast());
		assertEquals(MainActivity.class, device.top().getClass());
	}

	@Test
	public void mobileIsChangedAfterAnSmsCodeToTheCurrentOne() {
		signedIn(1);
		open(VerifyTypeActivity.class);
		// The current mobile's field is disabled. The first code proves ownership of 13800000001,
		// and the second verifies 13900000023, which then replaces it on the server row and in the
		// app's user.
		device.tap("mobile");
		assertFalse(device.find("mobile_edit").isEnabled());
		device.tap("get_sms_code_button");
		device.waitFor(800);
		device.type("sms_code_edit", backend.smsCodes.get("13800000001"));
		device.tap("ok");
		assertEquals("当前手机号：13800000001", text("current_mobile_text"));
		device.type("mobile_edit", "13900000023");
		device.tap("get_sms_code_button");
		device.waitFor(800);
		device.type("sms_code_edit", backend.smsCodes.get("13900000023"));
		device.tap("ok");
		device.waitFor(800);
		assertEquals("13900000023", user(1).get("mobile").getAsString());
		assertEquals("13900000023", app().user.mobile);
	}

	@Test
	public void mobileChangeByPasswordRefusesAWrongPasswordAndATakenMobile() {
		signedIn(1);
		open(VerifyTypeActivity.class);
		// 999999 keeps the password screen; 123456 opens the change screen. 13800000002 belongs to
		// user 2, so the change is refused and user 1 keeps its mobile.
		device.tap("password_btn");
		device.type("password_edit", "999999");
		device.tap("ok");
		device.waitFor(800);
		assertEquals("密码不正确", device.toast());
		assertEquals(VerifyTypePasswordActivity.class, device.top().getClass());
		device.type("password_edit", "123456");
		device.tap("ok");
		device.waitFor(800);
		assertEquals(ModifyMobileActivity.class, device.top().getClass());
		device.type("mobile_edit", "13800000002");
		device.tap("get_sms_code_button");
		device.waitFor(800);
		device.type("sms_code_edit", backend.smsCodes.get("13800000002"));
		device.tap("ok");
		device.waitFor(800);
		assertEquals("该手机号已被其他账号使用", device.toast());
		assertEquals("13800000001", user(1).get("mobile").getAsString());
	}

	@Test
	public void accountIsLoggedOffAfterTheSmsCodeAndTheConfirmation() {
		signedIn(1);
		open(LogOffActivity.class);
		assertEquals("注销账号：138****0001", text("current_mobile"));
		device.tap("verify");
		device.tap("get_sms_code");
		device.waitFor(800);
		String code = backend.smsCodes.get("13800000001");
		// Uses the same wrong-code choice as the SMS test. The row must survive the refusal; the
		// right code then brings the confirmation, and confirming deletes user 1 and signs out.
		device.type("sms_code_edit", code.equals("000000") ? "111111" : "000000");
		device.tap("ok");
		device.tap("ok");
		device.waitFor(800);
		assertEquals("验证码不正确", device.toast());
		assertTrue(user(1) != null);
		device.type("sms_code_edit", code);
		device.tap("ok");
		assertTrue(device.screen().contains("是否确认注销账号？"));
		device.tap("ok");
		device.waitFor(1000);
		assertNull(user(1));
		assertNull(app().user);
		assertEquals(MainActivity.class, device.top().getClass());
	}

	@Test
	public void profileEditsArePickedAndSaved() {
		signedIn(1);
		open(UserInfoActivity.class);
		device.tap("nickname");
		// A single space counts as an empty nickname. Each later picker is accepted with ok on
		// what it shows first, and the saved values asserted below are those first choices.
		device.type("edit", " ");
		device.tap("ok");
		assertEquals("昵称不能为空", device.toast());
		device.type("edit", "王同学");
		device.tap("ok");
		device.tap("gender");
		device.tap("女");
		device.tap("job");
		device.tap("ok");
		device.tap("industry");
		device.tap("ok");
		device.tap("work_years");
		device.tap("ok");
		device.tap("city");
		device.tap("ok");
		assertEquals("北京 北京", text("city"));
		device.tap("complete");
		device.waitFor(800);
		JsonObject saved = user(1);
		assertEquals("王同学", saved.get("nickName").getAsString());
		assertEquals("female", saved.get("gender").getAsString());
		assertEquals("11", saved.get("jobId").getAsString());
		assertEquals("互联网", saved.get("industryName").getAsString());
		assertEquals("1年以下", saved.get("workYears").getAsString());
		assertEquals("北京 北京", saved.get("city").getAsString());
	}

	@Test
	public void leavingTheProfileWithEditsAsksFirst() {
		signedIn(1);
		Activity profile = open(UserInfoActivity.class);
		device.tap("gender");
		device.tap("女");
		// Back with an unsaved edit opens a dialog instead of finishing. Its ok leaves without
		// saving, so the server still has male.
		device.back();
		assertFalse(profile.isFinishing());
		device.tap("ok");
		assertTrue(profile.isFinishing() || profile.isDestroyed());
		assertEquals("male", user(1).get("gender").getAsString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void avatarIsPickedCroppedUploadedAndSet() {
		// Granted up front so the picker opens straight to the album without a permission dialog.
		shadowOf(device.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA);
		// A crash in the picker's or cropper's worker threads fails this test instead of ending the run.
		List<Throwable> crashes = new ArrayList<>();
		Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
		try {
			signedIn(1);
			open(UserInfoActivity.class);
			device.tap("avatar");
			device.waitFor(1500);
			device.tap("iv_album_content_image");
			device.waitFor(2000);
			device.tap("menu_crop");
			device.waitFor(2000);
		} finally {
			// Restored in finally so later tests get the original handler even when a step throws.
			Thread.setDefaultUncaughtExceptionHandler(system);
		}
		// Comparing with "[]" puts any caught crash into the failure message.
		assertEquals("[]", crashes.toString());
		assertEquals(UserInfoActivity.class, device.top().getClass());
		// A single upload row and an avatar ending in .jpg show that the cropped image reached the
		// server.
		assertEquals(1, backend.table("uploads").size());
		assertTrue(user(1).get("avatar").getAsString().endsWith(".jpg"));
	}

	@Test
	public void privacyChoicesAreSaved() {
		signedIn(1);
		open(SetPrivacyActivity.class);
		device.tap("微信");
		device.tap("昵称");
		device.tap("save");
		device.waitFor(800);
		assertEquals("隐私设置已保存", device.toast());
		// Saving the reopened screen unchanged must keep the first save's choices: the row with
		// code 100 ends private and the one with 700 public.
		open(SetPrivacyActivity.class);
		device.tap("save");
		device.waitFor(800);
		JsonObject nickname = null;
		JsonObject wechat = null;
		// If either code has no row, its variable stays null and the asserts below throw, failing
		// the test.
		for (com.google.gson.JsonElement row : backend.table("preferences")) {
			JsonObject pref = row.getAsJsonObject();
			if (pref.get("code").getAsString().equals("100")) {
				nickname = pref;
			} else if (pref.get("code").getAsString().equals("700")) {
				wechat = pref;
			}
		}
		assertEquals("private", nickname.get("openTag").getAsString());
		assertEquals("public", wechat.get("openTag").getAsString());
	}

	@Test
	public void personalCardShowsStudiesCopiesTheWechatIdAndShares() {
		signedIn(2);
		// User 2's card must show its nickname and a studied course. The copy option must put its
		// WeChat id on the clipboard, and share opens the share sheet.
		device.start(new Intent(device.app, PersonalInfoActivity.class).putExtra("user_id", 2));
		device.waitFor(1500);
		assertEquals("李老师", text("nickname_text"));
		assertTrue(device.screen().contains("\"产品经理入门\""));
		device.tap("wechat_layout");
		device.tap("复制微信号");
		ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("teacher_li", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		device.tap("action_share");
		device.waitFor(1500);
		assertTrue(device.screen().contains("\"微信好友\""));
	}
}

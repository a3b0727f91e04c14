/*
 * Drives the older account screens through AppTest's shared device and backend fixtures. Each test
 * starts a screen directly by intent and fills its form with the helpers below. It then checks the
 * toast, the rows the backend holds, and the result the screen hands back through Robolectric's
 * shadow. smsCode must run before fillPasswords, because the only valid code comes from the
 * backend's smsOutbox table. signedIn stores the user id before launching, so it must come first
 * for screens that need a logged-in user.
 */
package com.norrevex.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.CCLiveLoginActivity;
import com.norrevex.android.course.ui.CCLivePlayActivity;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.user.ui.in.LoginActivity;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The older account screens that no path of the app reaches, opened by intent as another screen would. */
public class LegacyAccountJobsTest extends AppTest {
	/**
	 * Starts the screen with an explicit intent on the app context, then lets 800 ms pass so its
	 * first layout and requests settle before the test reads it.
	 */
	Activity open(Class<? extends Activity> screen) {
		Activity activity = device.start(new Intent(device.app, screen));
		device.waitFor(800);
		return activity;
	}

	/** The app started by a user who logged in on an earlier run; the day's pop-up ad closed. */
	void signedIn(int userId) {
		MTApp app = (MTApp) device.app;
		// Both values are written before device.launch, so the start reads an agreed, logged-in
		// state rather than a fresh install.
		app.dataManager.markProtocolWindowShown();
		app.dataManager.setUserId(userId);
		device.launch();
		device.waitFor(2500);
		device.tap("iv_close");
	}

	String text(String key) {
		View view = device.find(key);
		// Returns null instead of failing when the key finds no view or a view that is not a
		// TextView, so callers can assert on absence.
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	/** Asks for a code on the SMS form and reads it from the message the message host sent. */
	String smsCode(String mobile, String type) {
		device.type("mobile_edit", mobile);
		device.tap("get_sms_code_button");
		device.waitFor(800);
		// The newest message is the last row; an empty outbox makes get(-1) throw and the test
		// fails there.
		JsonArray outbox = backend.table("smsOutbox");
		JsonObject sms = outbox.get(outbox.size() - 1).getAsJsonObject();
		assertEquals(mobile, sms.get("phone").getAsString());
		assertEquals(type, sms.get("type").getAsString());
		// Takes the first run of six digits in the message as the code; assertTrue fails the test
		// when the message holds none.
		Matcher code = Pattern.compile("\\d{6}").matcher(sms.get("message").getAsString());
		assertTrue(code.find());
		return code.group();
	}

	void fillPasswords(String code, String password, String again) {
		device.type("sms_code_edit", code);
		device.type("base_sms_code_activity_password_edit", password);
		device.type("password_again_edit", again);
		device.tap("submit_button");
		device.waitFor(1500);
	}

	@Test
	public void registerChecksTheCodeThenRegistersAndHandsBackTheLogin() {
		Activity register = open(RegisterActivity.class);
		String code = smsCode("13900005678", "register");
		// Picks a code sure to differ from the real one: 111111 when the sent code is 000000,
		// otherwise 000000.
		fillPasswords(code.equals("000000") ? "111111" : "000000", "abc12345", "abc12345");
		assertEquals("验证码错误", device.toast());
		// A rejected code must leave no users row for the number.
		assertNull(backend.find("users", "mobile", "13900005678"));
		// The code holds only for the number it was sent to.
		device.type("mobile_edit", "13900005679");
		fillPasswords(code, "abc12345", "abc12345");
		assertEquals("验证码错误", device.toast());
		assertNull(backend.find("users", "mobile", "13900005679"));
		device.type("mobile_edit", "13900005678");
		fillPasswords(code, "abc12345", "abc12345");
		// The password is stored exactly as typed.
		assertEquals("abc12345", backend.find("users", "mobile", "13900005678").get("password").getAsString());
		assertTrue(register.isFinishing());
		// On success the screen finishes with RESULT_OK and puts the mobile and password in its
		// result intent for the screen that opened it.
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		assertEquals("13900005678", shadowOf(register).getResultIntent().getStringExtra("mobile"));
		assertEquals("abc12345", shadowOf(register).getResultIntent().getStringExtra("password"));
	}

	@Test
	public void resetPasswordAsksForMatchingPasswordsThenSetsTheNewOne() {
		Activity reset = open(ResetPasswordActivity.class);
		// The reset form must send its code with the type getback, not register.
		String code = smsCode("13800000001", "getback");
		fillPasswords(code, "newpass1", "newpass2");
		assertEquals("两次输入的密码不一致", device.toast());
		fillPasswords(code, "newpass1", "newpass1");
		assertEquals("密码重置成功", device.toast());
		// Looking the row up by id 1 relies on 13800000001 being user 1's number in the backend
		// data.
		assertEquals("newpass1", backend.find("users", "id", 1).get("password").getAsString());
		assertTrue(reset.isFinishing());
		assertEquals("13800000001", shadowOf(reset).getResultIntent().getStringExtra("mobile"));
	}

	@Test
	public void inputUserInfoAsksForACityThenSavesThePickedCityAndJob() {
		signedIn(3);
		Activity form = open(InputUserInfoActivity.class);
		assertEquals("老邮箱用户", text("nickname"));
		device.tap("complete");
		// Completing before any city is picked is refused with a toast first.
		assertEquals("请选择城市", device.toast());
		device.tap("city");
		// Confirms the picker without scrolling, so its first shown entry is taken; the test reads
		// the chosen text back instead of fixing a value.
		device.tap("ok");
		String city = text("city");
		device.tap("job");
		device.tap("ok");
		String job = text("job");
		device.tap("complete");
		device.waitFor(1000);
		JsonObject user = backend.find("users", "id", 3);
		// The saved city and jobTitle must equal what the form displayed after each pick.
		assertEquals(city, user.get("city").getAsString());
		assertEquals(job, user.get("jobTitle").getAsString());
		assertTrue(form.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
	}

	@Test
	public void provinceThenCityPickerHandsBackBoth() {
		Activity province = open(SelectProvinceActivity.class);
		device.tap("广东");
		// Tapping a province must open the city list on top of it.
		assertEquals(SelectCityActivity.class, device.top().getClass());
		// Uses whatever city the first view keyed text shows, so the test does not depend on the
		// list's order.
		String city = ((TextView) device.find("text")).getText().toString();
		device.tap(city);
		assertTrue(province.isFinishing());
		// The province screen, not the city screen, finishes with both values in its result.
		assertEquals("广东", shadowOf(province).getResultIntent().getStringExtra("province"));
		assertEquals(city, shadowOf(province).getResultIntent().getStringExtra("city"));
	}

	@Test
	public void workYearsPickerHandsBackTheTappedEntry() {
		Activity years = open(WorkYearsActivity.class);
		device.tap("3-5年");
		assertTrue(years.isFinishing());
		assertEquals("3-5年", shadowOf(years).getResultIntent().getStringExtra("text"));
	}

	@Test
	public void ccLiveEntrySendsAGuestToLoginAndAUserIntoTheRoom() {
		open(CCLiveLoginActivity.class);
		// A guest is sent to the login screen instead of the room.
		assertEquals(LoginActivity.class, device.top().getClass());
		device.back();
		signedIn(1);
		open(CCLiveLoginActivity.class);
		// The logged-in path gets an extra second, since entering the room comes after the screen
		// first opens.
		device.waitFor(1000);
		assertEquals(CCLivePlayActivity.class, device.top().getClass());
	}
}

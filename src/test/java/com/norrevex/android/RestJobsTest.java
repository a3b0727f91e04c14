/*
 * Drives the welcome screen's sign-up on a simulated device against the test backend. It asks for
 * an SMS code, reads that code back from the backend's outbox, finishes registration with a
 * password, and checks that the app ends on the main screen logged in with that mobile number.
 */
package com.norrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norrevex.android.start.AppTest;
import com.norrevex.android.ui.WelcomeActivity;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs of the older screens that no path of the app reaches, opened by intent. */
public class RestJobsTest extends AppTest {
	@Test
	public void welcomeRegistersAndLogsIn() {
		device.start(new Intent(device.app, WelcomeActivity.class));
		device.tap("register");
		assertEquals("RegisterActivity", device.top().getClass().getSimpleName());
		device.type("mobile_edit", "13900001234");
		device.tap("get_sms_code_button");
		device.waitFor(800);
		// The newest outbox row is the last one, the message sent for this request; the code is
		// the first run of six digits in it.
		String message = backend.table("smsOutbox").get(backend.table("smsOutbox").size() - 1).getAsJsonObject().get("message").getAsString();
		Matcher code = Pattern.compile("\\d{6}").matcher(message);
		// Passing the message as the assertion text shows what was sent when no code is found.
		assertTrue(message, code.find());
		device.type("sms_code_edit", code.group());
		device.type("base_sms_code_activity_password_edit", "abc12345");
		device.type("password_again_edit", "abc12345");
		device.tap("submit_button");
		device.waitFor(2000);
		assertEquals("MainActivity", device.top().getClass().getSimpleName());
		assertEquals("13900001234", MTApp.getInstance().user.mobile);
	}
}

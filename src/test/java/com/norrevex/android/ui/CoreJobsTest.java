/*
 * Runs the app on a simulated device, starting from the launcher. Each test launches the app, taps
 * views found by id name or text, or sends links, broadcasts or page-script calls. It lets time
 * pass with waitFor, then checks the top activity, the rendered screen text, toasts, the app's
 * stored state and the backend's tables. Most tests begin with startAndAgree, which accepts the
 * privacy dialog of a first start. Others mark the dialog as shown and store a user id before
 * launching, so the start behaves as a returning user's. The device and backend fields come from
 * AppTest.
 */
package com.norrevex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.VideoPlayerActivity;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.model.R;
import com.norrevex.android.start.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The start sequence and the system jobs, from the launcher as a person starts the app. */
public class CoreJobsTest extends AppTest {
	MTApp app() {
		return (MTApp) device.app;
	}

	/**
	 * Waits for the splash to hand over to the main screen before tapping agree. The tap is
	 * asserted, so a missing dialog fails here rather than in a later check.
	 */
	void startAndAgree() {
		device.launch();
		device.waitFor(2500);
		assertTrue(device.tap("btn_agree"));
		device.waitFor(1500);
	}

	@Test
	public void firstStartShowsSplashThenPrivacyDialogThenHomeTab() {
		// launch returns the first activity it opens, which must be the splash; the privacy dialog
		// then appears over the main screen.
		assertEquals(SplashActivity.class, device.launch().getClass());
		device.waitFor(2500);
		assertEquals(MainActivity.class, device.top().getClass());
		assertTrue(device.screen().contains("#btn_disagree"));
		// Until agree is tapped the flag stays false, so a restart at this point would show the
		// dialog again.
		assertFalse(app().dataManager.isProtocolWindowShown());

		assertTrue(device.tap("btn_agree"));
		device.waitFor(1500);
		String screen = device.screen();
		assertFalse(screen.contains("#btn_agree"));
		assertTrue(app().dataManager.isProtocolWindowShown());
		assertTrue(screen, screen.contains("\"首页\"") && screen.contains("\"我的课程\"") && screen.contains("\"全部课程\""));
	}

	@Test
	public void nextStartRestoresTheStoredUserWithoutAskingAgain() {
		// Setting the flag and user id 1 before launch skips the dialog and makes the start load
		// that user from the backend.
		app().dataManager.markProtocolWindowShown();
		app().dataManager.setUserId(1);
		device.launch();
		device.waitFor(2500);
		assertEquals(MainActivity.class, device.top().getClass());
		assertFalse(device.screen().contains("#btn_agree"));
		assertEquals("学员小王", app().user.nickname);
	}

	@Test
	public void startupAdIsShownOnTheNextStartAndLeadsHomeOrToItsTarget() {
		startAndAgree();
		// Granting the permission request lets this first start fetch and store the ad; its target
		// 101 is what tapping the ad opens later.
		device.answerPermissions(true);
		assertEquals("101", app().sessionManager.loadAd().getAdTarget());
		// As the back test shows, the first back on the home tab only asks and the second exits,
		// so the next launch is a fresh start that shows the stored ad.
		device.back();
		device.back();
		device.launch();
		device.waitFor(2500);
		assertEquals(StartupAdPageActivity.class, device.top().getClass());
		assertNotNull(((ImageView) device.find("iv_ad_image")).getDrawable());
		assertTrue(device.tap("ll_skip_ad_layout"));
		assertEquals(MainActivity.class, device.top().getClass());

		// A second fresh start; this time the ad image is tapped instead of skip, which opens the
		// goods page for 101.
		device.launch();
		device.waitFor(2500);
		assertTrue(device.tap("iv_ad_image"));
		device.waitFor(500);
		assertEquals(SystemCourseActivity.class, device.top().getClass());
		assertTrue(device.screen().contains("goods.html?id=101"));
	}

	@Test
	public void backGoesToTheHomeTabThenAsksOnceThenExits() {
		startAndAgree();
		device.tap("iv_close");
		assertTrue(device.tap("tab_2"));
		assertTrue(device.screen().contains("学习天数"));
		// Back from another tab returns to the home tab instead of leaving the app.
		device.back();
		assertTrue(device.screen().contains("#search_group"));
		// The first back on the home tab shows the exit toast and keeps the activity. A third back
		// finishes it, leaving no top activity.
		device.back();
		assertEquals(device.app.getString(R.string.exit), device.toast());
		assertFalse(device.top().isFinishing());
		device.back();
		assertNull(device.top());
	}

	@Test
	public void newerVersionOnTheServerIsOfferedAndDownloadedForInstall() {
		JsonObject version = new JsonObject();
		version.addProperty("equipment", 1);
		version.addProperty("code", 2);
		version.addProperty("name", "2.0");
		version.addProperty("change_log", "修复问题");
		version.addProperty("download_url", "https://api-app.learning.example/files/app-2.apk");
		version.addProperty("min_code", 1);
		// Seeded before launch because the version check runs during the start; the dialog text
		// must carry the row's name 2.0.
		backend.table("appVersions").add(version);
		shadowOf(device.app.getPackageManager()).setCanRequestPackageInstalls(true);
		startAndAgree();
		assertTrue(device.screen().contains("新版本：2.0"));
		assertTrue(device.tap("download"));
		device.waitFor(3000);
		// The install intent is the last one sent outside the app. The downloaded file must be
		// non-empty in downloadDir under the url's file name.
		Intent install = device.outside.get(device.outside.size() - 1);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(app().downloadDir, "app-2.apk").length() > 0);
	}

	@Test
	public void popUpAdShowsOncePerDay() {
		startAndAgree();
		assertTrue(device.screen().contains("#iv_ads_banner"));
		device.tap("iv_close");
		// Two backs exit the app, so this launch is a second start on the same day and must not
		// show the pop-up again.
		device.back();
		device.back();
		device.launch();
		device.waitFor(3000);
		assertEquals(MainActivity.class, device.top().getClass());
		assertFalse(device.screen().contains("#iv_ads_banner"));
	}

	@Test
	public void linkToGoodsOpensItsProductPage() {
		startAndAgree();
		// A web link without its url opens nothing.
		device.link("https://m-course.learning.example/splash/webview");
		device.waitFor(3000);
		assertEquals(MainActivity.class, device.top().getClass());
		device.link("https://m-course.learning.example/splash/goods?id=101");
		device.waitFor(3000);
		assertEquals(SystemCourseActivity.class, device.top().getClass());
		assertTrue(device.screen().contains("goods.html?id=101"));
	}

	@Test
	public void pushNotificationTapOpensItsGoodsPage() {
		startAndAgree();
		// A push-message click aimed at this package. The object_type and object_id in
		// message_content choose the page, here goods 102.
		Intent click = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(device.app.getPackageName());
		click.putExtra("message_clicked", true);
		click.putExtra("message_content", "{\"object_type\":\"goods\",\"object_id\":\"102\"}");
		device.broadcast(click);
		device.waitFor(3000);
		assertEquals(SystemCourseActivity.class, device.top().getClass());
		assertTrue(device.screen().contains("goods.html?id=102"));
	}

	@Test
	public void signedInUsersAssignmentPushOpensItsCourse() {
		// A stored user is set up so the assignment push can open the chapter screen for
		// assignment 201.
		app().dataManager.markProtocolWindowShown();
		app().dataManager.setUserId(1);
		device.launch();
		device.waitFor(2500);
		Intent click = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(device.app.getPackageName());
		click.putExtra("message_clicked", true);
		click.putExtra("message_content", "{\"object_type\":\"assignment\",\"object_id\":\"201\"}");
		device.broadcast(click);
		device.waitFor(3000);
		assertEquals(ChapterDetailActivity.class, device.top().getClass());
	}

	@Test
	public void checkInReminderIsPostedAtItsTimeAndRemovedOnRequest() throws Exception {
		startAndAgree();
		// A goods page is opened first so the js calls reach a page's script interface.
		device.link("https://m-course.learning.example/splash/goods?id=101");
		device.waitFor(2500);
		// The reminder is set five seconds ahead. It is absent after 200 ms and present after five
		// more seconds, and the remove call clears it.
		String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 5000));
		device.js("addLocalNotification", "[{\"id\":\"punch_card_7\",\"pushTime\":\"" + at
				+ "\",\"pushText\":\"打卡时间到\",\"object_type\":\"web\",\"object_id\":\"https://m-mall.learning.example/daka/main.html\"}]");
		device.waitFor(200);
		assertFalse(device.screen().contains("打卡时间到"));
		device.waitFor(5000);
		assertTrue(device.screen().contains(": 打卡时间到"));
		device.js("removeLocalNotification", "{\"id\":\"punch_card_7\"}");
		device.waitFor(200);
		assertFalse(device.screen().contains("打卡时间到"));
	}

	@Test
	public void reconnectingRefreshesTheHomeTab() {
		startAndAgree();
		// Reports the connection as lost before a new home menu row is added, so the app must not
		// load it yet. The later broadcast, without the no-connectivity extra, counts as
		// reconnecting and must refresh the home tab.
		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		JsonObject menu = new JsonObject();
		menu.addProperty("id", "9");
		menu.addProperty("name", "新栏目");
		menu.addProperty("type", 3);
		backend.table("homeMenus").add(menu);
		device.waitFor(500);
		assertFalse(device.screen().contains("新栏目"));
		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		device.waitFor(2000);
		assertTrue(device.screen().contains("新栏目"));
	}

	@Test
	public void huaweiPushTokenIsUploadedForTheUser() {
		// The maker is set before launch so the start takes that maker's push path; a 32-character
		// token must be stored for user 1.
		ShadowBuild.setManufacturer("HUAWEI");
		app().dataManager.markProtocolWindowShown();
		app().dataManager.setUserId(1);
		device.launch();
		device.waitFor(3000);
		assertEquals(32, backend.find("pushTokens", "user_id", 1).get("token").getAsString().length());
		// Another app's broadcast of the push action doesn't reach the upload.
		device.broadcast(new Intent("com.huawei.codelabpush.action").putExtra("pushToken", "forged"));
		device.waitFor(1000);
		assertEquals(32, backend.find("pushTokens", "user_id", 1).get("token").getAsString().length());
	}

	@Test
	public void incomingCallPausesTheVideoAndItsEndResumesIt() throws Exception {
		startAndAgree();
		// A local 4096-byte file, described by a CacheVideo in the intent, lets the player start
		// from the cache.
		File file = new File(device.app.getFilesDir(), "videos/task_0_1.mp4");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[4096]);
		CacheVideo video = new CacheVideo();
		video.videoId = 1;
		video.taskId = 201;
		video.title = "第一节";
		video.path = file.getPath();
		video.duration = 300;
		device.start(new Intent(device.app, VideoPlayerActivity.class).putExtra("cache_video", video));
		device.waitFor(1000);
		assertTrue(app().videoPlayer.isPlaying());
		// There is no wait between each broadcast and its check, so the pause on ringing and the
		// resume on idle must happen while the broadcast is delivered.
		device.broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		assertFalse(app().videoPlayer.isPlaying());
		device.broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
		assertTrue(app().videoPlayer.isPlaying());
	}
}

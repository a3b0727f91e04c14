/*
 * Reaches screens that no current navigation opens by launching the app as a logged-in user and
 * then starting each screen with an intent. Server replies arrive after the screen opens, so every
 * test polls with await for the view or state it expects before asserting. Tests then check what
 * the screens show, which screen ends on top, and for follows, the rows the backend stored.
 */
package com.norrevex.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.CheckInActivity;
import com.norrevex.android.course.ui.MyCheckInActivity;
import com.norrevex.android.model.GeneratedImageFile;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.ui.AlbumActivity;
import com.norrevex.android.ui.MainActivity;

import org.junit.Test;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The screens no current path reaches: relations, my classes, my tasks, the album, the check-in samples. */
public class LegacyUserJobsTest extends AppTest {

	/** Starts the app as a user who agreed and logged in on an earlier run, then opens the screen as another screen would. */
	Activity open(int userId, Intent intent) {
		MTApp.getInstance().dataManager.markProtocolWindowShown();
		MTApp.getInstance().dataManager.setUserId(userId);
		device.launch();
		device.waitFor(2500);
		device.tap("iv_close");
		// Restricting the intent to the app's own package keeps it from resolving to any other
		// app's screen.
		Activity screen = device.start(intent.setPackage(device.app.getPackageName()));
		device.waitFor(500);
		return screen;
	}

	void await(BooleanSupplier condition) {
		// Polls every 100 ms for at most 5000 ms and returns silently on timeout, leaving the next
		// assertion to report the failure.
		for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 100) {
			device.waitFor(100);
		}
	}

	String text(String key) {
		View view = device.find(key);
		// Returns an empty string for a missing view so the equals calls inside await lambdas
		// never hit null.
		return view instanceof TextView ? ((TextView) view).getText().toString() : "";
	}

	/** Counts the follows from one user to another on the server. */
	int follows(int userId, int focusId) {
		int count = 0;
		for (com.google.gson.JsonElement row : backend.table("follows")) {
			// Adds 1 for each row matching both ids, so a duplicate follow shows up as a count of
			// 2.
			count += row.getAsJsonObject().get("userId").getAsInt() == userId
					&& row.getAsJsonObject().get("focusId").getAsInt() == focusId ? 1 : 0;
		}
		return count;
	}

	@Test
	public void relationsListFollowsAndFansAndFollowBackAFan() {
		// User 2 opens their own relations list with tab 1 preselected.
		open(2, new Intent(device.app, RelationActivity.class).putExtra("user_id", 2).putExtra("select_tab", 1));
		await(() -> device.find("学员小王") != null);
		// The teacher follows no one: the follow tab says so; user 1 follows the teacher.
		assertEquals("暂无用户", text("empty_view_text"));
		assertEquals("关注", text("follow_button"));
		device.tap("follow_button");
		await(() -> text("follow_button").equals("已关注"));
		assertEquals("已关注", text("follow_button"));
		// Following back the fan stores exactly one row from user 2 to user 1.
		assertEquals(1, follows(2, 1));
		device.tap("follow_button");
		await(() -> text("follow_button").equals("关注"));
		// A second tap unfollows and the row is gone from the server.
		assertEquals(0, follows(2, 1));
	}

	@Test
	public void myClassesAreLabelledByTime() {
		open(1, new Intent(device.app, MyCourseActivity.class).putExtra("select_tab", 1));
		await(() -> device.find("需求分析入门") != null);
		// The list labels one class as ended and one as not yet started.
		assertNotNull(device.find("已结束"));
		assertNotNull(device.find("未开始"));
	}

	@Test
	public void aUserInNoClassIsSentToTheHomeTab() {
		open(2, new Intent(device.app, MyCourseActivity.class).putExtra("select_tab", 1));
		await(() -> device.find("empty_view_btn") != null);
		device.tap("empty_view_btn");
		assertEquals(MainActivity.class, device.top().getClass());
	}

	@Test
	public void myTasksShowTheProgressOfEachCourse() {
		open(2, new Intent(device.app, MyTaskListActivity.class));
		await(() -> device.find("产品经理入门") != null);
		assertNotNull(device.find("产品经理入门"));
		// The course's progress is shown as a percentage.
		assertEquals("75%", text("text_info"));
	}

	@Test
	public void aUserWithNoTasksIsSentToTheHomeTab() {
		open(3, new Intent(device.app, MyTaskListActivity.class));
		await(() -> device.find("empty_view_btn") != null);
		assertEquals("暂无任务", text("empty_view_text"));
		device.tap("empty_view_btn");
		assertEquals(MainActivity.class, device.top().getClass());
	}

	@Test
	public void theAlbumHandsBackACompressedCopyOfThePickedPhoto() {
		// The storage permission is granted before the album opens, so no permission prompt stands
		// in the way.
		shadowOf(device.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity album = open(1, new Intent(device.app, AlbumActivity.class));
		await(() -> device.find("image") != null);
		device.tap("image");
		// Waits for the screen to finish, since the copy is compressed before the result is set.
		await(album::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
		GeneratedImageFile image = (GeneratedImageFile) shadowOf(album).getResultIntent().getSerializableExtra("generated_image_file");
		assertTrue(image.path.endsWith(".jpg") && new File(image.path).length() > 0);
		// The compressed copy is scaled to a width of 400.
		assertEquals(400, image.width);
	}

	@Test
	public void theCheckInSampleLeadsToMyCheckIns() {
		open(1, new Intent(device.app, CheckInActivity.class));
		assertEquals("22人参与打卡", text("user_count"));
		device.tap("action_my_check_in");
		assertEquals(MyCheckInActivity.class, device.top().getClass());
		assertEquals("2222.22", text("amount_text"));
	}
}

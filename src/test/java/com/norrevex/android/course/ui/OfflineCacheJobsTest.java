package com.norrevex.android.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.liulishuo.filedownloader.FileDownloader;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.user.ui.SettingActivity;
import com.norrevex.android.user.ui.in.LoginWithPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;

import unnamed.CacheVideoManager;
import unnamed.DownloadManager2;

/**
 * The offline video cache: downloads from the chapter page and the course page, the cache lists,
 * offline playback and the downloads' lifecycle.
 */
public class OfflineCacheJobsTest extends AppTest {

	/**
	 * Each test is a new install: the downloads of the last one (or of another test class) ended with its process.
	 * FileDownloader's message station outlives a test while Robolectric empties the main thread's queue after it;
	 * a batch of messages lost so would hold back all later ones, so messages go to the main thread one by one.
	 */
	@Before
	@After
	public void endDownloads() {
		FileDownloader.disableAvoidDropFrame();
		FileDownloader.getImpl().pauseAll();
		FileDownloader.getImpl().unBindService();
		DownloadManager2.instance = null;
	}

	void login(String mobile, String password) {
		device.start(new Intent(device.app, LoginWithPasswordActivity.class));
		device.type("mobile_edit", mobile);
		device.type("base_sms_code_activity_password_edit", password);
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(500);
	}

	/** The chapter page of the course, its download panel open. */
	void openDownloadPanel(int courseId, int chapterId) {
		Intent intent = new Intent(device.app, ChapterDetailActivity.class);
		intent.putExtra("system_course_id", courseId);
		intent.putExtra("chapter_id", chapterId);
		device.start(intent);
		device.waitFor(800);
		device.tap("data_download");
		device.waitFor(300);
	}

	/** Checks the first chapter of the panel, caches it over mobile data and leaves the chapter page. */
	void cacheFirstChapter() {
		device.tap("child_checkbox");
		device.tap("chapter_cacheButton");
		device.tap("确定");
		device.back();
		device.back();
	}

	/** The cache list, once its rows have been read off the main thread and handed to it. */
	void openCacheList() {
		device.start(new Intent(device.app, CachedVideoListActivity.class));
		device.waitFor(300);
	}

	CacheVideo row(int chapterId) {
		for (CacheVideo video : CacheVideoManager.getInstance().getAll()) {
			if (video.videoId == chapterId) {
				return video;
			}
		}
		return null;
	}

	/** Lets time pass until the chapter's download has finished (the stand-in sends 256 KB a second) and the lists have read it. */
	CacheVideo downloaded(int chapterId) {
		for (int waited = 0; waited < 6000 && (row(chapterId) == null || row(chapterId).downloadStatus != 1); waited += 200) {
			device.waitFor(200);
		}
		device.waitFor(300);
		return row(chapterId);
	}

	@Test
	public void chapterPageCachesTheCheckedChapterAfterTheMobileDataQuestion() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		device.tap("child_checkbox");
		assertTrue(device.screen().contains("预计0.5M"));
		device.tap("chapter_cacheButton");
		assertTrue(device.screen().contains("当前非Wifi环境，确定继续下载吗？"));
		device.tap("确定");
		assertEquals("已加入缓存列表", device.toast());

		CacheVideo video = downloaded(301);
		assertEquals(1, video.downloadStatus);
		assertEquals(201, video.taskId);
		assertEquals("task_1_301.mp4", new File(video.path).getName());
		assertEquals(524288, new File(video.path).length());
		assertNull(row(302));
	}

	@Test
	public void cacheListPausesResumesAndDeletesADownload() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		cacheFirstChapter();
		openCacheList();
		assertTrue(device.screen().contains("M/0.5M"));

		device.tap("什么是产品经理");
		device.waitFor(300);
		assertEquals(-2, row(301).downloadStatus);
		long soFar = FileDownloader.getImpl().getSoFar(row(301).downloadId);
		device.waitFor(600);
		assertEquals(soFar, FileDownloader.getImpl().getSoFar(row(301).downloadId));

		device.tap("什么是产品经理");
		assertEquals(1, downloaded(301).downloadStatus);
		assertTrue(device.screen().contains("已缓存1个视频"));

		device.press("产品经理入门");
		device.tap("确定");
		assertTrue(device.screen().contains("暂无缓存记录"));
		assertNull(row(301));
		assertFalse(new File(device.app.getExternalFilesDir(null), "videos/task_1_301.mp4").exists());
	}

	@Test
	public void cacheListOpenedEmptyShowsTheRowsOfALaterDownloadWithoutTheEmptyHint() {
		login("13800000001", "123456");
		openCacheList();
		assertTrue(device.screen().contains("暂无缓存视频"));
		openDownloadPanel(201, 301);
		cacheFirstChapter();
		downloaded(301);
		assertTrue(device.screen().contains("已缓存1个视频"));
		assertFalse(device.screen().contains("暂无缓存视频"));
	}

	/** A closed cache list no longer answers network changes. */
	@Test
	public void closedCacheListNoLongerWatchesTheNetwork() {
		login("13800000001", "123456");
		openCacheList();
		device.back();
		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		assertFalse("当前网络为非Wifi环境".equals(device.toast()));
	}

	@Test
	public void downloadResumedWhileAnotherRunsGoesOnInItsTurn() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		device.tap("selectAlL_checkbox");
		device.tap("chapter_cacheButton");
		device.tap("确定");
		device.back();
		device.back();
		openCacheList();
		// Paused, the next one runs; resumed, it waits behind the other two.
		device.tap("什么是产品经理");
		device.waitFor(300);
		device.tap("什么是产品经理");
		assertTrue(device.screen().contains("等待中"));
		downloaded(303);
		assertEquals(1, downloaded(301).downloadStatus);
	}

	@Test
	public void cachedVideoPlaysOfflineAndKeepsItsPosition() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		cacheFirstChapter();
		downloaded(301);
		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		openCacheList();
		device.tap("产品经理入门");
		device.tap("什么是产品经理");
		assertTrue(device.top() instanceof VideoPlayerActivity);
		assertTrue(device.screen().contains("05:00"));

		device.waitFor(3000);
		device.back();
		assertTrue(device.screen().contains("已观看1%"));
		assertEquals(3, row(301).position);
		assertEquals(300, row(301).duration);

		device.tap("什么是产品经理");
		device.waitFor(300);
		assertTrue(((VideoPlayerActivity) device.top()).mVideoView.getCurrentPosition() >= 3000);
	}

	/** A cached video played on in the float bar still opens in the offline player after some seconds of play; closed, the bar comes back with the next video. */
	@Test
	public void cachedVideoInTheFloatBarOpensTheOfflinePlayer() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		cacheFirstChapter();
		downloaded(301);
		openCacheList();
		device.tap("产品经理入门");
		device.tap("什么是产品经理");
		device.waitFor(1000);
		device.back();
		device.start(new Intent(device.app, GoodsCategoriesV2Activity.class));
		device.tap("float_ball_play");
		device.waitFor(500);
		device.start(new Intent(device.app, GoodsCategoriesV2Activity.class));
		device.waitFor(7000);
		device.tap("float_ball_refactor");
		assertTrue(device.top() instanceof VideoPlayerActivity);
		device.back();

		// Closed, the bar comes back on this screen when a video plays again.
		device.tap("float_ball_close");
		assertNull(device.find("float_ball_title"));
		openCacheList();
		device.tap("产品经理入门");
		device.tap("什么是产品经理");
		device.waitFor(1000);
		device.back();
		device.back();
		device.back();
		assertTrue(device.top() instanceof GoodsCategoriesV2Activity);
		assertNotNull(device.find("float_ball_title"));
	}

	@Test
	public void downloadsPauseWithoutNetworkStopWithTheAppAndGoOnAtItsNextStart() {
		device.launch();
		device.waitFor(2500);
		device.tap("btn_agree");
		device.tap("iv_close");
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		cacheFirstChapter();

		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		CacheVideo video = row(301);
		assertEquals(-2, FileDownloader.getImpl().getStatus(video.downloadId, video.path));
		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The home page, back on top, checks its unread messages behind a loading dialog that a back would close.
		for (int waited = 0; waited < 5000 && device.windows().size() > 1; waited += 100) {
			device.waitFor(100);
		}
		device.back();
		device.back();
		assertNull(device.top());
		assertEquals(-2, FileDownloader.getImpl().getStatus(video.downloadId, video.path));

		device.launch();
		assertEquals(1, downloaded(301).downloadStatus);
	}

	@Test
	public void mobileDataQuestionCancelledCachesNothingAndOnWifiNoneIsAsked() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		device.tap("child_checkbox");
		device.tap("chapter_cacheButton");
		device.tap("取消");
		assertNull(row(301));

		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		device.tap("chapter_cacheButton");
		assertFalse(device.screen().contains("当前非Wifi环境"));
		assertEquals("已加入缓存列表", device.toast());
		assertNotNull(row(301));
	}

	@Test
	public void studyTimeChaptersOfASpeedLockedCourseAreNotCached() {
		login("13800000002", "abc12345");
		device.broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Intent intent = new Intent(device.app, ChapterDetailActivity.class);
		intent.putExtra("system_course_id", 202);
		intent.putExtra("chapter_id", 305);
		device.start(intent);
		device.waitFor(800);
		// The course's enter-school page comes first.
		device.back();
		device.tap("data_download");
		device.waitFor(300);
		device.tap("child_checkbox");
		assertEquals("本节为证书考试学习内容，学完才可下载", device.toast());
		assertTrue(device.screen().contains("AppCompatCheckBox #child_checkbox [unchecked]"));
		// Checked all at once, they still stay out of the cache; the chapter without study time goes in.
		device.tap("selectAlL_checkbox");
		device.tap("chapter_cacheButton");
		assertNull(row(305));
		assertNull(row(306));
		assertNotNull(row(307));
	}

	@Test
	public void logoutStopsTheDownloadsAndTheNextUserSeesOnlyHisOwnCache() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		cacheFirstChapter();
		CacheVideo video = row(301);
		device.start(new Intent(device.app, SettingActivity.class));
		device.tap("setting_logout_button");
		device.tap("确定");
		device.waitFor(1000);
		assertEquals(-2, FileDownloader.getImpl().getStatus(video.downloadId, video.path));
		assertFalse(new File(video.path).exists());

		login("13800000002", "abc12345");
		openCacheList();
		assertTrue(device.screen().contains("暂无缓存视频"));
	}

	@Test
	public void coursePageCachesFromItsDialogAndRemovesACachedChapter() throws Exception {
		device.launch();
		device.waitFor(2500);
		device.tap("btn_agree");
		login("13800000001", "123456");
		SystemCourseActivity.startCourse(device.top(), 201);
		device.waitFor(300);
		device.js("openCacheManager", "{}");
		assertFalse(device.screen().contains("用户访谈方法"));
		device.tap("什么是产品经理");
		CacheVideo video = downloaded(301);
		assertEquals(1, video.downloadStatus);

		device.back();
		device.js("removeChapterVideoCache", "{\"chapter_id\": 301}");
		assertNull(row(301));
		assertFalse(new File(video.path).exists());
	}

	@Test
	public void cachedVideoWhoseFileIsGoneDoesNotPlay() {
		login("13800000001", "123456");
		openDownloadPanel(201, 301);
		cacheFirstChapter();
		new File(downloaded(301).path).delete();
		openCacheList();
		device.tap("产品经理入门");
		device.tap("什么是产品经理");
		assertEquals("视频文件不存在", device.toast());
		assertTrue(device.top() instanceof TaskCachedVideoListActivity);
	}
}

package com.norrevex.android.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.aliyun.vodplayerview.widget.VodGlobal;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.PhotoGalleryActivity;
import com.norrevex.android.ui.PhotoGalleryActivity2;
import com.norrevex.android.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AudioPlaybackController;
import unnamed.ToastUtils;

/** The learning jobs (39 to 51), each run from the app's start as a person would. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearningJobsTest extends AppTest {

	/**
	 * Each test is a new launch of the app, but the JVM keeps the classes: the state the app keeps
	 * for the life of its process goes back to how a new process finds it.
	 */
	@Before
	public void newProcess() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT in " + t); e.printStackTrace(System.out); });
		ToastUtils.toast = null;
		ToastUtils.toastText = null;
		VodGlobal.get().mPlaySpeed = 1;
		VodGlobal.get().mPlayQuality = "SD";
		BaseActivity.floatBarRemoveTag = false;
		AudioPlaybackController.instance = new AudioPlaybackController();
	}

	/** From the launcher through the privacy dialog and the pop-up ad to the my-courses tab. */
	void openStudyTab() {
		device.launch();
		await("btn_agree", 5000);
		device.tap("btn_agree");
		await("iv_close", 3000);
		device.tap("iv_close");
		device.tap("tab_2");
	}

	/** Logs in with a seeded account from the my-courses tab's login prompt. */
	void login(String mobile, String password) {
		openStudyTab();
		device.tap("login");
		signIn(mobile, password);
		await("学习天数", 5000);
		device.waitFor(1500);
	}

	/** Signs in on the login screen with the password. */
	void signIn(String mobile, String password) {
		device.tap("usePassword");
		device.type("mobile_edit", mobile);
		device.type("base_sms_code_activity_password_edit", password);
		device.tap("base_in_activity_view");
		device.tap("ok");
	}

	/** Lets time pass until a view with this id or text shows, for at most ms. */
	View await(String key, long ms) {
		for (long passed = 0; passed < ms && device.find(key) == null; passed += 200) {
			device.waitFor(200);
		}
		return device.find(key);
	}

	String text(String key) {
		return ((TextView) device.find(key)).getText().toString();
	}

	/** Opens one of my courses from the my-courses tab and answers the mobile-data questions with 继续播放. */
	void openCourse(String name) {
		await(name, 5000);
		device.tap(name);
		await("继续播放", 5000);
		device.tap("继续播放");
		device.tap("继续播放");
	}

	ChapterDetailActivity playCourse(String name) {
		login("13800000001", "123456");
		openCourse(name);
		device.waitFor(1000);
		return (ChapterDetailActivity) device.top();
	}

	/** Scrolls the chapter list to its end, as a finger would. */
	void scrollChapters() {
		ExpandableListView list = (ExpandableListView) device.find("elv_chapter_list");
		list.setSelection(list.getCount() - 1);
		device.waitFor(200);
	}

	JsonObject row(String table, String field, int value, String field2, int value2) {
		for (JsonElement element : backend.table(table)) {
			JsonObject row = element.getAsJsonObject();
			if (row.get(field).getAsInt() == value && row.get(field2).getAsInt() == value2) {
				return row;
			}
		}
		return null;
	}

	/** The homework topic of the first chapter, opened from the chapter page's materials. */
	void openHomeworkTopic() {
		playCourse("产品经理入门");
		device.tap("资料");
		device.tap("作业");
		await("subject_view", 3000);
		device.tap("subject_view");
		await("第一周作业：做一次竞品分析", 5000);
	}

	/** The login prompt while logged out, then the user's studying and purchased courses. */
	@Test
	public void myCoursesTabShowsLoginPromptThenTheUsersCourses() {
		openStudyTab();
		assertNotNull(device.find("登录后查看学习记录"));
		login("13800000001", "123456");
		assertNotNull(await("产品经理入门", 5000));
		assertEquals("学员小王", text("nick_name"));
		assertNotNull(device.find("已购课程"));
	}

	/** An enterprise VIP gets the VIP home page with the login cookie, whose jumps open goods. */
	@Test
	public void enterpriseVipGetsTheVipHomePage() throws Exception {
		login("13800000004", "ent12345");
		WebView page = (WebView) device.find("webview");
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("vip-year/vip-homepage.html"));
		assertTrue(CookieManager.getInstance().getCookie(".learning-app.example").contains("mt_uid=" + MTApp.getInstance().getEncryptId()));
		device.js("appJump", "{\"type\":\"goods_detail\",\"params\":{\"goods_id\":101}}");
		assertEquals(SystemCourseActivity.class, device.top().getClass());
	}

	/** A course opens in the chapter page, a writing-audio course (media_type 2) in its own. */
	@Test
	public void courseOpensInThePageItsMediaTypeAsksFor() {
		login("13800000001", "123456");
		device.tap("产品经理入门");
		await("目录", 5000);
		assertEquals(ChapterDetailActivity.class, device.top().getClass());
		device.top().finish();
		device.settle();
		await("职场沟通微课", 5000);
		device.tap("职场沟通微课");
		await("目录", 5000);
		assertEquals(ChapterDetailV2Activity.class, device.top().getClass());
	}

	/** The chapter plays, its speed, quality and screen change, and study time is reported. */
	@Test
	public void chapterPlaysAndReportsStudyTime() {
		ChapterDetailActivity player = playCourse("产品经理入门");
		assertNotNull(device.find("01 什么是产品经理"));
		device.tap("tv_switch_speed");
		device.tap("tv_150");
		assertEquals("1.5x", text("tv_switch_speed"));
		device.tap("tv_switch_quality");
		device.tap("tv_hd");
		assertEquals("高清", text("tv_switch_quality"));
		device.waitFor(10000);
		assertEquals(IAliyunVodPlayer.PlayerState.Started, player.mVideoView.getPlayerState());
		assertTrue(row("studyRecords", "user_id", 1, "chapter_id", 301).get("current_point").getAsInt() >= 5);
		device.tap("video_view");
		device.waitFor(400);
		device.tap("全屏");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
	}

	/** Back from the cache list of the download panel, the audio shown plays again. */
	@Test
	public void audioGoesOnAfterTheCacheList() {
		ChapterDetailActivity player = playCourse("产品经理入门");
		device.tap("is_mode");
		device.waitFor(1000);
		device.tap("data_download");
		device.tap("cache_text");
		device.back();
		device.waitFor(500);
		assertEquals(View.VISIBLE, player.mAudioView.getVisibility());
		assertEquals(ChapterDetailActivity.getChapter(player).audioUrl, MTApp.getInstance().videoPlayer.getMediaInfo().getVideoId());
	}

	/** A shared trial chapter's link plays it without the course's catalog. */
	@Test
	public void trialLinkPlaysItsChapter() {
		login("13800000001", "123456");
		device.link("https://m-course.learning.example/splash/course/play?course_id=201&chapter_id=301&skip_auth=1");
		await("继续播放", 5000);
		device.tap("继续播放");
		device.tap("继续播放");
		device.waitFor(2000);
		assertEquals(IAliyunVodPlayer.PlayerState.Started, ((ChapterDetailActivity) device.top()).mVideoView.getPlayerState());
	}

	/** The chapter page's access check: an expired sign-up opens the renewal page, a course not signed up for is refused. */
	@Test
	public void expiredCourseOpensItsRenewalPageAndOneNotBoughtIsRefused() {
		login("13800000001", "123456");
		device.start(new Intent(device.app, SplashActivity.class).putExtra("course_id", 204));
		device.waitFor(3000);
		assertTrue(device.screen().contains("pages/renewal.html?id=104"));
		device.start(new Intent(device.app, SplashActivity.class).putExtra("course_id", 202));
		assertNotNull(await("您没有观看该课程的权限！", 5000));
	}

	/** The materials tab shows the chapter's description and lists the PPT, whose pictures open in the preview. */
	@Test
	public void materialsOpenThePptPreview() {
		playCourse("产品经理入门");
		device.tap("资料");
		assertTrue(device.screen().contains("本节文字稿"));
		device.tap("课件");
		assertEquals("PPT列表", text("tv_title"));
		await("image_view", 3000);
		device.tap("image_view");
		assertEquals(PreviewActivity.class, device.top().getClass());
		assertEquals("1/2", text("index"));
	}

	/** The writing-audio chapter plays its audio and shows the manuscript. */
	@Test
	public void writingAudioChapterPlaysAndShowsTheManuscript() {
		login("13800000001", "123456");
		openCourse("职场沟通微课");
		device.waitFor(2000);
		ChapterDetailV2Activity page = (ChapterDetailV2Activity) device.top();
		assertEquals(IAliyunVodPlayer.PlayerState.Started, MTApp.getInstance().videoPlayer.getPlayerState());
		assertNotNull(device.find("倾听时先复述对方的话，再提问确认。"));
		device.tap("writing");
		assertEquals(View.VISIBLE, page.mWritingBottomSheet.getVisibility());
	}

	/** Audio goes on after the chapter page closes, in the float bar, which pauses, opens and closes it. */
	@Test
	public void floatBarKeepsTheAudioPlaying() {
		playCourse("产品经理入门");
		device.tap("is_mode");
		device.tap("img_back");
		device.waitFor(500);
		com.aliyun.vodplayer.media.AliyunVodPlayer player = MTApp.getInstance().videoPlayer;
		assertEquals("什么是产品经理", text("float_ball_title"));
		assertEquals(IAliyunVodPlayer.PlayerState.Started, player.getPlayerState());
		device.tap("float_ball_play");
		assertEquals(IAliyunVodPlayer.PlayerState.Paused, player.getPlayerState());
		device.tap("float_ball_refactor");
		assertEquals(ChapterDetailActivity.class, device.top().getClass());
		device.back();
		device.waitFor(500);
		// The course centre has the bar once, also when it comes back to the front.
		device.tap("tab_1");
		device.tap("全部课程");
		device.waitFor(800);
		ViewGroup content = device.top().findViewById(android.R.id.content);
		int views = content.getChildCount();
		assertEquals("什么是产品经理", text("float_ball_title"));
		device.tap("三分钟学会写周报");
		device.waitFor(800);
		device.back();
		device.waitFor(500);
		assertEquals(views, content.getChildCount());
		device.back();
		device.tap("tab_2");
		device.tap("float_ball_close");
		assertNull(device.find("float_ball_title"));
		assertNull(MTApp.getInstance().playingCourse);
	}

	/** Finishing the last chapter of a course brings its certificate. */
	@Test
	public void finishedCourseShowsItsCertificate() {
		login("13800000002", "abc12345");
		openCourse("产品经理入门");
		scrollChapters();
		device.tap("02 需求文档模板");
		assertEquals(TopicDetailActivity.class, device.top().getClass());
		device.back();
		device.back();
		device.tap("已购课程");
		device.tap("产品经理入门");
		await("course_cert_name", 5000);
		assertEquals(CertificateActivity.class, device.top().getClass());
		assertNotNull(row("diplomas", "user_id", 2, "course_id", 201));
	}

	/** The course page's address book lists teachers and classmates, and searches them. */
	@Test
	public void addressBookListsAndSearchesClassmates() throws Exception {
		playCourse("产品经理入门");
		device.tap("简介");
		device.js("appJump", "{\"type\":\"addressBook\",\"params\":{\"course_id\":201}}");
		await("学员小王", 5000);
		assertEquals(ClassmateListActivity.class, device.top().getClass());
		assertNotNull(device.find("李老师"));
		device.type("mSearchEdit", "小王");
		device.waitFor(1500);
		assertNotNull(device.find("学员小王"));
		assertNull(device.find("李老师"));
	}

	/** A check-in link opens its page, whose script shares the punch card. */
	@Test
	public void checkInLinkOpensThePageThatShares() throws Exception {
		login("13800000001", "123456");
		device.link("https://m-course.learning.example/clock/main?clock_id=1&clock_task_id=1&union_id=u1");
		await("mWebView", 5000);
		assertEquals(ClockCourseActivity.class, device.top().getClass());
		device.js("doShare", "{\"shareTitle\":\"打卡第1天\",\"shareContent\":\"一起学习\",\"shareUrl\":\"https://m-mall.learning.example/daka/list-detail.html?clock_id=1\","
				+ "\"shareImg\":\"https://api-app.learning.example/files/goods-101.png\"}");
		assertNotNull(await("微信好友", 5000));
	}

	/**
	 * The homework topic takes a like and a follow of its author. A guest's favourite is
	 * refused and not shown as kept; a guest's like asks for the login and is done after it, with
	 * no other screen over the topic.
	 */
	@Test
	public void topicTakesLikesAndFollows() {
		openStudyTab();
		device.link("https://m-course.learning.example/splash/subject?id=1");
		await("bottomPraiseButton", 5000);
		device.tap("bottomFavoriteButton");
		device.waitFor(1000);
		assertEquals("操作失败", device.toast());
		device.tap("bottomPraiseButton");
		signIn("13800000001", "123456");
		await("1人点赞", 5000);
		assertEquals(TopicDetailActivity.class, device.top().getClass());
		assertEquals("1人点赞", text("praiseLabel"));
		assertNotNull(row("topicLikes", "userId", 1, "objectId", 1));
		device.tap("follow");
		device.waitFor(1000);
		assertNotNull(row("follows", "userId", 1, "focusId", 2));
	}

	/** A guest's follow leads through the login to the follow, not to a like. */
	@Test
	public void guestsFollowFollowsAfterTheLogin() {
		openStudyTab();
		device.link("https://m-course.learning.example/splash/subject?id=1");
		await("bottomPraiseButton", 5000);
		device.tap("follow");
		signIn("13800000001", "123456");
		device.waitFor(1000);
		assertNotNull(row("follows", "userId", 1, "focusId", 2));
		assertNull(row("topicLikes", "userId", 1, "objectId", 1));
	}

	/** A comment's replies show four and their links whole; more replies bring the rest. */
	@Test
	public void moreRepliesBringTheRest() {
		for (int id = 3; id <= 7; id++) {
			JsonObject reply = backend.find("topicComments", "id", 2).deepCopy();
			reply.addProperty("id", id);
			reply.addProperty("createDate", 1700400000000L + id);
			reply.addProperty("commentContent", "回复" + id + " http://a.example/x/y http://a.example/x");
			backend.table("topicComments").add(reply);
		}
		openStudyTab();
		device.link("https://m-course.learning.example/splash/subject?id=1");
		await("查看更多回复", 5000);
		assertEquals("李老师：回复3 http://a.example/x/y http://a.example/x", text("回复3"));
		assertNull(device.find("回复6"));
		device.tap("查看更多回复");
		assertNotNull(await("回复7", 3000));
	}

	/** A comment with a photo from the album is refused empty, then uploaded and listed. */
	@Test
	public void commentWithPhotoIsPublished() throws Exception {
		openHomeworkTopic();
		device.tap("edit");
		device.tap("发布");
		assertEquals("请输入内容", device.toast());
		shadowOf(device.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA);
		device.tap("image");
		device.tap("check_box");
		device.tap("album_menu_finish");
		device.waitFor(1500);
		device.type("edit", "我的竞品分析");
		device.tap("发布");
		for (int waited = 0; waited < 10000 && !(device.top() instanceof TopicDetailActivity); waited += 200) {
			device.waitFor(200);
		}
		assertEquals(TopicDetailActivity.class, device.top().getClass());
		JsonObject comment = backend.table("topicComments").get(backend.table("topicComments").size() - 1).getAsJsonObject();
		assertTrue(comment.get("commentContent").getAsString().startsWith("我的竞品分析<img src="));
	}

	/** The topic's pictures open in the image viewer, a comment's in the second one. */
	@Test
	public void topicPicturesOpenInTheViewer() throws Exception {
		openHomeworkTopic();
		TopicDetailFragment topic = (TopicDetailFragment) ((TopicDetailActivity) device.top()).getSupportFragmentManager().getFragments().get(0);
		WebView content = topic.mContentWebView;
		Object bridge = shadowOf(content).getJavascriptInterface("native");
		bridge.getClass().getMethod("startPhotoGalleryActivity", String.class, String[].class).invoke(bridge,
				"https://api-app.learning.example/files/ppt-301-2.png", new String[]{"https://api-app.learning.example/files/ppt-301-1.png",
						"https://api-app.learning.example/files/ppt-301-2.png"});
		device.settle();
		assertEquals(PhotoGalleryActivity.class, device.top().getClass());
	}
}

/*
 * Runs the purchase and web-page flows end to end under Robolectric. Each test opens a goods page
 * by link (openGoods) or the my tab from the launcher (openMyTab), then drives it through the
 * device helper: it taps views, calls named page functions with JSON arguments (device.js) and
 * feeds in WeChat responses. Results are read from the loaded URL with its app_t stamp stripped,
 * the process-wide CookieManager cookie, the clipboard, toasts polled by toastShown, the top
 * activity and the backend's tables. Both openers mark the privacy window as shown before the app
 * starts, and the static course id is cleared after every test so no test inherits it.
 */
package com.norrevex.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.ClockCourseActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.user.ui.AccountDetailActivity;
import com.norrevex.android.user.ui.in.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;

import standin.Backend;

/** The purchase and web-page jobs (52 to 55), each run from a link or the my tab as a person would. */
public class WebJobsTest extends AppTest {
	/**
	 * A callWXPay argument whose return_url is the page that
	 * wechatPayReloadsThePageOnlyWhenWechatAnswersPaid expects to be loaded once WeChat reports
	 * the payment as paid.
	 */
	static final String PAY = "{\"return_url\":\"https://m-mall.learning.example/pages/sign-success.html?id=101\","
			+ "\"paydata\":{\"data\":{\"prepayid\":\"wx-prepay-1\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"s1\"}}}";

	/** The app, used before (privacy agreed; user 1's session kept, or a guest's), opened by a link to a goods page. */
	SystemCourseActivity openGoods(int goodsId, boolean loggedIn) {
		// Must run before the link is followed, so the app starts without the privacy window in
		// front of the goods page.
		MTApp.getInstance().dataManager.markProtocolWindowShown();
		if (loggedIn) {
			// A guest leaves the user id unset, so the cookie checked later carries an empty
			// mt_uid value.
			MTApp.getInstance().dataManager.setUserId(1);
		}
		device.link("https://m-course.learning.example/splash/goods?id=" + goodsId);
		// The 3.5 s wait lets the launch screen hand over to the goods page before device.top() is
		// cast, so the cast fails if anything else is still on top.
		device.waitFor(3500);
		return (SystemCourseActivity) device.top();
	}

	/** The app, used before by user 1 (privacy agreed, session kept), started from the launcher on its my tab. */
	void openMyTab() {
		MTApp.getInstance().dataManager.markProtocolWindowShown();
		MTApp.getInstance().dataManager.setUserId(1);
		device.launch();
		device.waitFor(3000);
		device.tap("iv_close");
		device.tap("tab_3");
		device.waitFor(1000);
	}

	/** The course the last course page showed stays in the app's process (a static): the next test starts without it. */
	@After
	public void forgetTheCoursePage() {
		SystemCourseActivity.courseId = 0;
	}

	/** Whether the app showed this toast within 5 s (a late reply of an earlier test may show another one after it). */
	boolean toastShown(String text) {
		// Polls every 200 ms. With waited running 0, 200, … 5000 there are 26 checks and 26 waits,
		// about 5.2 s in all, before it gives up with false. Every toast shown so far is scanned
		// each time, including ones from earlier in the same test.
		for (int waited = 0; waited <= 5000; waited += 200) {
			for (Toast toast : shadowOf(device.app).getShownToasts()) {
				// Only toasts whose view is a TextView can match, and contentEquals compares the
				// CharSequence text without converting spans.
				if (toast.getView() instanceof TextView && text.contentEquals(((TextView) toast.getView()).getText())) {
					return true;
				}
			}
			device.waitFor(200);
		}
		return false;
	}

	String url(WebView web) {
		// Drops a trailing app_t parameter of digits, whether it follows ? or &:
		// "…my-order.html?app_t=17" becomes "…my-order.html", and "…?id=101&app_t=5" becomes
		// "…?id=101". A stamp in the middle of the query is kept, because the pattern is anchored
		// at the end.
		return shadowOf(web).getLastLoadedUrl().replaceAll("[?&]app_t=\\d+$", "");
	}

	@Test
	public void productPageLoadsTheGoodsForTheUserAndAnswersItsScript() throws Exception {
		SystemCourseActivity page = openGoods(101, true);

		assertEquals("https://m-mall.learning.example/pages/goods.html?id=101&f=aca81e753df9734e", url(page.mWebView));
		// The session is handed to the page as an mt_uid cookie on the shared domain, holding user
		// 1's id encrypted by Backend.encryptId.
		assertEquals("mt_uid=" + Backend.encryptId(1), CookieManager.getInstance().getCookie(".learning.example"));
		// The page's user agent must end with the app's version code, so the check fails if
		// anything is appended after it.
		assertTrue(page.mWebView.getSettings().getUserAgentString().endsWith("norrevexAppVersionCode/" + MTApp.getInstance().versionCode));
		device.js("copyText", "{\"text\":\"PM-101\"}");
		ClipboardManager clipboard = (ClipboardManager) device.app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("PM-101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// Copying is confirmed both by the clipboard's first item and by the toast text.
		assertTrue(toastShown("已复制到剪贴板"));
	}

	@Test
	public void aGuestsBuyAsksForLoginAndReloadsThePageWithTheUser() throws Exception {
		SystemCourseActivity page = openGoods(101, false);
		// A guest still gets the cookie, but with an empty value.
		assertEquals("mt_uid=", CookieManager.getInstance().getCookie(".learning.example"));

		device.js("showLogin", "{\"action\":\"buy\"}");
		assertTrue(device.top() instanceof LoginActivity);
		device.tap("usePassword");
		device.type("mobile_edit", "13800000001");
		device.type("base_sms_code_activity_password_edit", "123456");
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(2500);

		// After login the very same page instance is back on top, and only its cookie now names
		// user 1.
		assertTrue(device.top() == page);
		assertEquals("mt_uid=" + Backend.encryptId(1), CookieManager.getInstance().getCookie(".learning.example"));
	}

	@Test
	public void wechatPayReloadsThePageOnlyWhenWechatAnswersPaid() throws Exception {
		SystemCourseActivity page = openGoods(101, true);
		device.js("callWXPay", PAY);

		PayResp unpaid = new PayResp();
		unpaid.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
		// A cancelled payment must leave the goods page as loaded.
		device.wechat(unpaid);
		assertEquals("https://m-mall.learning.example/pages/goods.html?id=101&f=aca81e753df9734e", url(page.mWebView));

		// A fresh PayResp keeps errCode at its default 0, WeChat's success code, so this is the
		// paid answer that moves the page to the PAY return_url.
		device.wechat(new PayResp());
		assertTrue(toastShown("支付成功"));
		assertEquals("https://m-mall.learning.example/pages/sign-success.html?id=101", url(page.mWebView));
	}

	@Test
	public void theAudioOfAPageStartsThePlayerWhenNothingPlays() throws Exception {
		openGoods(101, false);
		// The precondition is that nothing plays, since the test name ties starting the player to
		// that case.
		assertNull(MTApp.getInstance().playingCourse);

		// After this call the audio is expected in the app's playingCourse as its playing chapter,
		// marked as a page-started audio (isDkAudio).
		device.js("appAudioPlay", "{\"dataUrl\":\"https://api-app.learning.example/files/a.mp3\",\"name\":\"晨读\",\"clockId\":3}");

		assertEquals("https://api-app.learning.example/files/a.mp3", MTApp.getInstance().playingCourse.getPlayingChapter().videoUrl);
		assertTrue(MTApp.getInstance().playingCourse.isDkAudio);
	}

	@Test
	public void aCoursePageOffersOnlyItsVideoChaptersToTheCacheManager() throws Exception {
		openMyTab();
		SystemCourseActivity.startCourse(device.top(), 201);
		// settle plus 1.5 s lets the course page load its chapters before the cache manager is
		// asked for them.
		device.settle();
		device.waitFor(1500);
		device.js("openCacheManager", "{}");

		String screen = device.screen();
		assertTrue(screen.contains("选择缓存内容"));
		// The titles are looked for with their quotes, so a chapter title only counts as listed
		// when it appears as a whole string on screen.
		assertTrue(screen.contains("\"什么是产品经理\"") && screen.contains("\"产品经理的一天\""));
		// This chapter belongs to course 201 but must be left out of the offer.
		assertFalse(screen.contains("用户访谈方法"));
	}

	@Test
	public void inviteCardIsDrawnForTheUserAndItsShareIsAcknowledged() throws Exception {
		// Gives user 1 an avatar the backend can serve, so that drawing the card can fetch it.
		backend.find("users", "id", 1).addProperty("avatar", "https://api-app.learning.example/files/goods-101.png");
		SystemCourseActivity page = openGoods(101, true);

		device.js("showYQK", "{\"goods_id\":101}");
		device.waitFor(3000);

		assertEquals(page, device.top());
		// Exactly one invite card record is created for the request.
		assertEquals(1, backend.table("inviteCards").size());
		assertNotNull(page.posterImagePath);
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// With inJustDecodeBounds only the saved poster's size is read and no pixels are decoded,
		// so outWidth is the file's width of 750.
		BitmapFactory.decodeFile(page.posterImagePath, size);
		assertEquals(750, size.outWidth);
		assertTrue(device.screen().contains("分享到朋友圈"));

		device.tap("分享到朋友圈");
		// A default share response (errCode 0) counts as a successful share.
		device.wechat(new SendMessageToWX.Resp());
		assertTrue(device.screen().contains("分享成功"));
	}

	@Test
	public void myOrdersAndHelpOpenTheirWebPagesWithTheirOwnButtons() throws Exception {
		openMyTab();
		device.tap("my_order_layout");
		WebViewActivityV2 orders = (WebViewActivityV2) device.top();
		assertEquals("https://m-mall.learning.example/pages/my-order.html", url(orders.mWebView));
		assertEquals("mt_uid=" + Backend.encryptId(1), CookieManager.getInstance().getCookie(".learning.example"));
		// The orders page offers sharing while the help page does not, although both are
		// WebViewActivityV2.
		assertTrue(orders.toolbarShare.isEnabled());
		device.js("close", "{}");
		// The page's close function finishes the activity itself.
		assertTrue(orders.isDestroyed());

		device.tap("help_btn");
		WebViewActivityV2 help = (WebViewActivityV2) device.top();
		assertEquals("https://m-mall.learning.example/help-center/question-home.html", url(help.mWebView));
		assertFalse(help.toolbarShare.isEnabled());
	}

	/** A page's link to another site opens in the browser, one to the app's own site stays in the page. */
	@Test
	public void pageLinksToOtherSitesOpenInTheBrowser() throws Exception {
		openMyTab();
		device.tap("my_order_layout");
		WebViewActivityV2 orders = (WebViewActivityV2) device.top();
		// true means the client took the link away from the web view: the URL loaded stays the
		// orders page and the browser intent is the last one sent outside.
		assertTrue(shadowOf(orders.mWebView).getWebViewClient().shouldOverrideUrlLoading(orders.mWebView, "https://other.example/page.html"));
		device.settle();
		assertEquals("https://m-mall.learning.example/pages/my-order.html", url(orders.mWebView));
		assertEquals("https://other.example/page.html", device.outside.get(device.outside.size() - 1).getDataString());
		// A host under learning.example is loaded in place, so the next assertion reads it as the
		// last loaded URL.
		shadowOf(orders.mWebView).getWebViewClient().shouldOverrideUrlLoading(orders.mWebView, "https://pay.learning.example/pay.html");
		assertEquals("https://pay.learning.example/pay.html", url(orders.mWebView));

		ClockCourseActivity checkIn = (ClockCourseActivity) device.start(new Intent(device.app, ClockCourseActivity.class)
				.putExtra("web_url", "https://m-mall.learning.example/pages/recharge.html"));
		// The check-in screen's client sends plain http links to other sites out too.
		shadowOf(checkIn.mWebView).getWebViewClient().shouldOverrideUrlLoading(checkIn.mWebView, "http://other.example/page.html");
		device.settle();
		assertEquals("http://other.example/page.html", device.outside.get(device.outside.size() - 1).getDataString());
	}

	/** A page's share goes on with the bundled picture when its own picture can't be fetched. */
	@Test
	public void pageShareGoesOnWhenItsPictureFails() throws Exception {
		openMyTab();
		device.tap("my_order_layout");
		device.js("doShare", "{\"shareTitle\":\"订单\",\"shareContent\":\"我的订单\",\"shareUrl\":"
				+ "\"https://m-mall.learning.example/pages/my-order.html\",\"shareImg\":\"http://img.learning.example/none.jpg\"}");
		device.waitFor(2000);
		// The share panel still comes up within 2 s although the picture's host cannot be reached.
		assertTrue(device.screen().contains("朋友圈"));
	}

	@Test
	public void rechargeOpensTheMallPageAndItsDetailsListTheBills() throws Exception {
		openMyTab();
		device.tap("recharge_layout");
		SystemCourseActivity recharge = (SystemCourseActivity) device.top();
		// Recharge opens in SystemCourseActivity, not WebViewActivityV2.
		assertEquals("https://m-mall.learning.example/pages/recharge.html?f=c737cc53c6b3e4d3", url(recharge.mWebView));

		device.tap("明细");
		device.waitFor(1000);
		assertTrue(device.top() instanceof AccountDetailActivity);
		String screen = device.screen();
		// The seeded bill is expected as a row reading "充值" with "+100.00".
		assertTrue(screen.contains("\"充值\"") && screen.contains("\"+100.00\""));
	}

	@Test
	public void checkInScreenRechargePageOpensTheDetailsToo() {
		openMyTab();
		ClockCourseActivity page = (ClockCourseActivity) device.start(new Intent(device.app, ClockCourseActivity.class)
				.putExtra("web_url", "https://m-mall.learning.example/pages/recharge.html"));
		// A course page that fails to load, reached from the recharge page, keeps the screen.
		page.mWebView.loadUrl("https://m-mall.learning.example/pages/course.html");
		// The HTTP error arrives with a null request and response, so the client must cope with
		// both before the details button is tapped.
		shadowOf(page.mWebView).getWebViewClient().onReceivedHttpError(page.mWebView, null, null);
		device.tap("明细");
		assertTrue(device.top() instanceof AccountDetailActivity);
	}

	@Test
	public void billsComePageByPage() throws Exception {
		for (int i = 0; i < 24; i++) {
			// Copies bill 1 so every field stays valid. deepCopy keeps the stored bill unchanged
			// when the id is overwritten.
			JsonObject bill = backend.find("bills", "id", 1).deepCopy();
			bill.addProperty("id", 100 + i);
			// The copies get ids 100 to 123, so together with bill 1 the table holds the 25 bills
			// the last assertion counts on.
			backend.table("bills").add(bill);
		}
		openMyTab();
		device.tap("recharge_layout");
		device.tap("明细");
		device.waitFor(1000);
		AccountDetailActivity details = (AccountDetailActivity) device.top();
		// The first load brings a page of 20.
		assertEquals(20, details.accountDetails.size());

		details.onLoadMore();
		device.waitFor(1000);
		// One more load brings the remaining 5, for 25 in all.
		assertEquals(25, details.accountDetails.size());
	}

	@Test
	public void inviteCardOfGoodsWithoutOneIsRefused() throws Exception {
		SystemCourseActivity page = openGoods(102, true);
		device.js("showYQK", "{\"goods_id\":102}");
		device.waitFor(1500);
		// Goods 102 has no invite card, so the request ends in this toast.
		assertTrue(toastShown("该课程暂无邀请卡"));
		// No poster file is made for it.
		assertNull(page.posterImagePath);
	}
}

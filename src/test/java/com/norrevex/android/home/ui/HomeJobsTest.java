package com.norrevex.android.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.RefreshLoadMoreListView;
import com.norrevex.android.study.ui.BaseCourseFragment;

import com.norrevex.android.start.AppTest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Home and discovery jobs (28 to 38), from the launcher through the home tab, on a tall screen so
 * that the whole home list is laid out.
 */
@Config(qualifiers = "w360dp-h2600dp")
public class HomeJobsTest extends AppTest {
	void openHome() {
		device.launch();
		device.waitFor(2500);
		device.tap("btn_agree");
		device.waitFor(1500);
		device.tap("iv_close");
	}

	/** On the login screen: the password login of a seeded user. */
	void login(String mobile, String password) {
		device.tap("usePassword");
		device.type("mobile_edit", mobile);
		device.type("base_sms_code_activity_password_edit", password);
		device.tap("base_in_activity_view");
		device.tap("ok");
		device.waitFor(1500);
	}

	void open(String key) {
		assertTrue("no view " + key, device.tap(key));
		device.waitFor(800);
	}

	/** The back key as the system hands it to the activity on top. */
	void back() {
		device.top().onBackPressed();
		device.waitFor(300);
	}

	String top() {
		return device.top().getClass().getSimpleName();
	}

	void assertShows(String... texts) {
		String screen = device.screen();
		for (String text : texts) {
			assertTrue(text + " not in\n" + screen, screen.contains(text));
		}
	}

	/** A product page of the mall opened for the goods. */
	void assertProductPage(int goodsId) {
		assertEquals("SystemCourseActivity", top());
		assertShows("pages/goods.html?id=" + goodsId + "&");
	}

	/** The floating new-user gift button that the home tab puts over the activity's content. */
	View giftButton() {
		ViewGroup content = device.top().findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount() - 1);
	}

	/** WeChat's reply to the home tab's sign-in request, as the WeChat app hands it back. */
	SendAuth.Resp authReply(String code) {
		SendAuth.Resp reply = new SendAuth.Resp();
		reply.code = code;
		reply.state = "home_bind_weixin";
		return reply;
	}

	// The home tab shows the layout the server gives, and a card opens its product.
	@Test
	public void homeTabShowsTheLayoutAndOpensACard() {
		openHome();
		assertShows("hint=\"产品经理入门\"", "精品课程", "免费好课", "话题：如何写好需求文档", "直播课", "增长实战直播课", "小程序");
		open("数据驱动运营");
		assertProductPage(102);
	}

	// A module row used again for another module of its kind loses the last row's margins.
	@Test
	public void lastModuleRowUsedAgainLosesItsMargins() {
		JsonObject last = backend.find("homeModules", "id", "3").deepCopy();
		last.addProperty("id", "4");
		backend.table("homeModules").add(last);
		openHome();
		RecyclerView list = ((RefreshLoadMoreListView) device.find("listview")).getInnerListView();
		RecyclerView.Adapter adapter = list.getAdapter();
		RecyclerView.ViewHolder row = adapter.createViewHolder(list, 3);
		adapter.bindViewHolder(row, 4);
		adapter.bindViewHolder(row, 3);
		ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) row.itemView.findViewById(R.id.home_module_adapter2_ll).getLayoutParams();
		assertEquals(0, margins.topMargin);
	}

	@Test
	public void homeMenusOpenTheirTargets() {
		openHome();
		open("热门");
		assertEquals("CourseLabelActivity", top());
		assertShows("\"热门\"", "增长实战直播课");
		back();
		open("体验课");
		assertProductPage(105);
		back();
		open("活动");
		assertEquals("WebViewActivityV2", top());
		assertShows("pages/activity.html");
		back();
		open("学习");
		assertShows("TextView \"训练营\" [selected]", "Python 数据分析训练营");
	}

	@Test
	public void homeCardsAndLabelsOpenTheirTargets() {
		openHome();
		open("话题：如何写好需求文档");
		assertEquals("TopicDetailActivity", top());
		back();
		open("直播中");
		assertProductPage(103);
		back();
		open("5 分钟看懂用户画像");
		assertEquals("ChapterDetailActivity", top());
	}

	@Test
	public void homeBannersOpenTheirTargets() {
		openHome();
		open("banner");
		assertProductPage(102);
		back();
		((ViewPager) ((ViewGroup) device.find("banner")).getChildAt(0)).setCurrentItem(1, false);
		open("banner");
		assertEquals("GoodsCategoriesV2Activity", top());
	}

	@Test
	public void unreadBadgeAndRefresh() {
		openHome();
		open("新人礼包");
		login("13800000001", "123456");
		assertEquals("MainActivity", top());
		assertShows("BadgeView \"3\"", "已购买");
		backend.find("homeModules", "id", "1").addProperty("name", "精品好课");
		device.broadcast(new Intent("com.norrevex.android.network_reconnected"));
		device.waitFor(800);
		assertShows("精品好课");
	}

	// The gift button and the My tab's label open the gift page for guests; after a login the button hides.
	@Test
	public void giftButtonOpensTheGiftPageUntilLogin() {
		openHome();
		View gift = giftButton();
		assertTrue(gift.isShown());
		gift.performClick();
		device.waitFor(500);
		assertEquals("SystemCourseActivity", top());
		assertShows("v2000/giftbag.html");
		back();
		open("tab_3");
		open("注册即领新人礼包");
		assertShows("v2000/giftbag.html");
		back();
		open("tab_1");
		open("新人礼包");
		login("13800000001", "123456");
		assertFalse(giftButton().isShown());
	}

	// A user with an unclaimed package who logs in from the gift menu gets the gift page; the button stays until it is taken.
	@Test
	public void giftMenuLoginOpensTheGiftPageUntilThePackageIsTaken() {
		openHome();
		open("新人礼包");
		login("13800000004", "ent12345");
		assertShows("v2000/giftbag.html");
		back();
		assertTrue(giftButton().isShown());
		JsonObject signUp = new JsonObject();
		signUp.addProperty("user_id", 4);
		backend.table("signUps").add(signUp);
		open("新人礼包");
		assertShows("toast: 暂无新人礼包");
		assertFalse(giftButton().isShown());
	}

	// A mini-program menu needs a login and a WeChat binding, made with WeChat's reply.
	@Test
	public void miniProgramMenuBindsWechatFirst() {
		openHome();
		open("小程序");
		login("13800000001", "123456");
		assertShows("toast: 请先安装微信");
		device.wechat(authReply("wx-code-o_newbie"));
		device.waitFor(1500);
		assertEquals("union_newbie", backend.find("users", "mobile", "13800000001").get("unionId").getAsString());
	}

	@Test
	public void miniProgramRefusesABadWechatCode() {
		openHome();
		open("小程序");
		login("13800000001", "123456");
		device.wechat(authReply("bad-code"));
		device.waitFor(1000);
		assertShows("toast: 微信授权失败");
		assertFalse(backend.find("users", "mobile", "13800000001").has("unionId"));
	}

	@Test
	public void miniProgramMenuOpensTheCourseOfASignedUpUser() {
		openHome();
		open("新人礼包");
		login("13800000002", "abc12345");
		open("小程序");
		// The course opens, here with its enter-school page on top.
		assertShows("course_id=202");
	}

	// Search finds courses by keyword and opens the product of one.
	@Test
	public void searchFindsCoursesAndOpensOne() {
		openHome();
		open("search_group");
		assertEquals("SearchActivity", top());
		assertShows("产品经理", "Python", "运营", "周报");
		device.type("edit_search", "Python");
		open("img_search");
		assertShows("Python 体验课", "Python 数据分析训练营");
		open("Python 体验课");
		assertProductPage(105);
	}

	@Test
	public void searchFallsBackToGoodsAndToTheDefaultWord() {
		openHome();
		open("search_group");
		device.type("edit_search", "zzzz");
		open("img_search");
		assertShows("暂未找到关于“zzzz”的课程，你还可以学：", "产品经理入门");
		open("search_clear");
		open("img_search");
		assertProductPage(101);
	}

	// The all-courses tab's lists: a later page keeps one header copy of each camp, and a refresh
	// that finds no goods empties the list.
	@Test
	public void allCoursesListsPageOnAndRefresh() {
		for (int i = 0; i < 10; i++) {
			JsonObject camp = backend.find("goods", "id", 104).deepCopy();
			camp.addProperty("id", 900 + i);
			backend.table("goods").add(camp);
		}
		openHome();
		open("tab_4");
		open("训练营");
		RecyclerView header = (RecyclerView) device.find("recycler_view");
		int camps = header.getAdapter().getItemCount();
		View list = header;
		while (!(list instanceof RefreshLoadMoreListView)) {
			list = (View) list.getParent();
		}
		((RefreshLoadMoreListView) list).loadMoreListener.onLoadMore();
		device.waitFor(800);
		assertEquals(camps, ((RecyclerView) device.find("recycler_view")).getAdapter().getItemCount());

		for (int id = 101; id <= 103; id++) {
			backend.find("goods", "id", id).addProperty("operation_mode", "9");
		}
		((BaseCourseFragment) ((RefreshLoadMoreListView) device.find("listview")).loadMoreListener).onRefresh();
		device.waitFor(800);
		assertFalse(device.screen().contains("数据驱动运营"));
	}

	// The course centre lists a category's goods, sorts them by price and opens one.
	@Test
	public void courseCentreSortsByPriceAndOpensAnItem() {
		openHome();
		open("全部课程");
		assertEquals("GoodsCategoriesV2Activity", top());
		assertShows("TabView desc=\"产品\" [selected]", "三分钟学会写周报", "产品经理入门");
		open("sort_layout");
		open("sort_desc");
		assertShows("价格从高到低");
		assertEquals("产品经理入门", ((android.widget.TextView) device.find("course_name")).getText().toString());
		open("sort_layout");
		open("sort_asc");
		assertEquals("三分钟学会写周报", ((android.widget.TextView) device.find("course_name")).getText().toString());
		open("产品经理入门");
		assertProductPage(101);
	}

	// The micro-course screen shows the VIP ad and each category's micro courses.
	@Test
	public void microCourseCategoriesOpenAnItem() {
		openHome();
		open("微课");
		assertEquals("WeiKeCategoriesActivity", top());
		assertShows("开通会员，微课免费学", "TabView desc=\"产品\" [selected]", "三分钟学会写周报");
		open("三分钟学会写周报");
		assertProductPage(106);
	}

	// A label's courses; a signed-up one opens its course.
	@Test
	public void courseLabelListsItsCourses() {
		openHome();
		open("热门");
		assertShows("三分钟学会写周报", "增长实战直播课", "产品经理入门");
		open("增长实战直播课");
		assertProductPage(103);
	}

	// A module's "more" list, grouped by date.
	@Test
	public void moduleMoreListIsGroupedByDate() {
		openHome();
		open("查看更多");
		assertEquals("FreeCoursesActivity", top());
		assertShows("\"免费好课\"", "2024-07-02", "2024-07-01", "话题：如何写好需求文档");
		open("5 分钟看懂用户画像");
		assertEquals("ChapterDetailActivity", top());
	}

	// The all-courses tab: categories, one tab per operation mode, and its goods.
	@Test
	public void allCoursesTabListsModesAndOpensAnItem() {
		openHome();
		open("tab_4");
		assertShows("category_text \"产品\"", "TextView \"录播课\" [selected]", "训练营", "微课", "数据驱动运营");
		open("数据驱动运营");
		assertProductPage(102);
		back();
		open("三分钟学会写周报");
		assertEquals("WebViewActivityV2", top());
		assertShows("pages/goods.html?id=106");
	}

	// The community tab's page with the login cookie, and the page calling the app to open a product and a course.
	@Test
	public void communityTabPageOpensAProduct() throws Exception {
		openHome();
		open("新人礼包");
		login("13800000001", "123456");
		open("tab_5");
		assertShows("url=https://bbs.learning.example/ugc-index?app_t=");
		String cookie = CookieManager.getInstance().getCookie(".studyapp.example");
		assertEquals("mt_uid=" + MTApp.getInstance().getEncryptId(), cookie);
		device.js("appJump", "{\"type\": \"goods_detail\", \"params\": {\"goods_id\": 104, \"f\": \"bbs\"}}");
		device.waitFor(300);
		assertProductPage(104);
		back();
		device.js("appJump", "{\"type\": \"assignmentCourse\", \"params\": {\"assignmentId\": 201}}");
		device.waitFor(1500);
		assertEquals("ChapterDetailActivity", top());
	}

	// In-app messages after a login, and their links.
	@Test
	public void systemMessagesOpenTheirLinks() {
		JsonObject plain = backend.find("insideMessages", "id", 3).deepCopy();
		plain.addProperty("id", 4);
		plain.addProperty("title", "维护提醒");
		plain.addProperty("content", "今晚系统维护");
		plain.addProperty("url", "");
		backend.table("insideMessages").add(plain);
		openHome();
		open("message_btn");
		login("13800000001", "123456");
		assertEquals("SystemMessageActivity", top());
		assertShows("课程中心上新", "开课提醒", "欢迎来到示例学堂", "今晚系统维护");
		open("课程中心上新");
		assertEquals("GoodsCategoriesV2Activity", top());
		back();
		open("欢迎来到示例学堂");
		assertEquals("WebViewActivityV2", top());
		back();
		open("开课提醒");
		assertEquals("ChapterDetailActivity", top());
	}
}

/*
 * Screens no app path reaches are started directly by intent, then checked through the screen dump
 * and the backend's tables. The backend is back at its seed data for each test, so counts such as
 * the two seeded thread comments hold at each start.
 */
package com.norrevex.android.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norrevex.android.MTApp;
import com.norrevex.android.category.GoodsCategoriesActivity;
import com.norrevex.android.message.ui.FullCommentActivity;
import com.norrevex.android.start.AppTest;

import org.junit.Test;

/** The older home and category screens that no path of the app reaches, and a comment thread's checks, opened by intent. */
public class LegacyHomeJobsTest extends AppTest {
	/**
	 * With no activity on the stack, device.top() is null and this throws a NullPointerException.
	 */
	String top() {
		return device.top().getClass().getSimpleName();
	}

	void assertShows(String... texts) {
		// One dump serves all texts, and a failure message carries the whole dump.
		String screen = device.screen();
		for (String text : texts) {
			assertTrue(text + " not in\n" + screen, screen.contains(text));
		}
	}

	/** Whether the category strip marks this category as chosen. */
	boolean chosen(String category) {
		// Takes the first child of the label's row as the chosen mark; a category with no shown
		// view makes find return null and this throw.
		ViewGroup row = (ViewGroup) device.find(category).getParent();
		return row.getChildAt(0).getVisibility() == View.VISIBLE;
	}

	@Test
	public void limitedTimeListShowsTheGoodsOnSaleAndOpensOne() {
		device.start(new Intent(device.app, HomeProductListActivity.class));
		device.waitFor(1000);
		// Quoted texts match the dump's form of a whole TextView text, so "\"￥ 20\"" does not
		// match a longer price such as "￥ 200".
		assertShows("\"数据驱动运营\"", "\"￥ 20\"", "\"￥ 199\"");
		// Null means no shown view has this id name, or holds this text whole or in part, in any
		// window.
		assertNull(device.find("产品经理入门"));
		device.tap("数据驱动运营");
		device.waitFor(800);
		assertEquals("SystemCourseActivity", top());
		assertShows("pages/goods.html?id=102&");
	}

	@Test
	public void goodsCategoriesFallBackToTheFirstAndLoadTheChosenOne() {
		// An id the server doesn't know, as a stale home menu would send it.
		device.start(new Intent(device.app, GoodsCategoriesActivity.class).putExtra("goods_category_id", "99"));
		device.waitFor(1000);
		assertTrue(chosen("产品"));
		assertShows("\"三分钟学会写周报\"", "\"产品经理入门\"");
		device.tap("运营");
		device.waitFor(800);
		assertTrue(chosen("运营"));
		assertShows("\"职场沟通微课\"", "\"增长实战直播课\"");
		assertNull(device.find("产品经理入门"));
		device.tap("职场沟通微课");
		device.waitFor(800);
		assertEquals("SystemCourseActivity", top());
		assertShows("pages/goods.html?id=107&");
	}

	@Test
	public void aCommentThreadRefusesAnEmptyReply() {
		// Sets the user id directly in place of a login through the screens.
		MTApp.getInstance().dataManager.setUserId(1);
		device.start(new Intent(device.app, FullCommentActivity.class).putExtra("comment_id", 1));
		device.waitFor(1000);
		assertShows("\"李老师：分析很清楚，再补充一下用户群体的差异。\"");
		device.tap("reply_button");
		// Only spaces, so the reply counts as empty; the table still holding its two seeded rows
		// shows nothing was sent.
		device.type("input", "   ");
		device.tap("send_button");
		device.waitFor(500);
		assertEquals("请输入评论内容", device.toast());
		assertEquals(2, backend.table("topicComments").size());
	}
}

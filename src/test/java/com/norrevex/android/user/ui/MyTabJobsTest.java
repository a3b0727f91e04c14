/*
 * Tests the My tab and the social screens reached from it by launching the app as a guest (id 0)
 * or a stored user. They tap through views by key and poll with await until server replies fill
 * them in. Assertions compare the shown text with the backend tables: the oldMessages read flag,
 * topicComments replies, topicLikes rows counted by likesOf, and favorites. openMyTab must run
 * first in each test, because it sets the user and waits for the account reply.
 */
package com.norrevex.android.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrevex.android.MTApp;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.message.ui.MessageActivity;
import com.norrevex.android.start.AppTest;
import com.norrevex.android.user.ui.in.LoginActivity;

import org.junit.Test;

import java.util.function.BooleanSupplier;

/** The My tab and the social screens it leads to: messages, comments and likes to me, a comment thread, favourites. */
public class MyTabJobsTest extends AppTest {

	/** Starts the app as a user who agreed and (for an id above 0) logged in on an earlier run, and opens the My tab. */
	void openMyTab(int userId) {
		MTApp.getInstance().dataManager.markProtocolWindowShown();
		// An id of 0 stores no user, so the app starts as a guest.
		if (userId > 0) {
			MTApp.getInstance().dataManager.setUserId(userId);
		}
		device.launch();
		device.waitFor(2500);
		device.tap("iv_close");
		device.tap("tab_3");
		// A balance ending in 元 marks the account reply as arrived; for a guest the userId == 0
		// term ends the wait at once, since no balance comes.
		await(() -> text("balance_text").endsWith("元") || userId == 0);
	}

	/** Lets time pass until the condition holds (for the stand-in server's replies), at most 5 s. */
	void await(BooleanSupplier condition) {
		for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 100) {
			device.waitFor(100);
		}
	}

	void tapAndWait(String key, String shows) {
		device.tap(key);
		// Taps, then waits until the view keyed shows appears, for screens that fill in from a
		// reply.
		await(() -> device.find(shows) != null);
	}

	String text(String key) {
		View view = device.find(key);
		return view instanceof TextView ? ((TextView) view).getText().toString() : "";
	}

	int likesOf(int commentId) {
		int count = 0;
		for (JsonElement row : backend.table("topicLikes")) {
			JsonObject like = row.getAsJsonObject();
			// Counts rows with objectType 2 on the given comment, one per row, so a duplicate like
			// would show as an extra count.
			count += like.get("objectType").getAsInt() == 2 && like.get("objectId").getAsInt() == commentId ? 1 : 0;
		}
		return count;
	}

	@Test
	public void myTabShowsTheUserAccountAndCounts() {
		openMyTab(1);
		// The header, the account and each count come in replies of their own.
		await(() -> device.find("pay_tab_flag") != null && text("nick_name_text").length() > 0
				&& text("coupon_text").length() > 0 && text("order_text").length() > 0 && text("collect_number_text").equals("1"));
		assertEquals("学员小王", text("nick_name_text"));
		assertEquals("资料完成度70%", text("percent_tip_text"));
		assertEquals("100.00元", text("balance_text"));
		assertEquals("1张待使用", text("coupon_text"));
		assertEquals("1个未支付订单", text("order_text"));
		assertEquals("1", text("collect_number_text"));
		// The unread dot on the message entry is shown, as is the pay tab flag.
		assertTrue(device.find("message_dot_layout") != null);
		assertTrue(device.find("pay_tab_flag") != null);
		device.tap("message_layout");
		assertEquals(MessageActivity.class, device.top().getClass());
	}

	@Test
	public void aGuestSeesTheLabelAndTheAdAndLogsInForAnEntry() {
		openMyTab(0);
		await(() -> text("label").equals("注册即领新人礼包"));
		assertEquals("注册即领新人礼包", text("label"));
		// A guest sees no balance at all.
		assertEquals("", text("balance_text"));
		device.tap("message_layout");
		// A guest's tap on the message entry opens the login screen.
		assertEquals(LoginActivity.class, device.top().getClass());
		device.back();
		await(() -> device.find("vip_image") != null);
		device.tap("vip_image");
		assertEquals(SystemCourseActivity.class, device.top().getClass());
	}

	@Test
	public void messageCentreMarksAMessageReadAndOpensItsTopic() {
		openMyTab(1);
		tapAndWait("message_layout", "作业点评");
		// The comment entry shows one unread item before it is opened.
		await(() -> text("count").length() > 0);
		assertEquals("1", text("count"));
		device.tap("作业点评");
		// The read flag is written by a request sent after the tap, so the test waits on the
		// backend row.
		await(() -> backend.find("oldMessages", "id", 1).get("isread").getAsInt() == 1);
		assertEquals(1, backend.find("oldMessages", "id", 1).get("isread").getAsInt());
		assertEquals(TopicDetailActivity.class, device.top().getClass());
	}

	@Test
	public void commentsToMeTakeAReply() {
		openMyTab(1);
		device.tap("message_layout");
		tapAndWait("comment", "reply_content");
		assertEquals("分析很清楚，再补充一下用户群体的差异。", text("reply_content"));
		device.tap("tv_comment");
		device.type("input_edit", "谢谢老师");
		device.tap("input_send");
		await(() -> backend.find("topicComments", "commentContent", "谢谢老师") != null);
		JsonObject reply = backend.find("topicComments", "commentContent", "谢谢老师");
		// The reply is stored under the comment it answers, comment 2, as user 1.
		assertEquals(2, reply.get("parentId").getAsInt());
		assertEquals(1, reply.get("userId").getAsInt());
		// The success toast comes after the reply request returns.
		device.waitFor(300);
		assertEquals("评论成功", device.toast());
	}

	@Test
	public void anEmptyReplyIsNotSent() {
		openMyTab(1);
		device.tap("message_layout");
		tapAndWait("comment", "tv_comment");
		device.tap("tv_comment");
		device.tap("input_send");
		device.waitFor(300);
		assertEquals("请输入评论内容", device.toast());
		// Only the two seeded comments remain, so no empty reply was stored.
		assertEquals(2, backend.table("topicComments").size());
	}

	@Test
	public void likesReceivedLeadToTheLikersCard() {
		openMyTab(1);
		device.tap("message_layout");
		tapAndWait("praise", "nickname");
		assertEquals("李老师", text("nickname"));
		device.tap("avatar");
		await(() -> text("nickname_text").length() > 0);
		assertEquals(PersonalInfoActivity.class, device.top().getClass());
		assertEquals("李老师", text("nickname_text"));
	}

	@Test
	public void aCommentThreadTakesALikeAnUnlikeAndAReply() {
		openMyTab(1);
		device.tap("message_layout");
		tapAndWait("comment", "tv_comment");
		device.tap("topic_title");
		device.tap("查看完整评论");
		await(() -> text("username").length() > 0);
		device.tap("praise_button");
		// User 1's like raises the count from 1 to 2, and the server then holds two like rows.
		await(() -> text("praise_count").equals("2"));
		assertEquals("2", text("praise_count"));
		assertEquals(2, likesOf(1));
		device.tap("praise_button");
		// A second tap unlikes and removes user 1's row again.
		await(() -> text("praise_count").equals("1"));
		assertEquals(1, likesOf(1));
		device.tap("reply_button");
		device.type("input", "我补充了用户群体");
		device.tap("send_button");
		await(() -> device.find("学员小王：我补充了用户群体") != null);
		assertTrue(device.find("学员小王：我补充了用户群体") != null);
		// A reply in the thread is stored with rootId 1, the comment the thread opened on.
		assertEquals(1, backend.find("topicComments", "commentContent", "我补充了用户群体").get("rootId").getAsInt());
	}

	@Test
	public void aLikeTheServerAlreadyHasIsNotCountedTwice() {
		// The teacher liked comment 1 before; the thread can't tell, and the server refuses a second like.
		openMyTab(2);
		device.tap("message_layout");
		tapAndWait("comment", "tv_comment");
		device.tap("topic_title");
		device.tap("查看完整评论");
		await(() -> text("username").length() > 0);
		device.tap("praise_button");
		// A fixed wait is used because the count is expected to stay the same, so there is no
		// change to poll for.
		device.waitFor(500);
		// The refused like leaves both the shown count and the server rows at 1.
		assertEquals("1", text("praise_count"));
		assertEquals(1, likesOf(1));
		device.tap("praise_button");
		// The next tap is taken as an unlike of the existing row, so the count drops to 0.
		await(() -> text("praise_count").equals("0"));
		assertEquals(0, likesOf(1));
	}

	@Test
	public void readingCommentsAndLikesClearsTheMessageDot() {
		openMyTab(1);
		await(() -> device.find("message_dot_layout") != null);
		device.tap("message_layout");
		tapAndWait("comment", "tv_comment");
		device.back();
		tapAndWait("praise", "nickname");
		device.back();
		device.back();
		// The dot clears only after both the comment and like lists were visited and the tab is
		// back on top.
		await(() -> device.find("message_dot_layout") == null);
		assertFalse(device.find("message_dot_layout") != null);
		// Clearing the message dot leaves the pay tab flag in place.
		assertTrue(device.find("pay_tab_flag") != null);
	}

	@Test
	public void favouritesListTheTopicsAndOpenOne() {
		openMyTab(1);
		tapAndWait("collect_layout", "title");
		assertEquals("产品经理如何写好需求文档？", text("title"));
		device.tap("title");
		assertEquals(TopicDetailActivity.class, device.top().getClass());
	}

	@Test
	public void noFavouritesShowTheEmptyHint() {
		// Iterates a deep copy so rows can be removed from the live table without changing the
		// list being looped over.
		for (JsonElement favorite : backend.table("favorites").deepCopy()) {
			if (favorite.getAsJsonObject().get("userId").getAsInt() == 1) {
				backend.table("favorites").remove(favorite);
			}
		}
		openMyTab(1);
		tapAndWait("collect_layout", "暂无收藏");
		assertTrue(device.find("暂无收藏") != null);
		// With no favourites the list shows the hint and no topic titles.
		assertTrue(device.find("title") == null);
	}
}

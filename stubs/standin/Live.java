package standin;

import com.bokecc.sdk.mobile.live.DWLive;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.Backend.APP;
import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Catalog.day;
import static standin.Catalog.dbl;
import static standin.Catalog.now;
import static standin.Catalog.num;
import static standin.Catalog.page;
import static standin.Catalog.rows;
import static standin.Catalog.signUp;
import static standin.Catalog.str;
import static standin.Catalog.time;
import static standin.Catalog.valid;

/**
 * The stand-in backend's live endpoints on the api-app host: a CC live's detail (its room only for
 * those who may enter), its bad words, goods and gifts, sending a gift from the balance, the messages
 * posted to the room (passed on to the CC room stand-in, DWLive), and the looping broadcasts with the study time watched there.
 */
class Live {
	static void register(Backend b) {
		b.on("POST", APP, "/v2000/live/detail", c -> {
			JsonObject live = b.find("lives", "course_id", c.getInt("course_id"));
			if (live == null) {
				return fail("404", "直播不存在");
			}
			int userId = c.userId();
			JsonObject signUp = signUp(b, userId, num(live, "course_id"));
			double price = dbl(b.find("goods", "id", num(live, "goods_id")), "real_price");
			// The CC room and account go to all for a free live (the app asks a guest to log in
			// first), else only to those signed up.
			boolean enter = price <= 0 || valid(signUp);
			JsonObject detail = new JsonObject();
			detail.addProperty("name", str(live, "name"));
			detail.addProperty("startTime", str(live, "start_time"));
			detail.addProperty("sstartTime", time(num(live, "start_time")));
			detail.addProperty("endTime", str(live, "end_time"));
			detail.addProperty("cover", str(live, "cover"));
			detail.addProperty("real_price", String.format("%.2f", price));
			detail.addProperty("course_id", str(live, "course_id"));
			detail.addProperty("comment", str(live, "comment"));
			detail.addProperty("ccuid", enter ? str(live, "ccuid") : "");
			detail.addProperty("live_roomid", enter ? str(live, "live_roomid") : "");
			detail.addProperty("signUp", valid(signUp) ? "1" : "0");
			JsonObject teacher = b.find("teachers", "id", num(live, "teacher_id"));
			JsonObject subscribe = new JsonObject();
			subscribe.addProperty("message_subscribe_id", str(live, "message_subscribe_id"));
			subscribe.addProperty("message_subscribe_status", subscribed(b, userId, str(live, "message_subscribe_id")) ? "1" : "0");
			subscribe.addProperty("message_subscribe_count", String.valueOf(subscribers(b, str(live, "message_subscribe_id"))));
			subscribe.addProperty("apply_appid", str(live, "apply_appid"));
			subscribe.addProperty("template_id", str(live, "template_id"));
			subscribe.addProperty("scene", str(live, "scene"));
			JsonObject data = new JsonObject();
			data.add("detail", detail);
			data.add("teacherinfo", teacher);
			data.addProperty("playback_url", "");
			data.addProperty("live_css", str(live, "live_css"));
			data.add("message_subscribe", subscribe);
			data.addProperty("edit_nickname", str(live, "edit_nickname"));
			data.addProperty("goods_id", str(live, "goods_id"));
			data.addProperty("course_id", str(live, "course_id"));
			data.addProperty("num_show_type", str(live, "num_show_type"));
			data.addProperty("live_num", String.valueOf(viewers(b, str(live, "live_roomid"))));
			data.addProperty("notice_num", str(live, "notice_num"));
			data.addProperty("server_timestamp", String.valueOf(now()));
			return ok(data);
		});
		b.on("POST", APP, "/v2000/live-badword/search", c -> ok(page(Catalog.strings(b.table("liveBadwords")).getAsJsonArray(), 1, b.table("liveBadwords").size())));
		b.on("POST", APP, "/v2000/live/goods-search", c -> {
			JsonObject live = b.find("lives", "course_id", c.getInt("course_id"));
			if (live == null) {
				return fail("404", "直播不存在");
			}
			JsonArray list = new JsonArray();
			for (JsonElement id : live.getAsJsonArray("goods")) {
				JsonObject goods = b.find("goods", "id", id.getAsInt());
				if (goods != null) {
					list.add(Catalog.view(b, goods, c.userId()));
				}
			}
			JsonObject data = new JsonObject();
			data.add("goods_list", list);
			return ok(data);
		});
		b.on("POST", APP, "/v2000/live-gift/search", c -> {
			JsonObject live = b.find("lives", "live_roomid", c.get("roomid"));
			if (live == null) {
				return fail("404", "直播不存在");
			}
			// Free gifts first, each with what the user has left of them today.
			List<JsonObject> gifts = rows(b, "liveGifts");
			gifts.sort(Comparator.comparingDouble(g -> dbl(g, "price")));
			JsonArray list = new JsonArray();
			for (JsonObject gift : gifts) {
				JsonObject out = gift.deepCopy();
				out.addProperty("num", dbl(gift, "price") > 0 ? 0 : Math.max(0, num(gift, "free_per_day") - sentToday(b, c.userId(), str(live, "live_roomid"), num(gift, "id"))));
				list.add(Catalog.strings(out));
			}
			return ok(page(list, 1, list.size()));
		});
		b.on("POST", APP, "/v2000/live-gift/send-gift", c -> {
			JsonObject live = b.find("lives", "live_roomid", c.get("roomid"));
			JsonObject gift = b.find("liveGifts", "id", c.getInt("gid"));
			int userId = c.userId();
			if (b.find("users", "id", userId) == null) {
				return fail("50004", "请先登录");
			}
			if (live == null || gift == null) {
				return fail("50004", "礼物不存在");
			}
			double price = dbl(gift, "price");
			if (price <= 0 && sentToday(b, userId, str(live, "live_roomid"), num(gift, "id")) >= num(gift, "free_per_day")) {
				return fail("50001", "免费礼物次数已用完");
			}
			if (price > 0) {
				JsonObject wallet = Wallet.wallet(b, userId);
				if (dbl(wallet, "balance") < price) {
					return fail("50002", "余额不足，请充值");
				}
				wallet.addProperty("balance", Math.round((dbl(wallet, "balance") - price) * 100) / 100.0);
				Wallet.bill(b, userId, "送出礼物：" + str(gift, "name"), -price);
			}
			JsonObject sent = new JsonObject();
			sent.addProperty("user_id", userId);
			sent.addProperty("roomid", str(live, "live_roomid"));
			sent.addProperty("gid", num(gift, "id"));
			sent.addProperty("price", price);
			sent.addProperty("date", day(now()));
			b.table("liveGiftsSent").add(sent);
			JsonObject data = new JsonObject();
			data.addProperty("gid", str(gift, "id"));
			data.addProperty("balance", String.format("%.2f", dbl(Wallet.wallet(b, userId), "balance")));
			return ok(data);
		});
		b.on("POST", APP, "/v2000/live/cc-api", c -> {
			// The messages the app posts to the room's message API (a viewer's entry, type 3, counts the viewers; a gift, type 4).
			int userId = c.userId();
			JsonObject live = b.find("lives", "live_roomid", c.get("roomid"));
			if (b.find("users", "id", userId) == null) {
				return Catalog.needLogin();
			}
			if (live == null) {
				return fail("404", "直播不存在");
			}
			JsonObject message = c.body.has("message") && c.body.get("message").isJsonObject() ? c.body.getAsJsonObject("message") : new JsonObject();
			JsonObject row = new JsonObject();
			row.addProperty("user_id", userId);
			row.addProperty("roomid", c.get("roomid"));
			row.addProperty("userid", c.get("userid"));
			row.addProperty("notice_url", c.get("notice_url"));
			row.addProperty("message", str(message, "message"));
			row.addProperty("type", num(message, "type"));
			row.addProperty("nickname", str(message, "nickname"));
			row.addProperty("time", now());
			b.table("liveMessages").add(row);
			// Posted on to the room, whose viewers get it with the sender's user id.
			JsonObject relay = message.deepCopy();
			relay.addProperty("userId", userId);
			DWLive.getInstance().sendCustomMessage(c.get("roomid"), relay.toString());
			return ok(null);
		});
		Backend.Handler detail = c -> {
			JsonObject broadcast = current(b);
			return broadcast == null ? fail("404", "暂无直播") : ok(broadcastDetail(b, broadcast, c.userId()));
		};
		b.on("POST", APP, "/v2710/broadcast/detail", detail);
		b.on("POST", APP, "/v2710/broadcast/index-detail", c -> {
			JsonObject broadcast = current(b);
			return broadcast == null ? fail("404", "暂无直播") : ok(broadcastInfo(b, broadcast, c.userId()));
		});
		b.on("POST", APP, "/v2710/broadcast/index-detail-more", c -> {
			// The broadcasts on now or to come, the soonest first.
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject broadcast : schedule(b)) {
				if (num(broadcast, "end_timestamp") > now()) {
					list.add(broadcastInfo(b, broadcast, c.userId()));
				}
			}
			JsonObject data = page(list, 1, list.size());
			JsonObject listDetail = new JsonObject();
			listDetail.addProperty("index_jump_text", list.isEmpty() ? "" : str(list.get(0), "index_jump_text"));
			listDetail.addProperty("server_timestamp", String.valueOf(now()));
			data.add("detail", listDetail);
			return ok(data);
		});
		b.on("POST", APP, "/v2710/broadcast/search", c -> {
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject broadcast : schedule(b)) {
				JsonObject item = broadcastInfo(b, broadcast, c.userId());
				item.addProperty("wechat_subscribe_id", str(broadcast, "message_subscribe_id"));
				item.add("jump_object", jumpObject(b, broadcast, c.userId()));
				item.addProperty("app_object_id", str(broadcast, "app_object_id"));
				list.add(item);
			}
			return ok(page(list, c.getInt("page"), c.getInt("pagesize")));
		});
		b.on("POST", APP, "/v2700/broadcast/study-time", c -> {
			// Watching a broadcast counts as study time for the user, or for the device of a guest.
			JsonObject broadcast = b.find("broadcasts", "id", c.get("broadcast_id"));
			int seconds = c.getInt("study_time");
			if (broadcast == null || seconds <= 0) {
				return fail("100", "参数不合法");
			}
			JsonObject watch = new JsonObject();
			watch.addProperty("user_id", c.userId());
			watch.addProperty("unique_ident", c.get("unique_ident"));
			watch.addProperty("broadcast_id", str(broadcast, "id"));
			watch.addProperty("seconds", seconds);
			watch.addProperty("time", now());
			b.table("broadcastWatches").add(watch);
			if (c.userId() > 0) {
				Learning.addStudyDay(b, c.userId(), now(), seconds);
			}
			return ok(null);
		});
	}

	/** The broadcasts by start time. */
	static List<JsonObject> schedule(Backend b) {
		List<JsonObject> list = rows(b, "broadcasts");
		list.sort(Comparator.comparingLong(x -> num(x, "start_timestamp")));
		return list;
	}

	/** The broadcast on now, else the next to come, else the last one. */
	static JsonObject current(Backend b) {
		long now = now();
		JsonObject next = null;
		JsonObject last = null;
		for (JsonObject broadcast : schedule(b)) {
			if (num(broadcast, "start_timestamp") < now && num(broadcast, "end_timestamp") > now) {
				return broadcast;
			}
			if (num(broadcast, "start_timestamp") >= now && next == null) {
				next = broadcast;
			}
			last = broadcast;
		}
		return next != null ? next : last;
	}

	static JsonObject broadcastInfo(Backend b, JsonObject broadcast, int userId) {
		JsonObject info = new JsonObject();
		String[] fields = {"id", "title", "subtitle", "type", "cover", "live_url", "app_object_id", "object_id", "course_id", "goods_id",
				"broadcast_module_time", "index_jump_text"};
		for (String field : fields) {
			info.addProperty(field, str(broadcast, field));
		}
		JsonObject object = b.find("appObjects", "id", str(broadcast, "app_object_id"));
		info.addProperty("app_object_img_url", str(object, "img_url"));
		info.addProperty("server_timestamp", String.valueOf(now()));
		info.addProperty("start_timestamp", str(broadcast, "start_timestamp"));
		info.addProperty("end_timestamp", str(broadcast, "end_timestamp"));
		info.addProperty("start_time", time(num(broadcast, "start_timestamp")));
		info.addProperty("end_time", time(num(broadcast, "end_timestamp")));
		JsonObject subscribe = new JsonObject();
		subscribe.addProperty("template_id", str(broadcast, "template_id"));
		subscribe.addProperty("message_subscribe_id", str(broadcast, "message_subscribe_id"));
		subscribe.addProperty("scene", str(broadcast, "scene"));
		subscribe.addProperty("message_subscribe_count", String.valueOf(subscribers(b, str(broadcast, "message_subscribe_id"))));
		subscribe.addProperty("message_subscribe_status", subscribed(b, userId, str(broadcast, "message_subscribe_id")) ? "1" : "0");
		info.add("message_subscribe", subscribe);
		return info;
	}

	/**
	 * The broadcast with its videos as they play now: they loop from its start, so those before
	 * the one playing have ended and the one playing gives the second it has reached.
	 */
	static JsonObject broadcastDetail(Backend b, JsonObject broadcast, int userId) {
		JsonObject detail = broadcastInfo(b, broadcast, userId);
		JsonArray vods = broadcast.getAsJsonArray("vods");
		long total = 0;
		for (JsonElement vod : vods) {
			total += num(vod.getAsJsonObject(), "video_time");
		}
		long offset = total > 0 && now() > num(broadcast, "start_timestamp") ? (now() - num(broadcast, "start_timestamp")) % total : -1;
		JsonArray list = new JsonArray();
		long start = 0;
		for (JsonElement element : vods) {
			JsonObject vod = element.getAsJsonObject();
			long length = num(vod, "video_time");
			JsonObject item = new JsonObject();
			item.addProperty("id", str(vod, "id"));
			item.addProperty("vod_url", str(vod, "vod_url"));
			item.addProperty("video_time", str(vod, "video_time"));
			item.addProperty("is_end", offset >= start + length ? "1" : "0");
			item.addProperty("rate", String.valueOf(offset >= start && offset < start + length ? offset - start : 0));
			list.add(item);
			start += length;
		}
		detail.add("vod", list);
		detail.add("jump_object", jumpObject(b, broadcast, userId));
		return detail;
	}

	/** The goods a broadcast promotes, as its card shows them. */
	static JsonObject jumpObject(Backend b, JsonObject broadcast, int userId) {
		JsonObject goods = b.find("goods", "id", num(broadcast, "goods_id"));
		if (goods == null) {
			return null;
		}
		JsonObject view = Catalog.view(b, goods, userId);
		view.addProperty("img_url", str(goods, "cover"));
		view.addProperty("object_type", "3");
		view.addProperty("object_target", str(goods, "id"));
		view.addProperty("subtitle", str(goods, "sub_title"));
		view.addProperty("btn_text", num(view, "signUp") == 1 ? "去学习" : "查看详情");
		view.addProperty("link_price_text", "¥" + str(goods, "real_price"));
		// Prices as the server writes them: "0", "99".
		return Catalog.strings(view).getAsJsonObject();
	}

	/** Whether the user subscribed the reminder on the WeChat platform (wxplat's table). */
	static boolean subscribed(Backend b, int userId, String subscribeId) {
		for (JsonObject row : rows(b, "wechatSubscriptions")) {
			if (userId > 0 && num(row, "userId") == userId && str(row, "subscribeId").equals(subscribeId)) {
				return true;
			}
		}
		return false;
	}

	static int subscribers(Backend b, String subscribeId) {
		Set<String> users = new HashSet<>();
		for (JsonObject row : rows(b, "wechatSubscriptions")) {
			if (str(row, "subscribeId").equals(subscribeId)) {
				users.add(str(row, "openid"));
			}
		}
		return users.size();
	}

	/** The users who entered the room. */
	static int viewers(Backend b, String roomId) {
		Set<Integer> users = new HashSet<>();
		for (JsonObject message : rows(b, "liveMessages")) {
			if (str(message, "roomid").equals(roomId) && num(message, "type") == 3) {
				users.add(num(message, "user_id"));
			}
		}
		return users.size();
	}

	static int sentToday(Backend b, int userId, String roomId, int giftId) {
		int count = 0;
		String today = day(now());
		for (JsonObject sent : rows(b, "liveGiftsSent")) {
			if (num(sent, "user_id") == userId && str(sent, "roomid").equals(roomId) && num(sent, "gid") == giftId && str(sent, "date").equals(today)) {
				count++;
			}
		}
		return count;
	}
}

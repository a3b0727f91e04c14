package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.APP;
import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Catalog.needLogin;
import static standin.Catalog.now;
import static standin.Catalog.num;
import static standin.Catalog.page;
import static standin.Catalog.rows;
import static standin.Catalog.signUp;
import static standin.Catalog.str;

/**
 * The stand-in backend's home and app-shell endpoints on the api-app host: the home layouts
 * (banners, menus, modules of cards), a module's "more" list, the app objects and their hits, the
 * in-app messages, ads, the menu buttons, the app upgrade and the push token.
 */
class Home {
	static void register(Backend b) {
		b.on("GET", APP, "/v2720/app-index/layout", c -> ok(layout(b, c.userId())));
		b.on("GET", APP, "/v2700/app-index/layout", c -> ok(layout(b, c.userId())));
		b.on("GET", APP, "/v1160/app-index/layout", c -> ok(layout(b, c.userId())));
		Backend.Handler random = c -> {
			JsonObject module = b.find("homeModules", "id", c.get("module_id"));
			if (module == null) {
				return fail("404", "模块不存在");
			}
			List<JsonObject> cards = cards(b, module, c.userId());
			Collections.shuffle(cards, b.random);
			return ok(cards.subList(0, Math.min(cards.size(), Math.max(c.getInt("object_count"), 1))));
		};
		b.on("GET", APP, "/v2700/app-index/module-random", random);
		b.on("GET", APP, "/v1160/app-index/module-random", random);
		b.on("POST", APP, "/v1160/app-index-module-object/search", c -> {
			JsonObject module = b.find("homeModules", "id", c.get("module_id"));
			if (module == null) {
				return fail("404", "模块不存在");
			}
			// The module's cards a page at a time, the newest first, grouped by their date.
			JsonObject data = page(cards(b, module, c.userId()), c.getInt("page"), c.getInt("pagesize"));
			Map<String, JsonArray> days = new LinkedHashMap<>();
			for (JsonElement card : data.getAsJsonArray("list")) {
				days.computeIfAbsent(str(card.getAsJsonObject(), "date"), d -> new JsonArray()).add(card);
			}
			JsonArray list = new JsonArray();
			for (Map.Entry<String, JsonArray> day : days.entrySet()) {
				JsonObject group = new JsonObject();
				group.addProperty("date", day.getKey());
				group.add("objects", day.getValue());
				list.add(group);
			}
			data.add("list", list);
			return ok(data);
		});
		b.on("GET", APP, "/v1160/app-object/detail", c -> {
			JsonObject object = b.find("appObjects", "id", c.get("id"));
			return object == null ? fail("404", "内容不存在") : ok(Catalog.strings(objectCard(b, object, null, c.userId())));
		});
		b.on("GET", APP, "/v1160/app-object/add-hits", c -> {
			JsonObject object = b.find("appObjects", "id", c.get("id"));
			if (object == null) {
				return fail("404", "内容不存在");
			}
			object.addProperty("hits", num(object, "hits") + 1);
			return ok(null);
		});
		b.on("GET", APP, "/v2100/inside-message/get-unread", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			int count = 0;
			for (JsonObject message : messages(b, c.userId())) {
				if (!read(b, c.userId(), message)) {
					count++;
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("count", String.valueOf(count));
			return ok(data);
		});
		b.on("POST", APP, "/v2100/inside-message/list", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			// The user's messages, the newest first; those listed are read from now on.
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject message : messages(b, c.userId())) {
				JsonObject url = new JsonObject();
				url.addProperty("url", str(message, "url"));
				url.addProperty("url_type", str(message, "url_type"));
				url.addProperty("url_content", str(message, "url"));
				JsonObject contents = new JsonObject();
				contents.addProperty("content", str(message, "content"));
				contents.add("url", url);
				JsonObject item = new JsonObject();
				item.addProperty("id", str(message, "id"));
				item.addProperty("task_id", str(message, "id"));
				item.addProperty("title", str(message, "title"));
				item.addProperty("content", str(message, "content"));
				item.add("contents", contents);
				item.addProperty("status", read(b, c.userId(), message) ? "1" : "0");
				item.addProperty("is_read", read(b, c.userId(), message) ? "1" : "0");
				item.addProperty("to_uid", str(message, "to_uid"));
				item.addProperty("last_time", str(message, "create_time"));
				item.addProperty("create_time", str(message, "create_time"));
				list.add(item);
			}
			JsonObject data = page(list, c.getInt("page"), c.getInt("size"));
			for (JsonElement item : data.getAsJsonArray("list")) {
				JsonObject message = b.find("insideMessages", "id", str(item.getAsJsonObject(), "id"));
				if (!read(b, c.userId(), message)) {
					JsonObject read = new JsonObject();
					read.addProperty("user_id", c.userId());
					read.addProperty("message_id", num(message, "id"));
					b.table("insideMessageReads").add(read);
				}
			}
			return ok(data);
		});
		b.on("POST", APP, "/v2000/app-ads/search", c -> {
			JsonObject ad = null;
			for (JsonObject row : activeAds(b, c.get("category_id"))) {
				ad = row;
			}
			JsonObject data = new JsonObject();
			data.addProperty("open_screen_show", ad == null ? "0" : "1");
			data.addProperty("my_ad_show", ad == null ? "0" : "1");
			data.addProperty("cache_equal_id", ad == null ? "" : str(ad, "id"));
			data.add("detail", ad);
			return ok(data);
		});
		b.on("POST", APP, "/v2000/app-ads/open-screen", c -> ok(page(activeAds(b, c.get("category_id")), c.getInt("page"), c.getInt("pagesize"))));
		b.on("GET", APP, "/v2710/app-menu/button", c -> ok(b.table("appMenuButtons")));
		b.on("GET", APP, "/v1180/ad/new-reg-txt", c -> ok(b.table("registerLabels").size() > 0 ? b.table("registerLabels").get(0) : null));
		b.on("POST", APP, "/v7/app-version/upgrade", c -> {
			// The newest version for the device; an upgrade when it is newer than the app's.
			JsonObject latest = null;
			for (JsonObject version : rows(b, "appVersions")) {
				if (num(version, "equipment") == c.getInt("equipment") && (latest == null || num(version, "code") > num(latest, "code"))) {
					latest = version;
				}
			}
			if (latest == null) {
				return fail("404", "没有可用的版本");
			}
			JsonObject data = new JsonObject();
			data.addProperty("code", num(latest, "code"));
			data.addProperty("name", str(latest, "name"));
			data.addProperty("change_log", str(latest, "change_log"));
			data.addProperty("download_url", str(latest, "download_url"));
			data.addProperty("is_upgrade", num(latest, "code") > c.getInt("version") ? 1 : 0);
			data.addProperty("forced_upgrade", num(latest, "min_code") > c.getInt("version") ? 1 : 0);
			return ok(data);
		});
		b.on("POST", APP, "/v2710/hw-push-token/token-edit", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			JsonObject row = b.find("pushTokens", "user_id", c.userId());
			if (row == null) {
				row = new JsonObject();
				row.addProperty("user_id", c.userId());
				b.table("pushTokens").add(row);
			}
			row.addProperty("token", c.get("token"));
			System.out.println("[backend] push token of user " + c.userId() + ": " + c.get("token"));
			return ok(null);
		});
	}

	/** The home page: banners, menus and modules, each marked with the user's sign-ups. */
	static JsonObject layout(Backend b, int userId) {
		JsonArray banners = new JsonArray();
		for (JsonObject banner : rows(b, "homeBanners")) {
			JsonObject out = banner.deepCopy();
			out.addProperty("signUp", signUp(b, userId, num(banner, "course_id")) != null ? 1 : 0);
			banners.add(out);
		}
		JsonArray menus = new JsonArray();
		for (JsonObject menu : rows(b, "homeMenus")) {
			JsonObject out = menu.deepCopy();
			out.addProperty("signUp", signUp(b, userId, num(menu, "course_id")) != null ? 1 : 0);
			menus.add(out);
		}
		JsonArray modules = new JsonArray();
		for (JsonObject module : rows(b, "homeModules")) {
			JsonObject out = module.deepCopy();
			out.remove("goods");
			List<JsonObject> cards = cards(b, module, userId);
			JsonArray objects = new JsonArray();
			for (JsonObject card : cards.subList(0, Math.min(cards.size(), Math.max(num(module, "object_count"), 1)))) {
				objects.add(card);
			}
			out.add("objects", objects);
			out.addProperty("label_sign_up", signUp(b, userId, num(module, "label_course_id")) != null ? "1" : "0");
			modules.add(out);
		}
		JsonObject data = new JsonObject();
		data.add("banner", banners);
		data.add("guides", menus);
		data.add("modules", modules);
		data.add("art_list", new JsonArray());
		return data;
	}

	/** A module's cards: its goods, or its app objects the newest first. */
	static List<JsonObject> cards(Backend b, JsonObject module, int userId) {
		List<JsonObject> cards = new ArrayList<>();
		if (module.has("goods")) {
			for (JsonElement id : module.getAsJsonArray("goods")) {
				JsonObject goods = b.find("goods", "id", id.getAsInt());
				if (goods != null) {
					JsonObject card = Catalog.view(b, goods, userId);
					card.addProperty("object_type", 3);
					card.addProperty("object_id", str(goods, "id"));
					card.addProperty("object_target", str(goods, "id"));
					card.addProperty("img_url", str(goods, "cover"));
					card.addProperty("img_text", str(goods, "sub_title"));
					card.addProperty("subtitle", str(goods, "sub_title"));
					card.addProperty("btn_text", num(card, "signUp") == 1 ? "去学习" : "查看详情");
					card.addProperty("link_price_text", "¥" + str(goods, "real_price"));
					card.addProperty("module_id", str(module, "id"));
					card.addProperty("style", str(module, "style"));
					card.addProperty("date", str(goods, "create_time").split(" ")[0]);
					cards.add(card);
				}
			}
			return cards;
		}
		for (JsonObject object : rows(b, "appObjects")) {
			if (str(object, "module_id").equals(str(module, "id"))) {
				cards.add(objectCard(b, object, module, userId));
			}
		}
		cards.sort(Comparator.comparing((JsonObject card) -> str(card, "date")).reversed());
		return cards;
	}

	/** An app object (a free video, an article link) as a card, with the goods it promotes. */
	static JsonObject objectCard(Backend b, JsonObject object, JsonObject module, int userId) {
		JsonObject card = object.deepCopy();
		card.remove("id");
		card.addProperty("object_id", str(object, "id"));
		card.addProperty("style", module == null ? "1" : str(module, "style"));
		card.addProperty("signUp", 0);
		card.addProperty("goods_params", "");
		JsonObject goods = b.find("goods", "id", num(object, "goods_id"));
		if (goods != null) {
			card.addProperty("course_id", str(goods, "course_id"));
			card.add("goods", Catalog.view(b, goods, userId));
		}
		return card;
	}

	static List<JsonObject> activeAds(Backend b, String category) {
		List<JsonObject> ads = new ArrayList<>();
		long now = now();
		for (JsonObject ad : rows(b, "ads")) {
			if (str(ad, "category_id").equals(category) && num(ad, "start_time") <= now && num(ad, "end_time") > now) {
				ads.add(ad);
			}
		}
		return ads;
	}

	static List<JsonObject> messages(Backend b, int userId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject message : rows(b, "insideMessages")) {
			if (num(message, "to_uid") == 0 || num(message, "to_uid") == userId) {
				list.add(message);
			}
		}
		list.sort(Comparator.comparing((JsonObject m) -> str(m, "create_time")).reversed());
		return list;
	}

	static boolean read(Backend b, int userId, JsonObject message) {
		for (JsonObject read : rows(b, "insideMessageReads")) {
			if (num(read, "user_id") == userId && num(read, "message_id") == num(message, "id")) {
				return true;
			}
		}
		return false;
	}
}

/*
 * Registers catalogue routes on a Backend, each building its reply from the tables it reads
 * through b.table and b.find. Most goods searches run in the same order: they filter the goods
 * rows with matches, order them with sort, turn each row into the list shape with view, and cut
 * one page with page. view and learners count the signUps rows at call time, so sales volumes and
 * signUp flags follow the current sign-ups. A search with a non-empty keyword also appends a
 * searchLog row, and the hot-words route ranks its words by counting those rows.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.Backend.APP;
import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * The stand-in backend's catalogue on the api-app and search hosts: categories, operation modes,
 * goods and their courses, the searches over them, and the helpers the other catalogue classes
 * share (sign-ups, paging, the goods as the lists show them).
 */
class Catalog {
	static final String SEARCH = "search.learning.example";

	static void register(Backend b) {
		b.on("GET", APP, "/v2730/category/first-all", c -> ok(b.table("categories")));
		b.on("GET", APP, "/v1170/category/first-all", c -> {
			// The micro-course screen: the categories that hold a micro course.
			List<JsonElement> list = new ArrayList<>();
			for (JsonElement category : b.table("categories")) {
				for (JsonObject goods : rows(b, "goods")) {
					if (num(goods, "is_wk") == 1 && str(goods, "category_id").equals(str(category.getAsJsonObject(), "id"))) {
						list.add(category);
						break;
					}
				}
			}
			return ok(page(list, 1, list.size()));
		});
		b.on("GET", APP, "/v3/tab/tab-list", c -> {
			JsonArray tabs = new JsonArray();
			for (JsonObject category : rows(b, "categories")) {
				if (str(category, "type").equals("1")) {
					JsonObject tab = new JsonObject();
					tab.addProperty("id", Integer.parseInt(str(category, "id")));
					tab.addProperty("name", str(category, "name"));
					tabs.add(tab);
				}
			}
			return ok(tabs);
		});
		b.on("GET", APP, "/v2730/assignment-index/index", c -> {
			JsonObject index = new JsonObject();
			JsonArray categories = new JsonArray();
			for (JsonObject category : rows(b, "categories")) {
				if (str(category, "type").equals("1")) {
					categories.add(category);
				}
			}
			index.add("category", categories);
			index.add("operation_mode", b.table("operationModes"));
			return ok(index);
		});
		b.on("GET", APP, "/v1170/goods/vip-ad", c -> {
			JsonObject user = b.find("users", "id", c.userId());
			return ok(b.find("vipAds", "for_vip", user != null && num(user, "vipTag") == 1 ? 1 : 0));
		});
		b.on("GET", APP, "/v2700/search-default-word/detail", c -> ok(b.find("searchDefaultWords", "status", 1)));
		b.on("POST", APP, "/v2700/goods/search", c -> {
			// first_cat_more_id (the category tab) narrows first_cat_id; "0" or nothing means all.
			String category = c.get("first_cat_more_id");
			if (category == null || category.isEmpty() || category.equals("0")) {
				category = c.get("first_cat_id");
			}
			// operation_mode 8 and 9 are the sort popup's price orders (low to high, high to low), not modes.
			String mode = c.get("operation_mode");
			boolean byPrice = "8".equals(mode) || "9".equals(mode);
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject goods : rows(b, "goods")) {
				if (matches(category, str(goods, "category_id")) && (byPrice || matches(mode, str(goods, "operation_mode")))) {
					found.add(goods);
				}
			}
			String order = !byPrice ? c.get("sort") : "8".equals(mode) ? "price_asc" : "price_desc";
			return ok(page(views(b, sort(b, found, order), c.userId()), c.getInt("page"), c.getInt("pagesize")));
		});
		b.on("POST", APP, "/v2700/goods/search-label", c -> {
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject goods : rows(b, "goods")) {
				if (labels(goods).contains(c.get("label")) && matches(c.get("operation_mode"), str(goods, "operation_mode"))) {
					found.add(goods);
				}
			}
			return ok(page(views(b, sort(b, found, c.get("sort")), c.userId()), c.getInt("page"), c.getInt("size")));
		});
		b.on("POST", APP, "/v1170/goods/search", c -> {
			// is_weike 1 keeps the micro courses only.
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject goods : rows(b, "goods")) {
				if (matches(c.get("first_cat_id"), str(goods, "category_id")) && (c.getInt("is_weike") == 0 || num(goods, "is_wk") == 1)) {
					found.add(goods);
				}
			}
			return ok(page(views(b, sort(b, found, c.get("sort")), c.userId()), c.getInt("page"), c.getInt("pagesize")));
		});
		b.on("POST", APP, "/v2730/goods/index-search", c -> ok(page(views(b, inMode(b, c), c.userId()), c.getInt("page"), c.getInt("pageSize"))));
		b.on("POST", APP, "/v2730/goods/index-search-training", c -> ok(page(views(b, inMode(b, c), c.userId()), c.getInt("page"), c.getInt("pageSize"))));
		b.on("POST", APP, "/v2730/goods/index-search-mini", c -> {
			// The micro courses of the mode, one group a category.
			JsonArray groups = new JsonArray();
			List<JsonObject> goodsInMode = inMode(b, c);
			for (JsonObject category : rows(b, "categories")) {
				List<JsonObject> found = new ArrayList<>();
				for (JsonObject goods : goodsInMode) {
					if (str(goods, "category_id").equals(str(category, "id"))) {
						found.add(goods);
					}
				}
				if (!found.isEmpty()) {
					JsonObject group = new JsonObject();
					group.addProperty("id", str(category, "id"));
					group.addProperty("title", str(category, "name"));
					group.addProperty("name", str(category, "name"));
					group.add("goods_list", views(b, found, c.userId()));
					groups.add(strings(group));
				}
			}
			return ok(groups);
		});
		b.on("POST", APP, "/v3/goods/list", c -> {
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject goods : rows(b, "goods")) {
				if (str(goods, "category_id").equals(c.get("tab_id"))) {
					found.add(goods);
				}
			}
			return ok(page(views(b, found, c.userId()), c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v4/goods/limited-time-list", c -> {
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject goods : rows(b, "goods")) {
				if (dbl(goods, "sales_amount") > 0) {
					found.add(goods);
				}
			}
			return ok(page(views(b, found, c.userId()), c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v2700/recommend/list", c -> {
			JsonArray list = new JsonArray();
			for (JsonObject goods : recommended(b, c.userId())) {
				JsonObject item = new JsonObject();
				item.addProperty("id", num(goods, "id"));
				item.addProperty("goods_id", num(goods, "id"));
				item.addProperty("course_id", num(goods, "course_id"));
				item.addProperty("img", str(goods, "cover"));
				item.addProperty("sign_up", "0");
				list.add(item);
			}
			return ok(list);
		});
		b.on("GET", APP, "/v1/recommend/recommend-goods", c -> {
			JsonArray list = new JsonArray();
			for (JsonObject goods : recommended(b, c.userId())) {
				JsonObject item = new JsonObject();
				item.add("goodsInfo", view(b, goods, c.userId()));
				list.add(item);
			}
			return ok(list);
		});
		b.on("GET", SEARCH, "/v2/search/keywords", c -> {
			// The hot words, the most searched first.
			List<JsonObject> words = rows(b, "searchKeywords");
			words.sort(Comparator.comparingInt((JsonObject w) -> -searches(b, str(w, "name"))).thenComparingInt(w -> num(w, "sort")));
			return ok(words);
		});
		b.on("GET", SEARCH, "/v2/search", c -> {
			String keyword = c.get("keyword") == null ? "" : c.get("keyword").trim().toLowerCase(Locale.ROOT);
			if (!keyword.isEmpty()) {
				JsonObject log = new JsonObject();
				log.addProperty("keyword", keyword);
				log.addProperty("time", now());
				b.table("searchLog").add(log);
			}
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject goods : rows(b, "goods")) {
				JsonObject teacher = b.find("teachers", "id", num(goods, "teacher_id"));
				JsonObject category = b.find("categories", "id", str(goods, "category_id"));
				String text = (str(goods, "name") + " " + str(goods, "sub_title") + " " + String.join(" ", labels(goods)) + " "
						+ (teacher == null ? "" : str(teacher, "name")) + " " + (category == null ? "" : str(category, "name"))).toLowerCase(Locale.ROOT);
				if (!keyword.isEmpty() && text.contains(keyword)) {
					found.add(goods);
				}
			}
			return ok(page(views(b, sort(b, found, "hot"), c.userId()), c.getInt("page"), c.getInt("size")));
		});
	}

	static int searches(Backend b, String word) {
		int count = 0;
		for (JsonObject log : rows(b, "searchLog")) {
			if (str(log, "keyword").equalsIgnoreCase(word)) {
				count++;
			}
		}
		return count;
	}

	/** The goods of the operation mode whose is_experience matches the request's. */
	static List<JsonObject> inMode(Backend b, Backend.Call c) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject goods : rows(b, "goods")) {
			if (matches(c.get("operation_mode"), str(goods, "operation_mode"))
					&& (c.get("is_experience") == null || str(goods, "is_experience").equals(c.get("is_experience")))) {
				found.add(goods);
			}
		}
		return sort(b, found, "new");
	}

	/** The goods the user has not signed up for, the most learned first. */
	static List<JsonObject> recommended(Backend b, int userId) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject goods : rows(b, "goods")) {
			if (signUp(b, userId, num(goods, "course_id")) == null) {
				found.add(goods);
			}
		}
		return sort(b, found, "hot");
	}

	/** A filter value that is empty, "0" or not a number lets everything through. */
	static boolean matches(String wanted, String value) {
		return wanted == null || !wanted.matches("[1-9]\\d*") || wanted.equals(value);
	}

	static List<JsonObject> sort(Backend b, List<JsonObject> goods, String order) {
		Comparator<JsonObject> by;
		if ("hot".equals(order)) {
			by = Comparator.comparingInt(g -> -learners(b, g));
		} else if ("price_desc".equals(order)) {
			by = Comparator.comparingDouble(g -> -dbl(g, "real_price"));
		} else if ("price_asc".equals(order)) {
			by = Comparator.comparingDouble(g -> dbl(g, "real_price"));
		} else {
			by = Comparator.comparing((JsonObject g) -> str(g, "create_time")).reversed();
		}
		List<JsonObject> sorted = new ArrayList<>(goods);
		sorted.sort(by);
		return sorted;
	}

	static JsonArray views(Backend b, List<JsonObject> goods, int userId) {
		JsonArray list = new JsonArray();
		for (JsonObject item : goods) {
			list.add(view(b, item, userId));
		}
		return list;
	}

	/**
	 * The goods as the lists read them (CourseItem, CourseCategory, Product, the home cards and the
	 * live goods share these names), with the user's sign-up and the number who learn it.
	 */
	static JsonObject view(Backend b, JsonObject goods, int userId) {
		JsonObject view = new JsonObject();
		int courseId = num(goods, "course_id");
		JsonObject user = b.find("users", "id", userId);
		view.addProperty("id", num(goods, "id"));
		view.addProperty("goods_id", num(goods, "id"));
		view.addProperty("goods_type_id", "1");
		view.addProperty("course_id", courseId);
		view.addProperty("first_cat_id", str(goods, "category_id"));
		view.addProperty("name", str(goods, "name"));
		view.addProperty("title", str(goods, "name"));
		view.addProperty("sub_title", str(goods, "sub_title"));
		view.addProperty("goods_cover", str(goods, "cover"));
		view.addProperty("pc_cover_img", str(goods, "cover"));
		view.addProperty("picture_vertical", str(goods, "cover"));
		view.addProperty("sort_id", num(goods, "id"));
		view.addProperty("create_time", str(goods, "create_time"));
		view.addProperty("sales_volume", String.valueOf(learners(b, goods)));
		view.addProperty("r_sales_volume", String.valueOf(learners(b, goods)));
		view.addProperty("operation_mode", str(goods, "operation_mode"));
		view.addProperty("modality_class", str(goods, "modality_class"));
		view.addProperty("sales_name", str(goods, "sales_name"));
		view.addProperty("sales_custom_name", str(goods, "sales_name"));
		view.addProperty("sales_id", dbl(goods, "sales_amount") > 0 ? String.valueOf(num(goods, "id")) : "");
		view.addProperty("sales_amount", dbl(goods, "sales_amount"));
		view.addProperty("real_price", dbl(goods, "real_price"));
		view.addProperty("vip_price", dbl(goods, "vip_price"));
		view.addProperty("is_vip", num(goods, "is_vip"));
		view.addProperty("is_wk", num(goods, "is_wk"));
		view.addProperty("user_is_vip", user != null && num(user, "vipTag") == 1 ? "1" : "0");
		view.addProperty("is_new_user", "0");
		view.addProperty("is_new_user_price", "0");
		view.addProperty("one_course", 1);
		view.addProperty("jump_type", "1");
		view.addProperty("jump_url", "https://m-mall.learning.example/pages/goods.html?id=" + num(goods, "id"));
		view.add("label", goods.has("label") ? goods.get("label") : new JsonArray());
		view.addProperty("signUp", signUp(b, userId, courseId) != null ? 1 : 0);
		JsonArray courseInfo = new JsonArray();
		JsonObject course = b.find("courses", "id", courseId);
		if (course != null) {
			JsonObject info = new JsonObject();
			info.addProperty("id", courseId);
			info.addProperty("name", str(course, "name"));
			courseInfo.add(info);
		}
		view.add("course_info", courseInfo);
		JsonObject teacher = b.find("teachers", "id", num(goods, "teacher_id"));
		if (teacher != null) {
			view.add("teacherinfo", teacher);
			view.addProperty("teacherName", str(teacher, "name"));
			view.addProperty("teacherCompany", str(teacher, "company"));
			view.addProperty("teacherTitle", str(teacher, "jobtitle"));
		}
		return view;
	}

	/** The goods' base number of learners plus everyone signed up here. */
	static int learners(Backend b, JsonObject goods) {
		int count = num(goods, "base_sales");
		for (JsonObject signUp : rows(b, "signUps")) {
			if (num(signUp, "course_id") == num(goods, "course_id")) {
				count++;
			}
		}
		return count;
	}

	/** The user's sign-up for the course (expired or not), or null: only the server's rows grant access. */
	static JsonObject signUp(Backend b, int userId, int courseId) {
		if (userId <= 0) {
			return null;
		}
		for (JsonObject row : rows(b, "signUps")) {
			if (num(row, "user_id") == userId && num(row, "course_id") == courseId) {
				return row;
			}
		}
		return null;
	}

	/** A sign-up in force now: started, and without an end or not yet ended. */
	static boolean valid(JsonObject signUp) {
		long now = now();
		return signUp != null && num(signUp, "start_time") <= now && (num(signUp, "end_time") == 0 || num(signUp, "end_time") > now);
	}

	static JsonObject goodsOfCourse(Backend b, int courseId) {
		return b.find("goods", "course_id", courseId);
	}

	static List<String> labels(JsonObject goods) {
		List<String> labels = new ArrayList<>();
		if (goods.has("label")) {
			for (JsonElement label : goods.getAsJsonArray("label")) {
				labels.add(label.getAsString());
			}
		}
		return labels;
	}

	/** One page of the list in the NewListData shape: list, totalCount, totalPage. */
	static JsonObject page(List<? extends JsonElement> items, int page, int size) {
		page = Math.max(page, 1);
		size = size <= 0 ? 10 : size;
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
			list.add(items.get(i));
		}
		JsonObject data = new JsonObject();
		data.add("list", list);
		data.addProperty("totalCount", items.size());
		data.addProperty("totalPage", (items.size() + size - 1) / size);
		return data;
	}

	static JsonObject page(JsonArray items, int page, int size) {
		List<JsonElement> list = new ArrayList<>();
		items.forEach(list::add);
		return page(list, page, size);
	}

	static List<JsonObject> rows(Backend b, String table) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement row : b.table(table)) {
			rows.add(row.getAsJsonObject());
		}
		return rows;
	}

	static String str(JsonObject row, String field) {
		JsonElement value = row == null ? null : row.get(field);
		return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	static int num(JsonObject row, String field) {
		try {
			return (int) Double.parseDouble(str(row, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double dbl(JsonObject row, String field) {
		try {
			return Double.parseDouble(str(row, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String time(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
	}

	static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
	}

	/**
	 * The data with its numbers as text, for the replies the app reads as untyped maps: Gson would
	 * read 106 there as 106.0, which the app's parseInt and its models' int fields refuse.
	 */
	static JsonElement strings(JsonElement data) {
		if (data == null || data.isJsonNull()) {
			return data;
		}
		if (data.isJsonArray()) {
			JsonArray out = new JsonArray();
			data.getAsJsonArray().forEach(item -> out.add(strings(item)));
			return out;
		}
		if (data.isJsonObject()) {
			JsonObject out = new JsonObject();
			data.getAsJsonObject().entrySet().forEach(entry -> out.add(entry.getKey(), strings(entry.getValue())));
			return out;
		}
		if (data.getAsJsonPrimitive().isNumber()) {
			double number = data.getAsDouble();
			return new JsonPrimitive(number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number));
		}
		return data;
	}

	static JsonObject needLogin() {
		return fail("401", "请先登录");
	}
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.Backend.OLD;
import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * The stand-in backend's old-api host: favourite topics (and classes), follows and fans, the
 * user's messages and their read state, the counts of unread comments and likes, the My tab's
 * counts (fans are new until the user lists them), the classes a user
 * joined, and the courses a user signed up for (read from the api-app's courses and signUps tables).
 * On this host the app reads the status: 1 ok, 0 refused.
 */
class Social {
	static final String API = "/app_service/api/";

	static void register(Backend b) {
		b.on("GET", OLD, API + "favorites/new/getFavoritesListPage/type/1/user_id/{user_id}/page/{page}/size/{size}", c -> {
			List<JsonObject> topics = new ArrayList<>();
			for (JsonObject favorite : favorites(b, c.getInt("user_id"), 1)) {
				topics.add(Community.topicView(b, b.find("topics", "id", favorite.get("objectId").getAsInt()), c.getInt("user_id")));
			}
			return ok(listData(page(topics, c.getInt("page"), c.getInt("size")), topics.size(), c));
		});
		b.on("GET", OLD, API + "favorites/new/getFavoritesListPage/type/2/user_id/{user_id}/page/{page}/size/{size}", c -> {
			List<JsonObject> classes = new ArrayList<>();
			for (JsonObject favorite : favorites(b, c.getInt("user_id"), 2)) {
				JsonObject course = classView(b.find("oldClasses", "id", favorite.get("objectId").getAsInt()));
				course.addProperty("is_favorites", 1);
				classes.add(course);
			}
			return ok(listData(page(classes, c.getInt("page"), c.getInt("size")), classes.size(), c));
		});
		b.on("GET", OLD, API + "favorites/new/addFavorites/user_id/{user_id}/subject_id/{topic_id}", c -> {
			int userId = c.getInt("user_id");
			if (b.find("users", "id", userId) == null || b.find("topics", "id", c.getInt("topic_id")) == null) {
				return fail("0", "参数不合法");
			}
			if (favorite(b, userId, 1, c.getInt("topic_id")) == null) {
				JsonObject favorite = new JsonObject();
				favorite.addProperty("userId", userId);
				favorite.addProperty("type", 1);
				favorite.addProperty("objectId", c.getInt("topic_id"));
				favorite.addProperty("createDate", System.currentTimeMillis());
				b.table("favorites").add(favorite);
			}
			return ok(null);
		});
		b.on("GET", OLD, API + "favorites/new/deleteFavorites/user_id/{user_id}/subject_id/{topic_id}", c -> {
			JsonObject favorite = favorite(b, c.getInt("user_id"), 1, c.getInt("topic_id"));
			if (favorite == null) {
				return fail("0", "未收藏");
			}
			b.table("favorites").remove(favorite);
			return ok(null);
		});
		b.on("GET", OLD, API + "my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}", c -> {
			int userId = c.getInt("user_id");
			int followId = c.getInt("follow_user_id");
			if (b.find("users", "id", userId) == null || b.find("users", "id", followId) == null || userId == followId) {
				return fail("0", "参数不合法");
			}
			if (follow(b, userId, followId) == null) {
				JsonObject follow = new JsonObject();
				follow.addProperty("userId", userId);
				follow.addProperty("focusId", followId);
				follow.addProperty("createDate", System.currentTimeMillis());
				b.table("follows").add(follow);
			}
			return ok(null);
		});
		b.on("GET", OLD, API + "my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}", c -> {
			JsonObject follow = follow(b, c.getInt("user_id"), c.getInt("follow_user_id"));
			if (follow == null) {
				return fail("0", "未关注");
			}
			b.table("follows").remove(follow);
			return ok(null);
		});
		b.on("GET", OLD, API + "my/new/getfocuslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}",
				c -> relation(b, c, "userId", "focusId"));
		b.on("GET", OLD, API + "my/new/getfanslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}",
				c -> relation(b, c, "focusId", "userId"));
		b.on("GET", OLD, API + "message/new/getmy/user_id/{user_id}", c -> {
			JsonArray messages = new JsonArray();
			for (JsonElement element : b.table("oldMessages")) {
				if (element.getAsJsonObject().get("userId").getAsInt() == c.getInt("user_id")) {
					messages.add(element);
				}
			}
			JsonObject data = new JsonObject();
			data.add("messagelist", messages);
			return ok(data);
		});
		b.on("GET", OLD, API + "message/new/read/id/{message_id}", c -> {
			JsonObject message = b.find("oldMessages", "id", c.getInt("message_id"));
			if (message == null) {
				return fail("0", "消息不存在");
			}
			message.addProperty("isread", 1);
			return ok(null);
		});
		b.on("GET", OLD, API + "my/new/statistics/user_id/{user_id}", c -> {
			int userId = c.getInt("user_id");
			JsonObject data = new JsonObject();
			data.addProperty("likeTotal", unread(b, "topicLikes", userId));
			data.addProperty("commentTotal", unread(b, "topicComments", userId));
			return ok(data);
		});
		b.on("GET", OLD, API + "my/new/getcountdata/user_id/{user_id}", c -> {
			int userId = c.getInt("user_id");
			int topics = 0;
			for (JsonElement topic : b.table("topics")) {
				topics += topic.getAsJsonObject().get("userId").getAsInt() == userId ? 1 : 0;
			}
			int newFans = 0;
			for (JsonElement follow : b.table("follows")) {
				JsonObject row = follow.getAsJsonObject();
				newFans += row.get("focusId").getAsInt() == userId && !row.has("seen") ? 1 : 0;
			}
			JsonObject data = new JsonObject();
			data.addProperty("favorites", favorites(b, userId, 1).size());
			data.addProperty("focus", count(b, "userId", userId));
			data.addProperty("fans", count(b, "focusId", userId));
			data.addProperty("newfans", newFans);
			data.addProperty("article", topics);
			data.addProperty("learn_class", joined(b, userId).size());
			return ok(data);
		});
		b.on("GET", OLD, API + "my/new/getmyclasslist/user_id/{user_id}/page/{page}/size/{size}", c -> {
			List<JsonObject> classes = new ArrayList<>();
			int learnt = 0;
			for (JsonObject course : joined(b, c.getInt("user_id"))) {
				classes.add(classView(course));
				learnt += course.get("valid_time").getAsInt();
			}
			JsonObject data = listData(page(classes, c.getInt("page"), c.getInt("size")), classes.size(), c);
			data.addProperty("valid_time", learnt);
			return ok(data);
		});
		b.on("GET", OLD, API + "index/new/myAssignmentList/user_id/{user_id}/page/{page}/size/{size}", c -> {
			List<JsonObject> tasks = new ArrayList<>();
			for (JsonElement signUp : b.table("signUps")) {
				JsonObject course = b.find("courses", "id", signUp.getAsJsonObject().get("course_id").getAsInt());
				if (signUp.getAsJsonObject().get("user_id").getAsInt() == c.getInt("user_id") && course != null) {
					JsonObject task = new JsonObject();
					task.add("assignment_id", course.get("id"));
					task.add("course_id", course.get("id"));
					task.add("assignment_name", course.get("name"));
					task.add("picture", course.get("cover"));
					task.add("startTime", course.get("start_time"));
					task.add("end_time", signUp.getAsJsonObject().get("end_time"));
					task.addProperty("generalPercentage", Learning.completion(b, c.getInt("user_id"), course));
					tasks.add(task);
				}
			}
			return ok(listData(page(tasks, c.getInt("page"), c.getInt("size")), tasks.size(), c));
		});
	}

	/** The users the looked-at user follows (or who follow them), each marked if the asking user follows them. */
	static Object relation(Backend b, Backend.Call c, String from, String to) {
		List<JsonObject> users = new ArrayList<>();
		for (JsonElement element : b.table("follows")) {
			JsonObject follow = element.getAsJsonObject();
			JsonObject user = b.find("users", "id", follow.get(to).getAsInt());
			if (follow.get(from).getAsInt() == c.getInt("look_user_id") && user != null) {
				if (to.equals("userId") && c.getInt("look_user_id") == c.getInt("user_id")) {
					follow.addProperty("seen", true);
				}
				JsonObject out = Community.author(b, new JsonObject(), user.get("id").getAsInt());
				int id = user.get("id").getAsInt();
				boolean followed = follow(b, c.getInt("user_id"), id) != null;
				out.addProperty("userId", id);
				out.addProperty("userId1", Backend.encryptId(id));
				out.add("username", user.get("userName"));
				out.add("introduction", user.get("introduction"));
				out.add("city", user.get("city"));
				out.add("workYears", user.get("workYears"));
				out.add("vipTag", user.get("vipTag"));
				out.add("isteacher", user.get("teacherTag"));
				out.addProperty("is_focus", followed);
				out.addProperty("isFocus", followed ? 1 : 0);
				out.addProperty("focus_count", count(b, "userId", id));
				out.addProperty("fans_count", count(b, "focusId", id));
				users.add(0, out);
			}
		}
		return ok(listData(page(users, c.getInt("page"), c.getInt("size")), users.size(), c));
	}

	static List<JsonObject> favorites(Backend b, int userId, int type) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement element : b.table("favorites")) {
			JsonObject favorite = element.getAsJsonObject();
			if (favorite.get("userId").getAsInt() == userId && favorite.get("type").getAsInt() == type) {
				list.add(0, favorite);
			}
		}
		return list;
	}

	static JsonObject favorite(Backend b, int userId, int type, int objectId) {
		for (JsonObject favorite : favorites(b, userId, type)) {
			if (favorite.get("objectId").getAsInt() == objectId) {
				return favorite;
			}
		}
		return null;
	}

	static JsonObject follow(Backend b, int userId, int followId) {
		for (JsonElement element : b.table("follows")) {
			JsonObject follow = element.getAsJsonObject();
			if (follow.get("userId").getAsInt() == userId && follow.get("focusId").getAsInt() == followId) {
				return follow;
			}
		}
		return null;
	}

	static int count(Backend b, String field, int userId) {
		int count = 0;
		for (JsonElement follow : b.table("follows")) {
			count += follow.getAsJsonObject().get(field).getAsInt() == userId ? 1 : 0;
		}
		return count;
	}

	/** The comments or likes for the user from others that the user has not listed yet. */
	static int unread(Backend b, String table, int userId) {
		int count = 0;
		for (JsonElement element : b.table(table)) {
			JsonObject row = element.getAsJsonObject();
			if (row.get("parentUserId").getAsInt() == userId && row.get("userId").getAsInt() != userId
					&& !row.get("read").getAsBoolean()) {
				count++;
			}
		}
		return count;
	}

	/** The classes whose members include the user. */
	static List<JsonObject> joined(Backend b, int userId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement element : b.table("oldClasses")) {
			for (JsonElement member : element.getAsJsonObject().getAsJsonArray("members")) {
				if (member.getAsInt() == userId) {
					list.add(element.getAsJsonObject());
				}
			}
		}
		return list;
	}

	static JsonObject classView(JsonObject course) {
		JsonObject out = course.deepCopy();
		out.remove("members");
		out.add("class_id", course.get("id"));
		out.addProperty("appoint_count", course.getAsJsonArray("members").size());
		return out;
	}

	/** The rows of one page (pages count from 1). */
	static <T> List<T> page(List<T> rows, int page, int size) {
		page = Math.max(page, 1);
		size = size > 0 ? size : 10;
		int from = Math.min((page - 1) * size, rows.size());
		return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
	}

	static JsonObject listData(List<JsonObject> rows, int total, Backend.Call c) {
		JsonArray content = new JsonArray();
		for (JsonObject row : rows) {
			content.add(row);
		}
		return listData(content, total, c);
	}

	/** A page as the app reads it (ListData): page, size, totalPage and the rows under content. */
	static JsonObject listData(JsonArray content, int total, Backend.Call c) {
		int size = c.getInt("size") > 0 ? c.getInt("size") : 10;
		JsonObject data = new JsonObject();
		data.addProperty("page", Math.max(c.getInt("page"), 1));
		data.addProperty("size", size);
		data.addProperty("totalPage", (total + size - 1) / size);
		data.add("content", content);
		return data;
	}
}

/*
 * Registers community routes on a Backend that read and change the topics, topicComments and
 * topicLikes tables in place. A comment with rootId 0 is top-level, and a new reply takes the root
 * of the comment it answers through root. Because of that, replies can gather a whole thread with
 * one rootId match, and deleting a comment removes its thread and the comment likes with it.
 * commentView and topicView build replies from copies of the rows, adding author fields and counts
 * taken from the tables at call time. Viewing a topic raises its stored viewCount, and listing
 * comments or likes addressed to a user sets read on the listed stored rows.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Backend.COMMUNITY;
import static standin.Backend.OLD;
import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * The stand-in backend's community host: topics, their comments and replies (a reply belongs to
 * the thread of the top-level comment it answers), likes of topics and comments, comments to a
 * user and likes a user received (both unread until listed). On this host the app reads the
 * status: 1 ok, 0 refused.
 */
class Community {
	static final String API = "/app_service/api/";
	static final String ALL_COMMENTS = API + "v2/comment/get/{topic_id}/{user_id}/all/comment/{order_by}/order/page/{page}/size/{size}";
	static final Pattern IMAGE = Pattern.compile("<img[^>]*src=['\"]([^'\"]+)['\"][^>]*>(</img>)?");

	static void register(Backend b) {
		b.on("GET", COMMUNITY, API + "v2/subject/get/{topic_id}/{user_id}", c -> {
			JsonObject topic = b.find("topics", "id", c.getInt("topic_id"));
			if (topic == null) {
				return fail("0", "话题不存在");
			}
			topic.addProperty("viewCount", topic.get("viewCount").getAsInt() + 1);
			return ok(topicView(b, topic, c.getInt("user_id")));
		});
		b.on("GET", COMMUNITY, API + "v2/comment/get/{topic_id}/my/{user_id}/comment/page/{page}/size/{size}", c -> {
			List<JsonObject> mine = new ArrayList<>();
			for (JsonObject comment : comments(b, c.getInt("topic_id"))) {
				if (comment.get("userId").getAsInt() == c.getInt("user_id")) {
					mine.add(comment);
				}
			}
			return ok(commentList(b, mine, c));
		});
		for (String host : new String[] {COMMUNITY, OLD}) {
			b.on("GET", host, ALL_COMMENTS, c -> {
				List<JsonObject> all = comments(b, c.getInt("topic_id"));
				if ("like".equals(c.get("order_by"))) {
					all.sort(Comparator.comparingInt((JsonObject comment) -> likeCount(b, 2, comment)).reversed());
				}
				return ok(commentList(b, all, c));
			});
		}
		b.on("GET", COMMUNITY, API + "comment/get/comment/{comment_id}/child/{last_reply_date}/page/{page}/size/{size}", c -> {
			JsonObject comment = b.find("topicComments", "id", c.getInt("comment_id"));
			if (comment == null) {
				return fail("0", "评论不存在");
			}
			long after = Long.parseLong(c.get("last_reply_date"));
			List<JsonObject> replies = new ArrayList<>();
			for (JsonObject reply : replies(b, comment)) {
				if (reply.get("createDate").getAsLong() > after) {
					replies.add(reply);
				}
			}
			JsonObject item = new JsonObject();
			item.add("parent", commentView(b, comment, 0));
			item.add("content", views(b, Social.page(replies, c.getInt("page"), c.getInt("size")), 0));
			return ok(item);
		});
		b.on("GET", COMMUNITY, API + "comment/get/at/{user_id}/comment/0/page/{page}/size/{size}", c -> {
			int userId = c.getInt("user_id");
			List<JsonObject> toMe = new ArrayList<>();
			for (JsonElement element : b.table("topicComments")) {
				JsonObject comment = element.getAsJsonObject();
				if (comment.get("parentUserId").getAsInt() == userId && comment.get("userId").getAsInt() != userId) {
					toMe.add(0, comment);
				}
			}
			JsonArray items = new JsonArray();
			for (JsonObject comment : Social.page(toMe, c.getInt("page"), c.getInt("size"))) {
				comment.addProperty("read", true);
				JsonObject item = new JsonObject();
				JsonObject parent = b.find("topicComments", "id", comment.get("parentId").getAsInt());
				if (parent != null) {
					item.add("comment", commentView(b, parent, userId));
				}
				item.add("subject", topicView(b, b.find("topics", "id", comment.get("subjectId").getAsInt()), userId));
				item.add("reply", commentView(b, comment, userId));
				items.add(item);
			}
			return ok(Social.listData(items, toMe.size(), c));
		});
		b.on("GET", COMMUNITY, API + "like/get/my/{user_id}/page/{page}/size/{size}", c -> {
			int userId = c.getInt("user_id");
			List<JsonObject> toMe = new ArrayList<>();
			for (JsonElement element : b.table("topicLikes")) {
				JsonObject like = element.getAsJsonObject();
				if (like.get("parentUserId").getAsInt() == userId && like.get("userId").getAsInt() != userId) {
					toMe.add(0, like);
				}
			}
			JsonArray items = new JsonArray();
			for (JsonObject like : Social.page(toMe, c.getInt("page"), c.getInt("size"))) {
				like.addProperty("read", true);
				JsonObject item = author(b, like.deepCopy(), like.get("userId").getAsInt());
				JsonObject user = b.find("users", "id", like.get("userId").getAsInt());
				item.addProperty("isteacher", user == null ? 0 : user.get("teacherTag").getAsInt());
				item.add("subject", b.find("topics", "id", like.get("subjectId").getAsInt()).get("subject"));
				JsonObject comment = like.get("objectType").getAsInt() == 2 ? b.find("topicComments", "id", like.get("objectId").getAsInt()) : null;
				if (comment != null) {
					item.add("reply", commentView(b, comment, userId).get("commentContent"));
				}
				items.add(item);
			}
			return ok(Social.listData(items, toMe.size(), c));
		});
		b.on("GET", COMMUNITY, API + "my_homework/comment/get/{user_id}/page/{page}/size/{size}", c -> {
			List<JsonObject> mine = new ArrayList<>();
			for (JsonElement element : b.table("topicComments")) {
				if (element.getAsJsonObject().get("userId").getAsInt() == c.getInt("user_id")) {
					mine.add(0, element.getAsJsonObject());
				}
			}
			return ok(Social.listData(views(b, Social.page(mine, c.getInt("page"), c.getInt("size")), c.getInt("user_id")), mine.size(), c));
		});
		b.on("POST", COMMUNITY, API + "like/create", c -> {
			int type = c.getInt("objectType");
			int userId = c.getInt("userId");
			JsonObject object = b.find(type == 1 ? "topics" : "topicComments", "id", c.getInt("objectId"));
			if (b.find("users", "id", userId) == null || object == null || (type != 1 && type != 2)) {
				return fail("0", "参数不合法");
			}
			if (like(b, type, object.get("id").getAsInt(), userId) != null) {
				return fail("0", "已经赞过了");
			}
			JsonObject like = new JsonObject();
			like.addProperty("id", b.nextId("topicLikes"));
			like.addProperty("objectType", type);
			like.add("objectId", object.get("id"));
			like.add("subjectId", object.get(type == 1 ? "id" : "subjectId"));
			like.add("communityId", object.get("communityId"));
			like.addProperty("userId", userId);
			like.add("parentUserId", object.get("userId"));
			like.addProperty("createDate", System.currentTimeMillis());
			like.addProperty("read", false);
			b.table("topicLikes").add(like);
			return ok(null);
		});
		b.on("DELETE", COMMUNITY, API + "like/delete/{type}/{id}/{user_id}", c -> {
			JsonObject like = like(b, c.getInt("type"), c.getInt("id"), c.getInt("user_id"));
			if (like == null) {
				return fail("0", "还没有赞过");
			}
			b.table("topicLikes").remove(like);
			return ok(null);
		});
		b.on("POST", COMMUNITY, API + "comment/create", c -> {
			int userId = c.getInt("userId");
			JsonObject topic = b.find("topics", "id", c.getInt("subjectId"));
			String content = c.get("commentContent");
			if (b.find("users", "id", userId) == null || topic == null || content == null || content.trim().isEmpty()) {
				return fail("0", "参数不合法");
			}
			JsonObject parent = c.getInt("parentId") > 0 ? b.find("topicComments", "id", c.getInt("parentId")) : null;
			if (c.getInt("parentId") > 0 && (parent == null || !parent.get("subjectId").equals(topic.get("id")))) {
				return fail("0", "回复的评论不存在");
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("id", b.nextId("topicComments"));
			comment.add("subjectId", topic.get("id"));
			comment.add("communityId", topic.get("communityId"));
			comment.addProperty("userId", userId);
			comment.addProperty("parentId", parent == null ? 0 : parent.get("id").getAsInt());
			comment.addProperty("rootId", parent == null ? 0 : root(parent));
			comment.add("parentUserId", (parent == null ? topic : parent).get("userId"));
			comment.addProperty("commentContent", content.trim());
			comment.addProperty("commentType", parent == null ? 1 : 2);
			comment.addProperty("createDate", System.currentTimeMillis());
			comment.addProperty("read", false);
			b.table("topicComments").add(comment);
			return ok(commentView(b, comment, userId));
		});
		b.on("GET", COMMUNITY, API + "comment/delete/{comment_id}", c -> {
			JsonObject comment = b.find("topicComments", "id", c.getInt("comment_id"));
			if (comment == null) {
				return fail("0", "评论不存在");
			}
			if (c.userId() != 0 && c.userId() != comment.get("userId").getAsInt()) {
				return fail("0", "只能删除自己的评论");
			}
			List<JsonObject> gone = replies(b, comment);
			gone.add(comment);
			for (JsonObject removed : gone) {
				b.table("topicComments").remove(removed);
				for (JsonElement like : b.table("topicLikes").deepCopy()) {
					if (like.getAsJsonObject().get("objectType").getAsInt() == 2 && like.getAsJsonObject().get("objectId").equals(removed.get("id"))) {
						b.table("topicLikes").remove(like);
					}
				}
			}
			return ok(null);
		});
	}

	/** The top-level comments of the topic, newest first. */
	static List<JsonObject> comments(Backend b, int topicId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement element : b.table("topicComments")) {
			JsonObject comment = element.getAsJsonObject();
			if (comment.get("subjectId").getAsInt() == topicId && comment.get("rootId").getAsInt() == 0) {
				list.add(0, comment);
			}
		}
		return list;
	}

	/** The replies in the comment's thread, oldest first. */
	static List<JsonObject> replies(Backend b, JsonObject comment) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement element : b.table("topicComments")) {
			if (element.getAsJsonObject().get("rootId").getAsInt() == comment.get("id").getAsInt()) {
				list.add(element.getAsJsonObject());
			}
		}
		return list;
	}

	static int root(JsonObject comment) {
		int root = comment.get("rootId").getAsInt();
		return root > 0 ? root : comment.get("id").getAsInt();
	}

	/** The page of top-level comments, each with its first replies (TopicCommentListData). */
	static JsonObject commentList(Backend b, List<JsonObject> comments, Backend.Call c) {
		JsonArray items = new JsonArray();
		for (JsonObject comment : Social.page(comments, c.getInt("page"), c.getInt("size"))) {
			JsonObject item = new JsonObject();
			item.add("parent", commentView(b, comment, c.getInt("user_id")));
			List<JsonObject> replies = replies(b, comment);
			item.add("child", views(b, replies.subList(0, Math.min(5, replies.size())), c.getInt("user_id")));
			items.add(item);
		}
		JsonObject data = new JsonObject();
		data.add("resultList", items);
		data.addProperty("resultSize", comments.size());
		return data;
	}

	static JsonArray views(Backend b, List<JsonObject> comments, int viewer) {
		JsonArray list = new JsonArray();
		for (JsonObject comment : comments) {
			list.add(commentView(b, comment, viewer));
		}
		return list;
	}

	/** A comment as the app reads it (TopicComment), with its author and counts as they are now. */
	static JsonObject commentView(Backend b, JsonObject comment, int viewer) {
		JsonObject out = author(b, comment.deepCopy(), comment.get("userId").getAsInt());
		JsonObject topic = b.find("topics", "id", comment.get("subjectId").getAsInt());
		out.add("subject", topic.get("subject"));
		JsonObject parentUser = b.find("users", "id", comment.get("parentUserId").getAsInt());
		if (parentUser != null && parentUser.has("nickName")) {
			out.add("parentUser", parentUser.get("nickName"));
		}
		out.addProperty("likeCount", likeCount(b, 2, comment));
		out.addProperty("commentCount", comment.get("rootId").getAsInt() == 0 ? replies(b, comment).size() : 0);
		out.addProperty("liked", like(b, 2, comment.get("id").getAsInt(), viewer) != null);
		String content = comment.get("commentContent").getAsString();
		Matcher image = IMAGE.matcher(content);
		JsonArray parts = new JsonArray();
		while (image.find()) {
			JsonObject part = new JsonObject();
			part.addProperty("type", 1);
			part.addProperty("text", image.group(1));
			parts.add(part);
		}
		if (parts.size() > 0) {
			JsonObject text = new JsonObject();
			text.addProperty("type", 0);
			text.addProperty("text", IMAGE.matcher(content).replaceAll("").trim());
			JsonArray all = new JsonArray();
			all.add(text);
			all.addAll(parts);
			out.add("comment_json", all);
			out.add("commentContent", text.get("text"));
		}
		return out;
	}

	/** A topic as the app reads it (Topic), seen by the viewer (0: a guest). */
	static JsonObject topicView(Backend b, JsonObject topic, int viewer) {
		int id = topic.get("id").getAsInt();
		int authorId = topic.get("userId").getAsInt();
		JsonObject out = author(b, topic.deepCopy(), authorId);
		out.addProperty("isFavorite", Social.favorite(b, viewer, 1, id) != null ? 1 : 3);
		out.addProperty("isWatchTeacher", Social.follow(b, viewer, authorId) != null ? 1 : 0);
		int comments = 0;
		for (JsonElement comment : b.table("topicComments")) {
			comments += comment.getAsJsonObject().get("subjectId").getAsInt() == id ? 1 : 0;
		}
		out.addProperty("childCount", comments);
		JsonArray likers = new JsonArray();
		for (JsonElement element : b.table("topicLikes")) {
			JsonObject like = element.getAsJsonObject();
			JsonObject user = b.find("users", "id", like.get("userId").getAsInt());
			if (like.get("objectType").getAsInt() == 1 && like.get("objectId").getAsInt() == id && user != null) {
				JsonObject liker = new JsonObject();
				liker.add("id", user.get("id"));
				liker.addProperty("userId", Backend.encryptId(user.get("id").getAsInt()));
				liker.add("nickName", user.get("nickName"));
				liker.add("avatar", user.get("avatar"));
				likers.add(liker);
			}
		}
		out.addProperty("likeCount", likers.size());
		out.add("likeList", likers);
		out.addProperty("liked", like(b, 1, id, viewer) != null);
		return out;
	}

	/** Adds the author's nickname, company, job and avatar under the keys the app reads. */
	static JsonObject author(Backend b, JsonObject out, int userId) {
		JsonObject user = b.find("users", "id", userId);
		if (user != null) {
			out.add("nickname", user.get("nickName"));
			out.add("company", user.get("company"));
			out.add("jobtitle", user.get("jobTitle"));
			out.add("avatar", user.get("avatar"));
		}
		return out;
	}

	static JsonObject like(Backend b, int type, int objectId, int userId) {
		for (JsonElement element : b.table("topicLikes")) {
			JsonObject like = element.getAsJsonObject();
			if (like.get("objectType").getAsInt() == type && like.get("objectId").getAsInt() == objectId
					&& like.get("userId").getAsInt() == userId) {
				return like;
			}
		}
		return null;
	}

	static int likeCount(Backend b, int type, JsonObject object) {
		int count = 0;
		for (JsonElement element : b.table("topicLikes")) {
			JsonObject like = element.getAsJsonObject();
			if (like.get("objectType").getAsInt() == type && like.get("objectId").equals(object.get("id"))) {
				count++;
			}
		}
		return count;
	}
}

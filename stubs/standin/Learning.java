package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static standin.Backend.APP;
import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Catalog.day;
import static standin.Catalog.needLogin;
import static standin.Catalog.now;
import static standin.Catalog.num;
import static standin.Catalog.page;
import static standin.Catalog.rows;
import static standin.Catalog.signUp;
import static standin.Catalog.str;
import static standin.Catalog.time;
import static standin.Catalog.valid;

/**
 * The stand-in backend's learning endpoints on the api-app host: a course's catalogue and chapters
 * (given only to users signed up for it, but for its free trial chapters), its materials, the study
 * time the player reports and the progress and statistics made from it, my courses, certificates,
 * the class address book, cards, and the course media under /files/.
 */
class Learning {
	static void register(Backend b) {
		Backend.Handler chapterInfo = c -> {
			JsonObject course = b.find("courses", "id", c.getInt("id"));
			return course == null ? fail("404", "课程不存在") : ok(catalog(b, c.userId(), course));
		};
		b.on("GET", APP, "/v2100/assignment/chapterinfo", chapterInfo);
		b.on("GET", APP, "/v2/assignment/chapterinfo", chapterInfo);
		b.on("POST", APP, "/v3/assignment/chapter", c -> {
			JsonObject[] found = chapter(b, c.getInt("chapterId"));
			if (found == null) {
				return fail("404", "章节不存在");
			}
			JsonObject signUp = signUp(b, c.userId(), num(found[0], "id"));
			boolean trial = str(found[1], "is_audition").equals("1");
			if (signUp == null && !trial) {
				return fail("8", "您没有观看该课程的权限！");
			}
			JsonObject info = chapterView(b, c.userId(), found, valid(signUp) || trial);
			// A free trial chapter is open to anyone; an expired sign-up asks for renewal.
			info.addProperty("signUp", signUp == null ? 0 : 1);
			info.addProperty("course_auth", signUp == null || valid(signUp) ? 1 : 3);
			info.addProperty("authorization_listen", signUp == null ? 1 : 0);
			info.addProperty("renewal_url", str(found[0], "renewal_url"));
			return ok(info);
		});
		b.on("POST", APP, "/v3/assignment/chapter-no-login", c -> {
			JsonObject[] found = chapter(b, c.getInt("chapterId"));
			if (found == null) {
				return fail("404", "章节不存在");
			}
			if (!str(found[1], "is_audition").equals("1")) {
				return fail("8", "该章节不支持试听");
			}
			JsonObject info = chapterView(b, 0, found, true);
			info.addProperty("signUp", 1);
			info.addProperty("course_auth", 1);
			info.addProperty("authorization_listen", 1);
			return ok(info);
		});
		b.on("POST", APP, "/v3/assignment/my-ranking", c -> {
			JsonObject course = b.find("courses", "id", c.getInt("id"));
			if (course == null) {
				return fail("404", "课程不存在");
			}
			JsonObject teacher = b.find("teachers", "id", num(course, "teacher_id"));
			JsonObject data = new JsonObject();
			data.addProperty("generalPercentage", String.valueOf(completion(b, c.userId(), course)));
			data.addProperty("studyCounts", String.valueOf(students(b, num(course, "id")).size()));
			data.addProperty("teacherAvatar", str(teacher, "avatar"));
			data.addProperty("hasPackage", "0");
			return ok(data);
		});
		b.on("POST", APP, "/v2100/hall/list", c -> {
			// The enter-school page shows once, the first time a signed-up user opens the course.
			JsonObject course = b.find("courses", "id", c.getInt("course_id"));
			int userId = c.userId();
			int show = 0;
			if (course != null && num(course, "has_hall") == 1 && valid(signUp(b, userId, num(course, "id"))) && hallShown(b, userId, num(course, "id")) == null) {
				JsonObject shown = new JsonObject();
				shown.addProperty("user_id", userId);
				shown.addProperty("course_id", num(course, "id"));
				b.table("hallsShown").add(shown);
				show = 1;
			}
			JsonObject data = new JsonObject();
			data.addProperty("hasShowHall", show);
			return ok(data);
		});
		b.on("GET", APP, "/v2700/assignment/assignment-material", c -> {
			// For the signed-up, also where the sign-up has expired (the chapter answer asks them to renew), and for trial chapters.
			JsonObject[] found = chapter(b, c.getInt("chapterId"));
			if (found == null || signUp(b, c.userId(), num(found[0], "id")) == null && !str(found[1], "is_audition").equals("1")) {
				return fail("8", "您没有观看该课程的权限！");
			}
			return ok(material(b, found));
		});
		b.on("GET", APP, "/v2100/assignment/jobs", c -> courseList(b, c, chapter -> {
			if (str(chapter, "job_url").isEmpty()) {
				return null;
			}
			JsonObject job = comments(b, num(chapter, "job_url"));
			job.addProperty("id", str(chapter, "job_url"));
			job.addProperty("subject", str(chapter, "name"));
			job.addProperty("job_url", str(chapter, "job_url"));
			job.addProperty("job_endtime", "");
			return job;
		}));
		b.on("GET", APP, "/v2100/assignment/get-subject-desc-list", c -> courseList(b, c, chapter -> {
			if (str(chapter, "subject_desc").isEmpty()) {
				return null;
			}
			JsonObject desc = new JsonObject();
			desc.addProperty("subject_id", str(chapter, "id"));
			desc.addProperty("name", str(chapter, "name"));
			desc.addProperty("subject_desc", str(chapter, "subject_desc"));
			return desc;
		}));
		b.on("GET", APP, "/v2100/assignment/get-ppt-images-list", c -> courseList(b, c, chapter -> images(chapter, "ppt_images")));
		b.on("GET", APP, "/v2100/assignment/get-teacher-slogan-list", c -> courseList(b, c, chapter -> images(chapter, "teacher_slogan")));
		b.on("POST", APP, "/v1/assignment/assignment-study-time", c -> study(b, c.body));
		b.on("POST", APP, "/v1/assignment/assignment-study-times", c -> {
			// The records the app kept while offline; those that can never count are dropped.
			int counted = 0;
			for (JsonElement record : new JsonParser().parse(new String(c.bytes, StandardCharsets.UTF_8)).getAsJsonArray()) {
				if (study(b, record.getAsJsonObject()).get("success").getAsBoolean()) {
					counted++;
				}
			}
			return ok(counted);
		});
		b.on("GET", APP, "/v1/census/chapter", c -> {
			// Opening a chapter counts a view of it, and reads an article or link chapter.
			JsonObject[] found = chapter(b, c.getInt("chapterId"));
			if (found == null || !mayWatch(b, c.userId(), found)) {
				return fail("8", "您没有观看该课程的权限！");
			}
			JsonObject view = new JsonObject();
			view.addProperty("user_id", c.userId());
			view.addProperty("chapter_id", num(found[1], "id"));
			view.addProperty("time", now());
			b.table("chapterViews").add(view);
			if (c.userId() > 0) {
				record(b, c.userId(), found);
			}
			return ok(null);
		});
		b.on("POST", APP, "/v2/chapter-click-log/add", c -> {
			JsonObject log = new JsonObject();
			log.addProperty("user_id", c.userId());
			log.addProperty("assignment_id", c.getInt("assignmentId"));
			log.addProperty("chapter_id", c.getInt("chapterId"));
			log.addProperty("type", c.get("type"));
			log.addProperty("time", now());
			b.table("chapterClickLog").add(log);
			return ok(null);
		});
		b.on("GET", APP, "/v1/census/open-app", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			String today = day(now());
			for (JsonObject open : rows(b, "appOpens")) {
				if (num(open, "user_id") == c.userId() && str(open, "date").equals(today)) {
					return ok(null);
				}
			}
			JsonObject open = new JsonObject();
			open.addProperty("user_id", c.userId());
			open.addProperty("date", today);
			b.table("appOpens").add(open);
			return ok(null);
		});
		b.on("GET", APP, "/v1/census/my-study-info", c -> c.userId() <= 0 ? needLogin() : ok(studyInfo(b, c.userId())));
		b.on("POST", APP, "/v2700/my-course/list", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			// Type 1: the courses being learnt (the last studied first); type 2: every course bought.
			boolean studying = c.getInt("type") == 1;
			List<JsonObject> signUps = myCourses(b, c.userId(), studying);
			JsonObject data = new JsonObject();
			List<JsonObject> pageRows = new ArrayList<>();
			int size = c.getInt("pageSize") <= 0 ? 10 : c.getInt("pageSize");
			for (int i = (Math.max(c.getInt("page"), 1) - 1) * size; i < Math.min(signUps.size(), Math.max(c.getInt("page"), 1) * size); i++) {
				pageRows.add(signUps.get(i));
			}
			Map<String, JsonArray> groups = new LinkedHashMap<>();
			for (JsonObject signUp : pageRows) {
				long date = studying ? Math.max(lastStudy(b, c.userId(), num(signUp, "course_id")), num(signUp, "start_time")) : num(signUp, "start_time");
				groups.computeIfAbsent(day(date), d -> new JsonArray()).add(studyItem(b, c.userId(), signUp));
			}
			JsonArray list = new JsonArray();
			for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
				JsonObject item = new JsonObject();
				item.addProperty("date", group.getKey());
				item.add("course_list", group.getValue());
				list.add(item);
			}
			data.add("list", list);
			data.addProperty("totalCount", signUps.size());
			data.addProperty("totalPage", (signUps.size() + size - 1) / size);
			return ok(data);
		});
		b.on("POST", APP, "/v2100/my-course/list", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject signUp : myCourses(b, c.userId(), c.getInt("type") == 1)) {
				JsonObject course = b.find("courses", "id", num(signUp, "course_id"));
				JsonObject item = new JsonObject();
				item.addProperty("course_id", num(course, "id"));
				item.addProperty("name", str(course, "name"));
				item.addProperty("type", 1);
				item.addProperty("cover", str(course, "cover"));
				item.addProperty("surplusDays", num(signUp, "end_time") == 0 ? 0 : (int) Math.max(0, (num(signUp, "end_time") - now()) / 86400));
				item.addProperty("totalChapters", chapters(course).size());
				item.addProperty("totalUnlockChapters", chapters(course).size());
				item.addProperty("isCourseBegins", num(course, "start_time") <= now() ? 1 : 0);
				item.addProperty("completionRate", completion(b, c.userId(), course));
				item.addProperty("url", str(course, "live_url"));
				item.addProperty("renewal_url", valid(signUp) ? "" : str(course, "renewal_url"));
				item.addProperty("startTime", num(course, "start_time"));
				list.add(item);
			}
			return ok(page(list, c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v1170/user-study-history/get-list", c -> {
			if (c.userId() <= 0) {
				return needLogin();
			}
			List<JsonObject> history = new ArrayList<>();
			for (JsonObject course : rows(b, "courses")) {
				JsonObject last = null;
				for (JsonObject record : rows(b, "studyRecords")) {
					if (num(record, "user_id") == c.userId() && num(record, "course_id") == num(course, "id")
							&& (last == null || num(record, "last_play_time") > num(last, "last_play_time"))) {
						last = record;
					}
				}
				if (last != null) {
					JsonObject[] found = chapter(b, num(last, "chapter_id"));
					JsonObject signUp = signUp(b, c.userId(), num(course, "id"));
					JsonObject item = new JsonObject();
					item.addProperty("name", str(course, "name"));
					item.addProperty("cover", str(course, "cover"));
					item.addProperty("chapter_name", str(found[1], "name"));
					item.addProperty("chapter_type", str(found[1], "type").equals("2") ? 2 : 1);
					item.addProperty("video_time", num(found[1], "video_time"));
					item.addProperty("percentage", percent(found[1], last));
					item.addProperty("last_play_chapter_id", str(found[1], "id"));
					item.addProperty("course_id", str(course, "id"));
					item.addProperty("is_listen", signUp == null ? 1 : 0);
					item.addProperty("last_play_time", num(last, "last_play_time"));
					item.addProperty("renewal_url", signUp != null && !valid(signUp) ? str(course, "renewal_url") : "");
					history.add(item);
				}
			}
			history.sort(Comparator.comparingInt(h -> -num(h, "last_play_time")));
			return ok(page(history, c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v2700/diploma/detail", c -> diploma(b, c, false));
		b.on("POST", APP, "/v2700/diploma/close-diploma", c -> diploma(b, c, true));
		b.on("POST", APP, "/v6/address-list/teacher-list", c -> {
			JsonObject course = b.find("courses", "id", c.getInt("course_id"));
			if (course == null || signUp(b, c.userId(), num(course, "id")) == null) {
				return fail("8", "您不是该班级的学员");
			}
			JsonObject data = new JsonObject();
			data.add("classTeacherInfo", classmate(b, b.find("users", "id", num(course, "class_teacher_id")), c.userId()));
			JsonArray tutors = new JsonArray();
			JsonObject teacher = b.find("teachers", "id", num(course, "teacher_id"));
			JsonObject teacherUser = b.find("users", "id", num(teacher, "user_id"));
			if (teacherUser != null) {
				tutors.add(classmate(b, teacherUser, c.userId()));
			} else if (teacher != null) {
				JsonObject tutor = new JsonObject();
				tutor.addProperty("nickname", str(teacher, "name"));
				tutor.addProperty("uid", "");
				tutor.addProperty("avatar", str(teacher, "avatar"));
				tutor.addProperty("company", str(teacher, "company"));
				tutor.addProperty("jobtitle", str(teacher, "jobtitle"));
				tutors.add(tutor);
			}
			data.add("tutorInfo", tutors);
			return ok(data);
		});
		b.on("POST", APP, "/v6/address-list/list", c -> {
			int courseId = c.getInt("course_id");
			if (signUp(b, c.userId(), courseId) == null) {
				return fail("8", "您不是该班级的学员");
			}
			String keyword = c.get("keyword") == null ? "" : c.get("keyword").trim();
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject user : students(b, courseId)) {
				JsonObject mate = classmate(b, user, c.userId());
				if (keyword.isEmpty() || (str(mate, "nickname") + " " + str(mate, "company") + " " + str(mate, "jobtitle") + " " + str(mate, "city")).contains(keyword)) {
					list.add(mate);
				}
			}
			return ok(page(list, c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v6/address-list/business-card", c -> {
			JsonObject user = b.find("users", "id", Backend.decryptId(String.valueOf(c.get("user_id"))));
			if (user == null) {
				return fail("8", "用户不存在");
			}
			int owner = num(user, "id");
			boolean self = owner == c.userId();
			JsonObject info = new JsonObject();
			String[][] fields = {{"nickName", "nickName", "100"}, {"avatar", "avatar", ""}, {"company", "company", "300"},
					{"jobTitle", "jobTitle", "200"}, {"introduction", "introduction", ""}, {"city", "city", "600"},
					{"industryName", "industryName", "500"}, {"wechatId", "wechatId", "700"}};
			for (String[] field : fields) {
				info.addProperty(field[0], self || field[2].isEmpty() || open(b, owner, field[2]) ? str(user, field[1]) : "");
			}
			JsonArray diplomas = new JsonArray();
			for (JsonObject diploma : rows(b, "diplomas")) {
				JsonObject course = b.find("courses", "id", num(diploma, "course_id"));
				if (num(diploma, "user_id") == owner && course != null) {
					JsonObject done = new JsonObject();
					done.addProperty("id", num(course, "id"));
					done.addProperty("name", str(course, "name"));
					done.addProperty("cover", str(course, "cover"));
					done.addProperty("goods_id", num(course, "goods_id"));
					diplomas.add(done);
				}
			}
			JsonObject data = new JsonObject();
			data.add("userInfo", info);
			data.add("diploma", diplomas);
			data.add("studyInfo", studyInfo(b, owner));
			return ok(data);
		});
		b.on("POST", APP, "/v6/address-list/already-studied-course", c -> {
			int owner = Backend.decryptId(String.valueOf(c.get("user_id")));
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject signUp : myCourses(b, owner, false)) {
				JsonObject course = b.find("courses", "id", num(signUp, "course_id"));
				JsonObject item = new JsonObject();
				item.addProperty("course_id", num(course, "id"));
				item.addProperty("goods_id", num(course, "goods_id"));
				item.addProperty("name", str(course, "name"));
				item.addProperty("cover", str(course, "cover"));
				item.addProperty("completionRate", completion(b, owner, course));
				item.addProperty("startTime", num(course, "start_time"));
				item.addProperty("isCourseBegins", num(course, "start_time") <= now() ? 1 : 0);
				item.addProperty("totalChapters", chapters(course).size());
				item.addProperty("totalUnlockChapters", chapters(course).size());
				list.add(item);
			}
			return ok(page(list, c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v7/punch-card-share/show", c -> {
			JsonObject user = b.find("users", "id", c.userId());
			JsonObject card = b.find("punchCards", "id", c.getInt("id"));
			if (user == null) {
				return needLogin();
			}
			if (card == null) {
				return fail("404", "打卡活动不存在");
			}
			JsonObject data = new JsonObject();
			data.addProperty("activityName", str(card, "activityName"));
			data.addProperty("joinActivity", signUp(b, c.userId(), num(card, "course_id")) != null ? 1 : 0);
			data.addProperty("userId", Backend.encryptId(c.userId()));
			data.addProperty("avatar", str(user, "avatar"));
			data.addProperty("nickName", str(user, "nickName"));
			data.addProperty("continuedDays", num(studyInfo(b, c.userId()), "persevereDay"));
			data.addProperty("totalPeople", students(b, num(card, "course_id")).size());
			data.addProperty("dljRate", 0);
			data.addProperty("totalDLMoney", 0);
			data.addProperty("qrcode", str(card, "qrcode"));
			return ok(data);
		});
		b.on("POST", APP, "/v5/invitation-card/create", c -> {
			JsonObject user = b.find("users", "id", c.userId());
			JsonObject goods = b.find("goods", "id", c.getInt("goods_id"));
			if (user == null) {
				return needLogin();
			}
			if (goods == null || !goods.has("invite")) {
				return fail("404", "该课程暂无邀请卡");
			}
			JsonObject card = null;
			for (JsonObject made : rows(b, "inviteCards")) {
				if (num(made, "user_id") == c.userId() && num(made, "goods_id") == num(goods, "id")) {
					card = made;
				}
			}
			if (card == null) {
				card = goods.getAsJsonObject("invite").deepCopy();
				card.addProperty("yqk_id", b.table("inviteCards").size() + 1);
				card.addProperty("user_id", c.userId());
				card.addProperty("goods_id", num(goods, "id"));
				card.addProperty("app_yqk_cover_img", str(card, "cover"));
				card.remove("cover");
				card.addProperty("qrcode_link", "https://m-mall.learning.example/pages/goods.html?id=" + num(goods, "id")
						+ "&inviter=" + Backend.encryptId(c.userId()));
				b.table("inviteCards").add(card);
			}
			JsonObject data = card.deepCopy();
			data.remove("user_id");
			data.addProperty("nickName", str(user, "nickName"));
			data.addProperty("avatar", str(user, "avatar"));
			return ok(data);
		});
		b.on("POST", APP, "/v2100/player-error/player-report", c -> {
			JsonObject report = new JsonObject();
			report.addProperty("user_id", c.userId());
			report.addProperty("error_code", c.get("error_code"));
			report.addProperty("error_msg", c.get("error_msg"));
			report.addProperty("uid", c.get("uid"));
			report.addProperty("vod_url", c.get("vod_url"));
			b.table("playerErrors").add(report);
			return ok(null);
		});
		b.on("GET", APP, "/files/{name}", c -> {
			// Only the media and pictures that the catalogue links to are here.
			String name = c.get("name");
			if (!b.db.toString().contains("/files/" + name + "\"")) {
				return fail("404", "文件不存在");
			}
			// A video's movie header gives its chapter's length.
			int seconds = 0;
			for (JsonObject course : rows(b, "courses")) {
				for (JsonObject chapter : chapters(course)) {
					if (str(chapter, "vod_url").endsWith("/files/" + name)) {
						seconds = num(chapter, "video_time");
					}
				}
			}
			// Media come at a phone network's pace (256 KB a second), so a download takes a while.
			return new Backend.Raw(type(name), file(name, seconds), name.endsWith(".mp4") || name.endsWith(".mp3") ? 262144 : 0);
		});
	}

	interface ChapterItem {
		JsonObject of(JsonObject chapter);
	}

	/** A list made of a course's chapters: all of them for a signed-up user, the trial ones for others. */
	static Object courseList(Backend b, Backend.Call c, ChapterItem item) {
		JsonObject course = b.find("courses", "id", c.getInt("assignmentId"));
		if (course == null) {
			return fail("404", "课程不存在");
		}
		boolean all = valid(signUp(b, c.userId(), num(course, "id")));
		JsonArray list = new JsonArray();
		for (JsonObject chapter : chapters(course)) {
			JsonObject row = all || str(chapter, "is_audition").equals("1") ? item.of(chapter) : null;
			if (row != null) {
				list.add(row);
			}
		}
		return ok(list);
	}

	static JsonObject images(JsonObject chapter, String field) {
		if (!chapter.has(field)) {
			return null;
		}
		JsonObject row = new JsonObject();
		row.addProperty("name", str(chapter, "name"));
		row.add(field, chapter.get(field));
		return row;
	}

	/** The comments on a topic (a homework) in the community's tables. */
	static JsonObject comments(Backend b, int topicId) {
		int comments = 0;
		int replies = 0;
		Set<Integer> commenters = new HashSet<>();
		Set<Integer> repliers = new HashSet<>();
		for (JsonObject comment : rows(b, "topicComments")) {
			if (num(comment, "subjectId") == topicId) {
				if (num(comment, "parentId") == 0) {
					comments++;
					commenters.add(num(comment, "userId"));
				} else {
					replies++;
					repliers.add(num(comment, "userId"));
				}
			}
		}
		JsonObject counts = new JsonObject();
		counts.addProperty("comment_count", comments);
		counts.addProperty("comment_user_count", commenters.size());
		counts.addProperty("reply_count", replies);
		counts.addProperty("reply_user_count", repliers.size());
		return counts;
	}

	/** The course, and the chapter with that id, or null. */
	static JsonObject[] chapter(Backend b, int chapterId) {
		for (JsonObject course : rows(b, "courses")) {
			for (JsonObject chapter : chapters(course)) {
				if (num(chapter, "id") == chapterId) {
					return new JsonObject[]{course, chapter};
				}
			}
		}
		return null;
	}

	static List<JsonObject> chapters(JsonObject course) {
		List<JsonObject> chapters = new ArrayList<>();
		if (course != null) {
			for (JsonElement section : course.getAsJsonArray("sections")) {
				for (JsonElement chapter : section.getAsJsonObject().getAsJsonArray("chapters")) {
					chapters.add(chapter.getAsJsonObject());
				}
			}
		}
		return chapters;
	}

	/** A user in force on the course may watch all of it; anyone may watch its free trial chapters. */
	static boolean mayWatch(Backend b, int userId, JsonObject[] found) {
		return valid(signUp(b, userId, num(found[0], "id"))) || str(found[1], "is_audition").equals("1");
	}

	/** The users signed up for the course. */
	static List<JsonObject> students(Backend b, int courseId) {
		List<JsonObject> users = new ArrayList<>();
		for (JsonObject signUp : rows(b, "signUps")) {
			JsonObject user = b.find("users", "id", num(signUp, "user_id"));
			if (num(signUp, "course_id") == courseId && user != null) {
				users.add(user);
			}
		}
		return users;
	}

	static JsonObject record(Backend b, int userId, JsonObject[] found) {
		for (JsonObject record : rows(b, "studyRecords")) {
			if (num(record, "user_id") == userId && num(record, "chapter_id") == num(found[1], "id")) {
				return record;
			}
		}
		JsonObject record = new JsonObject();
		record.addProperty("user_id", userId);
		record.addProperty("course_id", num(found[0], "id"));
		record.addProperty("chapter_id", num(found[1], "id"));
		record.addProperty("study_time", 0);
		record.addProperty("current_point", 0);
		record.addProperty("max_point", 0);
		record.addProperty("last_play_time", now());
		b.table("studyRecords").add(record);
		return record;
	}

	static JsonObject findRecord(Backend b, int userId, int chapterId) {
		for (JsonObject record : rows(b, "studyRecords")) {
			if (num(record, "user_id") == userId && num(record, "chapter_id") == chapterId) {
				return record;
			}
		}
		return null;
	}

	/** How much of the chapter the user has studied: how far a video or audio got, or 100 for an opened article. */
	static int percent(JsonObject chapter, JsonObject record) {
		if (record == null) {
			return 0;
		}
		int length = num(chapter, "video_time");
		if (length <= 0) {
			return 100;
		}
		return Math.min(100, num(record, "max_point") * 100 / length);
	}

	static int completion(Backend b, int userId, JsonObject course) {
		List<JsonObject> chapters = chapters(course);
		if (userId <= 0 || chapters.isEmpty()) {
			return 0;
		}
		int sum = 0;
		for (JsonObject chapter : chapters) {
			sum += percent(chapter, findRecord(b, userId, num(chapter, "id")));
		}
		return sum / chapters.size();
	}

	static long lastStudy(Backend b, int userId, int courseId) {
		long last = 0;
		for (JsonObject record : rows(b, "studyRecords")) {
			if (num(record, "user_id") == userId && num(record, "course_id") == courseId) {
				last = Math.max(last, num(record, "last_play_time"));
			}
		}
		return last;
	}

	/** Counts one report of the player: the study time adds up, the furthest point moves on. */
	static JsonObject study(Backend b, JsonObject report) {
		int userId = num(report, "userId");
		JsonObject[] found = chapter(b, num(report, "chapterId"));
		if (b.find("users", "id", userId) == null) {
			return needLogin();
		}
		if (found == null || num(found[0], "id") != num(report, "assignmentId") || !mayWatch(b, userId, found)) {
			return fail("8", "您没有观看该课程的权限！");
		}
		int seconds = Math.max(0, num(report, "studyTime"));
		int point = Math.max(0, num(report, "currentPoint"));
		int length = num(found[1], "video_time");
		// The app sends the time of play in seconds since the epoch.
		long played = num(report, "lastPlayTime") > 0 ? (long) Catalog.dbl(report, "lastPlayTime") : now();
		JsonObject record = record(b, userId, found);
		record.addProperty("study_time", num(record, "study_time") + seconds);
		record.addProperty("current_point", length > 0 ? Math.min(point, length) : point);
		record.addProperty("max_point", Math.max(num(record, "max_point"), length > 0 ? Math.min(point, length) : point));
		record.addProperty("last_play_time", Math.max(num(record, "last_play_time"), played));
		addStudyDay(b, userId, played, seconds);
		return ok(null);
	}

	static void addStudyDay(Backend b, int userId, long when, int seconds) {
		String date = day(when);
		for (JsonObject studyDay : rows(b, "studyDays")) {
			if (num(studyDay, "user_id") == userId && str(studyDay, "date").equals(date)) {
				studyDay.addProperty("seconds", num(studyDay, "seconds") + seconds);
				return;
			}
		}
		JsonObject studyDay = new JsonObject();
		studyDay.addProperty("user_id", userId);
		studyDay.addProperty("date", date);
		studyDay.addProperty("seconds", seconds);
		b.table("studyDays").add(studyDay);
	}

	/** All the time studied, the courses studied, and the days in a row up to today (or yesterday). */
	static JsonObject studyInfo(Backend b, int userId) {
		int seconds = 0;
		Set<String> days = new HashSet<>();
		for (JsonObject studyDay : rows(b, "studyDays")) {
			if (num(studyDay, "user_id") == userId) {
				seconds += num(studyDay, "seconds");
				days.add(str(studyDay, "date"));
			}
		}
		Set<Integer> courses = new HashSet<>();
		for (JsonObject record : rows(b, "studyRecords")) {
			if (num(record, "user_id") == userId) {
				courses.add(num(record, "course_id"));
			}
		}
		long day = now();
		if (!days.contains(day(day))) {
			day -= 86400;
		}
		int row = 0;
		while (days.contains(day(day))) {
			row++;
			day -= 86400;
		}
		JsonObject info = new JsonObject();
		info.addProperty("studyTimeTotel", seconds);
		info.addProperty("studyCourseTotel", courses.size());
		info.addProperty("persevereDay", row);
		return info;
	}

	/** The user's sign-ups; for "studying" those not finished yet, the last studied first. */
	static List<JsonObject> myCourses(Backend b, int userId, boolean studying) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject signUp : rows(b, "signUps")) {
			JsonObject course = b.find("courses", "id", num(signUp, "course_id"));
			if (num(signUp, "user_id") == userId && course != null && (!studying || completion(b, userId, course) < 100)) {
				list.add(signUp);
			}
		}
		if (studying) {
			list.sort(Comparator.comparingLong(s -> -Math.max(lastStudy(b, userId, num(s, "course_id")), num(s, "start_time"))));
		} else {
			list.sort(Comparator.comparingInt(s -> -num(s, "start_time")));
		}
		return list;
	}

	static JsonObject studyItem(Backend b, int userId, JsonObject signUp) {
		JsonObject course = b.find("courses", "id", num(signUp, "course_id"));
		JsonObject goods = Catalog.goodsOfCourse(b, num(course, "id"));
		JsonObject item = new JsonObject();
		item.addProperty("is_course_begins", num(course, "start_time") <= now() ? "1" : "0");
		item.addProperty("course_start_time", time(num(course, "start_time")));
		item.addProperty("start_time", time(num(signUp, "start_time")));
		item.addProperty("end_time", num(signUp, "end_time") == 0 ? "" : time(num(signUp, "end_time")));
		item.addProperty("goods_id", str(goods, "id"));
		item.addProperty("course_id", str(course, "id"));
		item.addProperty("cover", str(course, "cover"));
		item.addProperty("pc_cover_img", str(course, "cover"));
		item.addProperty("name", str(course, "name"));
		item.addProperty("completion_rate", String.valueOf(completion(b, userId, course)));
		item.addProperty("renewal_url", valid(signUp) ? "" : str(course, "renewal_url"));
		item.addProperty("modality_class", str(goods, "modality_class"));
		JsonObject last = null;
		for (JsonObject record : rows(b, "studyRecords")) {
			if (num(record, "user_id") == userId && num(record, "course_id") == num(course, "id")
					&& (last == null || num(record, "last_play_time") > num(last, "last_play_time"))) {
				last = record;
			}
		}
		item.addProperty("last_play_chapter_name", last == null ? "" : str(chapter(b, num(last, "chapter_id"))[1], "name"));
		return item;
	}

	/**
	 * The course's catalogue as chapterinfo answers it: signUp and the chapters' media only for a
	 * user signed up (the trial chapters for everyone), each chapter with the user's progress.
	 */
	static JsonObject catalog(Backend b, int userId, JsonObject course) {
		int courseId = num(course, "id");
		JsonObject signUp = signUp(b, userId, courseId);
		boolean watch = valid(signUp);
		JsonObject goods = Catalog.goodsOfCourse(b, courseId);
		JsonObject teacher = b.find("teachers", "id", num(course, "teacher_id"));
		JsonObject classTeacher = b.find("users", "id", num(course, "class_teacher_id"));
		List<JsonObject> chapters = chapters(course);
		// The chapter to open: the one studied last, or for a user not signed up the first trial chapter.
		JsonObject open = null;
		JsonObject trial = null;
		long last = -1;
		for (JsonObject chapter : chapters) {
			JsonObject record = findRecord(b, userId, num(chapter, "id"));
			if (userId > 0 && record != null && num(record, "last_play_time") > last) {
				last = num(record, "last_play_time");
				open = chapter;
			}
			if (trial == null && str(chapter, "is_audition").equals("1")) {
				trial = chapter;
			}
		}
		boolean listen = signUp == null && trial != null;
		if (listen) {
			open = trial;
		} else if (open == null && !chapters.isEmpty()) {
			open = chapters.get(0);
		}
		JsonArray sections = new JsonArray();
		int clicksTotal = 0;
		for (JsonElement element : course.getAsJsonArray("sections")) {
			JsonObject section = element.getAsJsonObject();
			JsonArray list = new JsonArray();
			int clicks = 0;
			for (JsonElement chapterElement : section.getAsJsonArray("chapters")) {
				JsonObject chapter = chapterElement.getAsJsonObject();
				JsonObject record = findRecord(b, userId, num(chapter, "id"));
				boolean media = watch || str(chapter, "is_audition").equals("1");
				JsonObject item = new JsonObject();
				item.addProperty("id", str(chapter, "id"));
				item.addProperty("cover", str(course, "cover"));
				item.addProperty("name", str(chapter, "name"));
				item.addProperty("desc", str(chapter, "desc"));
				item.addProperty("vod_url", media ? str(chapter, "vod_url") : "");
				item.addProperty("vod_id", "");
				item.addProperty("mp3", media ? str(chapter, "mp3") : "");
				item.addProperty("teachers", str(teacher, "name"));
				item.addProperty("is_audition", str(chapter, "is_audition"));
				item.addProperty("job_url", str(chapter, "job_url"));
				item.addProperty("job_endtime", "");
				item.addProperty("is_studytime", str(chapter, "is_studytime"));
				item.addProperty("is_download", media && (str(chapter, "type").equals("1") || str(chapter, "type").equals("5")) ? "1" : "0");
				item.addProperty("type", str(chapter, "type"));
				item.addProperty("assignmentId", String.valueOf(courseId));
				item.addProperty("sectionId", str(section, "id"));
				// 0: locked until the course opens (the app shows the unlock date); 1 open; 2 learnt.
				item.addProperty("isStart", num(course, "start_time") > now() ? 0 : percent(chapter, record) >= 100 ? 2 : 1);
				item.addProperty("chapterPercentage", percent(chapter, record));
				item.addProperty("publishTime", time(num(course, "start_time")));
				item.addProperty("isPublishTime", "1");
				item.addProperty("sort", str(chapter, "id"));
				int views = views(b, num(chapter, "id"));
				clicks += views;
				item.addProperty("chapters_click", views);
				item.addProperty("video_time", str(chapter, "video_time"));
				item.addProperty("mp4_size", str(chapter, "vod_url").endsWith(".mp4") ? String.valueOf(size(str(chapter, "vod_url"))) : "0");
				item.addProperty("mp3_size", str(chapter, "mp3").isEmpty() ? "0" : String.valueOf(size(str(chapter, "mp3"))));
				item.addProperty("subject_id", str(chapter, "subject_id"));
				item.addProperty("manuscript_url", media ? str(chapter, "manuscript_url") : "");
				item.addProperty("currentPoint", record == null ? "0" : str(record, "current_point"));
				list.add(item);
			}
			clicksTotal += clicks;
			JsonObject out = new JsonObject();
			out.addProperty("id", str(section, "id"));
			out.addProperty("name", str(section, "name"));
			out.addProperty("assignmentId", String.valueOf(courseId));
			out.add("chapters", list);
			out.addProperty("is_guide", "0");
			out.addProperty("sections_chapters_click", clicks);
			sections.add(out);
		}
		JsonObject share = new JsonObject();
		share.addProperty("share_img", str(course, "cover"));
		share.addProperty("share_title", str(course, "name"));
		share.addProperty("share_desc", str(goods, "sub_title"));
		share.addProperty("goods_id", str(goods, "id"));
		JsonObject info = new JsonObject();
		info.addProperty("id", courseId);
		info.addProperty("goods_type", 1);
		info.addProperty("name", str(course, "name"));
		info.addProperty("title", str(course, "name"));
		info.addProperty("course_code", "C" + courseId);
		info.addProperty("cover", str(course, "cover"));
		info.addProperty("startStaus", num(course, "start_time") <= now() ? "1" : "0");
		info.addProperty("comment", str(goods, "sub_title"));
		info.addProperty("startTime", str(course, "start_time"));
		info.addProperty("maxPeople", "0");
		info.addProperty("totalChapters", String.valueOf(chapters.size()));
		info.addProperty("totalUnlockChapters", String.valueOf(chapters.size()));
		info.addProperty("lastChapterId", open == null ? "0" : str(open, "id"));
		info.addProperty("studentNum", String.valueOf(students(b, courseId).size()));
		info.addProperty("teacherId", str(teacher, "id"));
		info.addProperty("classTeachWechat", str(classTeacher, "wechatId"));
		info.addProperty("classTeachAccount", str(classTeacher, "nickName"));
		info.addProperty("classTeachQRCode", "");
		info.addProperty("renewal_url", signUp != null && !watch ? str(course, "renewal_url") : "");
		info.addProperty("validStartTime", signUp == null ? "" : time(num(signUp, "start_time")));
		info.addProperty("validEndTime", signUp == null || num(signUp, "end_time") == 0 ? "" : time(num(signUp, "end_time")));
		info.addProperty("endTime", signUp == null || num(signUp, "end_time") == 0 ? "" : time(num(signUp, "end_time")));
		info.addProperty("live_url", str(course, "live_url"));
		info.addProperty("media_type", str(course, "media_type"));
		info.addProperty("is_play_speed", str(course, "is_play_speed"));
		info.addProperty("average_score", "5.0");
		info.addProperty("label", String.join(",", Catalog.labels(goods)));
		info.addProperty("index_picture", str(course, "cover"));
		JsonObject punch = b.find("punchCards", "course_id", courseId);
		info.addProperty("clock_id", punch == null ? "" : str(punch, "id"));
		info.addProperty("is_clock_start", punch == null ? 0 : 1);
		info.addProperty("is_clock_task", punch == null ? "0" : "1");
		info.addProperty("clock_task_img", "");
		info.addProperty("is_auditing", 0);
		info.addProperty("clock_newest", 0);
		info.addProperty("communityId", str(course, "community_id"));
		info.add("share_info", share);
		info.addProperty("type", str(course, "type"));
		info.addProperty("modality_class", str(goods, "modality_class"));
		info.addProperty("pc_cover_img", str(course, "cover"));
		info.add("sections", sections);
		JsonObject user = b.find("users", "id", userId);
		JsonObject userInfo = new JsonObject();
		userInfo.addProperty("userId", userId);
		userInfo.addProperty("avatar", str(user, "avatar"));
		userInfo.addProperty("nickname", str(user, "nickName"));
		JsonObject nowPlay = new JsonObject();
		JsonObject openRecord = open == null ? null : findRecord(b, userId, num(open, "id"));
		boolean openMedia = open != null && (watch || str(open, "is_audition").equals("1"));
		nowPlay.addProperty("mp3", openMedia ? str(open, "mp3") : "");
		nowPlay.addProperty("vod_url", openMedia ? str(open, "vod_url") : "");
		nowPlay.addProperty("currentPoint", openRecord == null ? 0 : num(openRecord, "current_point"));
		boolean done = watch && completion(b, userId, course) >= 100;
		JsonObject diploma = findDiploma(b, userId, courseId);
		JsonObject data = new JsonObject();
		data.add("userInfo", userInfo);
		data.add("nowPlay", nowPlay);
		data.add("assignments", info);
		data.addProperty("chapterId", open == null ? "0" : str(open, "id"));
		data.addProperty("signUp", signUp != null ? 1 : 0);
		data.addProperty("diploma_tag", done ? "1" : "0");
		data.addProperty("showDiploma", done && (diploma == null || !str(diploma, "is_close").equals("1")) ? "1" : "0");
		data.addProperty("intro_url", "https://m-course.learning.example/pages/intro.html?id=" + courseId);
		data.addProperty("authorize_start_time", signUp == null ? "" : time(num(signUp, "start_time")));
		data.addProperty("authorize_end_time", signUp == null || num(signUp, "end_time") == 0 ? "" : time(num(signUp, "end_time")));
		data.addProperty("authorization_listen", listen ? 1 : 0);
		data.addProperty("sections_click", clicksTotal);
		return data;
	}

	static int views(Backend b, int chapterId) {
		int views = 0;
		for (JsonObject view : rows(b, "chapterViews")) {
			if (num(view, "chapter_id") == chapterId) {
				views++;
			}
		}
		return views;
	}

	/** The chapter as v3/assignment/chapter answers it; its media only when it may be watched. */
	static JsonObject chapterView(Backend b, int userId, JsonObject[] found, boolean media) {
		JsonObject course = found[0];
		JsonObject chapter = found[1];
		JsonObject record = findRecord(b, userId, num(chapter, "id"));
		JsonArray teachers = new JsonArray();
		JsonObject teacher = b.find("teachers", "id", num(course, "teacher_id"));
		if (teacher != null) {
			JsonObject user = new JsonObject();
			user.addProperty("userId", num(teacher, "user_id"));
			user.addProperty("nickname", str(teacher, "name"));
			user.addProperty("avatar", str(teacher, "avatar"));
			user.addProperty("company", str(teacher, "company"));
			user.addProperty("jobtitle", str(teacher, "jobtitle"));
			teachers.add(user);
		}
		JsonArray ppt = new JsonArray();
		if (chapter.has("ppt_images")) {
			for (JsonElement url : chapter.getAsJsonArray("ppt_images")) {
				JsonObject image = new JsonObject();
				image.add("url", url);
				ppt.add(image);
			}
		}
		JsonObject view = new JsonObject();
		view.addProperty("id", num(chapter, "id"));
		view.addProperty("assignmentId", num(course, "id"));
		view.addProperty("name", str(chapter, "name"));
		view.addProperty("cover", str(course, "cover"));
		view.addProperty("vod_url", media ? str(chapter, "vod_url") : "");
		view.addProperty("mp3", media ? str(chapter, "mp3") : "");
		view.addProperty("mp3_size", str(chapter, "mp3").isEmpty() ? 0 : size(str(chapter, "mp3")));
		view.addProperty("video_time", num(chapter, "video_time"));
		view.addProperty("vod_id", "");
		view.addProperty("currentPoint", record == null ? "0" : str(record, "current_point"));
		view.addProperty("desc", str(chapter, "desc"));
		view.add("teachersInfo", teachers);
		view.addProperty("job_url", str(chapter, "job_url"));
		view.add("ppt_images", ppt);
		view.addProperty("subject_id", str(chapter, "subject_id"));
		view.addProperty("subject_desc", str(chapter, "subject_desc"));
		view.addProperty("is_studytime", str(chapter, "is_studytime"));
		view.addProperty("chapterPercentage", percent(chapter, record));
		view.addProperty("isStart", record == null ? 0 : percent(chapter, record) >= 100 ? 2 : 1);
		view.addProperty("type", str(chapter, "type"));
		JsonObject info = new JsonObject();
		info.add("chapterInfo", view);
		int learners = 0;
		for (JsonObject row : rows(b, "studyRecords")) {
			if (num(row, "chapter_id") == num(chapter, "id")) {
				learners++;
			}
		}
		info.addProperty("studyCounts", learners);
		return info;
	}

	/** The chapter's materials: slides, transcript, homework and teacher quotes. */
	static JsonObject material(Backend b, JsonObject[] found) {
		JsonObject chapter = found[1];
		JsonObject punch = b.find("punchCards", "course_id", num(found[0], "id"));
		JsonArray ppt = chapter.has("ppt_images") ? chapter.getAsJsonArray("ppt_images") : new JsonArray();
		JsonArray slogans = chapter.has("teacher_slogan") ? chapter.getAsJsonArray("teacher_slogan") : new JsonArray();
		JsonObject subject = new JsonObject();
		subject.addProperty("subject_desc", str(chapter, "subject_desc"));
		subject.addProperty("subject_id", str(chapter, "subject_id"));
		boolean job = !str(chapter, "job_url").isEmpty();
		JsonObject jobDetail = job ? comments(b, num(chapter, "job_url")) : new JsonObject();
		JsonObject topic = job ? b.find("topics", "id", num(chapter, "job_url")) : null;
		jobDetail.addProperty("job_show", job ? 1 : 0);
		jobDetail.addProperty("subject", str(topic, "subject"));
		jobDetail.addProperty("clock_id", punch == null ? 0 : num(punch, "id"));
		jobDetail.addProperty("is_clock_start", punch == null ? 0 : 1);
		jobDetail.addProperty("is_clock_task", 0);
		jobDetail.addProperty("clock_newest", 0);
		jobDetail.addProperty("skip_type", "2");
		jobDetail.addProperty("clock_miniprogram", "");
		jobDetail.addProperty("bbs_subject_show", 0);
		jobDetail.add("bbs_subject_list", new JsonArray());
		boolean desc = !str(chapter, "subject_desc").isEmpty();
		JsonObject material = new JsonObject();
		material.addProperty("material_show", ppt.size() > 0 || slogans.size() > 0 || desc || job ? 1 : 0);
		material.addProperty("ppt_images_show", ppt.size() > 0 ? 1 : 0);
		material.add("ppt_images", ppt);
		material.addProperty("subject_desc_show", desc ? 1 : 0);
		material.add("subject_detail", subject);
		material.add("job_detail", jobDetail);
		material.addProperty("teacher_slogan_show", slogans.size() > 0 ? 1 : 0);
		material.add("teacher_slogan", slogans);
		return material;
	}

	static JsonObject hallShown(Backend b, int userId, int courseId) {
		for (JsonObject shown : rows(b, "hallsShown")) {
			if (num(shown, "user_id") == userId && num(shown, "course_id") == courseId) {
				return shown;
			}
		}
		return null;
	}

	static JsonObject findDiploma(Backend b, int userId, int courseId) {
		for (JsonObject diploma : rows(b, "diplomas")) {
			if (num(diploma, "user_id") == userId && num(diploma, "course_id") == courseId) {
				return diploma;
			}
		}
		return null;
	}

	/**
	 * The certificate of a course the user has finished: made the first time, with the graduation
	 * coupon it brings; closing it stops the catalogue from offering it.
	 */
	static Object diploma(Backend b, Backend.Call c, boolean close) {
		JsonObject user = b.find("users", "id", c.userId());
		JsonObject course = b.find("courses", "id", c.getInt("course_id"));
		if (user == null) {
			return needLogin();
		}
		if (course == null || signUp(b, c.userId(), num(course, "id")) == null || completion(b, c.userId(), course) < 100) {
			return fail("8", "完成全部课程后才能领取证书");
		}
		int courseId = num(course, "id");
		JsonObject diploma = findDiploma(b, c.userId(), courseId);
		if (diploma == null) {
			int beyond = 0;
			List<JsonObject> students = students(b, courseId);
			for (JsonObject student : students) {
				if (completion(b, num(student, "id"), course) < 100) {
					beyond++;
				}
			}
			Set<String> days = new HashSet<>();
			for (JsonObject record : rows(b, "studyRecords")) {
				if (num(record, "user_id") == c.userId() && num(record, "course_id") == courseId) {
					days.add(day(num(record, "last_play_time")));
				}
			}
			diploma = new JsonObject();
			diploma.addProperty("id", String.valueOf(b.table("diplomas").size() + 1));
			diploma.addProperty("user_id", String.valueOf(c.userId()));
			diploma.addProperty("course_id", String.valueOf(courseId));
			diploma.addProperty("total_skill", String.valueOf(chapters(course).size()));
			diploma.addProperty("total_days", String.valueOf(days.size()));
			diploma.addProperty("percent_beyond", String.valueOf(students.isEmpty() ? 0 : beyond * 100 / students.size()));
			diploma.addProperty("diploma_mumber", String.format("NX%d%06d", courseId, c.userId()));
			diploma.addProperty("graduation_time", time(now()));
			diploma.addProperty("create_time", time(now()));
			diploma.addProperty("update_time", time(now()));
			diploma.addProperty("is_close", "0");
			JsonObject template = b.table("diplomaCoupon").size() > 0 ? b.table("diplomaCoupon").get(0).getAsJsonObject() : null;
			if (template != null) {
				JsonObject coupon = new JsonObject();
				coupon.addProperty("id", b.table("coupons").size() + 1);
				coupon.addProperty("user_id", c.userId());
				coupon.addProperty("name", str(template, "name"));
				coupon.addProperty("value", str(template, "value"));
				coupon.addProperty("limit", str(template, "limit"));
				coupon.addProperty("remark", str(template, "remark"));
				coupon.addProperty("start_time", time(now()));
				coupon.addProperty("end_time", time(now() + 86400L * num(template, "days")));
				coupon.addProperty("status", "0");
				b.table("coupons").add(coupon);
				diploma.addProperty("coupon_id", num(coupon, "id"));
			}
			b.table("diplomas").add(diploma);
		}
		if (close) {
			diploma.addProperty("is_close", "1");
			diploma.addProperty("update_time", time(now()));
		}
		JsonObject goods = Catalog.goodsOfCourse(b, courseId);
		JsonObject data = new JsonObject();
		data.addProperty("title", str(course, "name"));
		data.addProperty("goods_url", "https://m-mall.learning.example/pages/goods.html?id=" + str(goods, "id"));
		JsonObject userInfo = new JsonObject();
		userInfo.addProperty("nickName", str(user, "nickName"));
		userInfo.addProperty("avatar", str(user, "avatar"));
		data.add("userInfo", userInfo);
		JsonObject diplomaData = diploma.deepCopy();
		diplomaData.remove("coupon_id");
		data.add("diplomaData", diplomaData);
		JsonObject coupon = b.find("coupons", "id", num(diploma, "coupon_id"));
		if (coupon != null) {
			JsonObject couponData = new JsonObject();
			couponData.addProperty("id", str(coupon, "id"));
			couponData.addProperty("uid", str(coupon, "user_id"));
			couponData.addProperty("coupon_id", str(coupon, "id"));
			couponData.addProperty("name", str(coupon, "name"));
			couponData.addProperty("mobile", str(user, "mobile"));
			couponData.addProperty("status", str(coupon, "status"));
			couponData.addProperty("coupon_status", str(coupon, "status"));
			couponData.addProperty("limit", str(coupon, "limit"));
			couponData.addProperty("value", str(coupon, "value"));
			couponData.addProperty("remark", str(coupon, "remark"));
			couponData.addProperty("start_time", str(coupon, "start_time"));
			couponData.addProperty("end_time", str(coupon, "end_time"));
			couponData.addProperty("get_time", str(coupon, "start_time"));
			couponData.addProperty("nick_name", str(user, "nickName"));
			data.add("couponData", couponData);
		}
		JsonArray recommend = new JsonArray();
		for (JsonObject other : Catalog.recommended(b, c.userId())) {
			if (recommend.size() < 3) {
				recommend.add(Catalog.view(b, other, c.userId()));
			}
		}
		data.add("recommendData", recommend);
		return ok(data);
	}

	/** A classmate as the address book shows them, without what they keep private from others. */
	static JsonObject classmate(Backend b, JsonObject user, int viewer) {
		JsonObject mate = new JsonObject();
		if (user == null) {
			return mate;
		}
		int id = num(user, "id");
		boolean self = id == viewer;
		mate.addProperty("nickname", self || open(b, id, "100") ? str(user, "nickName") : "");
		mate.addProperty("uid", Backend.encryptId(id));
		mate.addProperty("avatar", str(user, "avatar"));
		mate.addProperty("company", self || open(b, id, "300") ? str(user, "company") : "");
		mate.addProperty("jobtitle", self || open(b, id, "200") ? str(user, "jobTitle") : "");
		mate.addProperty("city", self || open(b, id, "600") ? str(user, "city") : "");
		return mate;
	}

	/** Whether the user shows the item (a privacy code) to others: their setting, else the default. */
	static boolean open(Backend b, int userId, String code) {
		for (JsonObject pref : rows(b, "preferences")) {
			if (num(pref, "userId") == userId && str(pref, "code").equals(code)) {
				return str(pref, "openTag").equals("public");
			}
		}
		JsonObject item = b.find("privacyItems", "code", code);
		return item == null || str(item, "openTag").equals("public");
	}

	static String type(String name) {
		if (name.endsWith(".mp4")) {
			return "video/mp4";
		} else if (name.endsWith(".mp3")) {
			return "audio/mpeg";
		} else if (name.endsWith(".gif")) {
			return "image/gif";
		}
		return "image/png";
	}

	/** A media file's length, as the catalogue reports it: half a megabyte of video (the download panel shows sizes in tenths of a megabyte), a few KB of audio. */
	static int size(String url) {
		return url.endsWith(".mp4") ? 524288 : url.endsWith(".mp3") ? 4096 : 0;
	}

	/**
	 * The file's bytes: a small MP4 or MP3 container (a header and padding, nothing to decode; an MP4's
	 * movie header holds its length in seconds), or a plain picture in a colour taken from its name.
	 */
	static byte[] file(String name, int seconds) throws Exception {
		if (name.endsWith(".mp4") || name.endsWith(".mp3")) {
			byte[] bytes = new byte[size(name)];
			byte[] head = name.endsWith(".mp4") ? new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'}
					: new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
			System.arraycopy(head, 0, bytes, 0, head.length);
			if (name.endsWith(".mp4")) {
				// moov holding an mvhd (version 0): times 0, timescale 1000, the duration, rate 1, volume 1.
				ByteBuffer moov = ByteBuffer.wrap(bytes, head.length, 116);
				moov.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
				moov.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100);
			}
			return bytes;
		}
		// An invitation card's background is poster-sized (the card's margins are measured on it).
		int width = name.startsWith("invite-") ? 750 : 64;
		int height = name.startsWith("invite-") ? 1334 : 64;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int color = 0x404040 | (name.hashCode() & 0xBFBFBF);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, color);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, name.endsWith(".gif") ? "gif" : "png", out);
		return out.toByteArray();
	}
}

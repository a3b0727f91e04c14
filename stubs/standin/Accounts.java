/*
 * Registers one handler per host, method and path on the given Backend; each handler reads the
 * call's parameters, checks them in a fixed order and returns the first failure. Only when every
 * check passes does it change the JsonObjects held in Backend's tables, editing them in place. The
 * static helpers below are shared by the handlers: they validate input, look up users by encrypted
 * id, mobile or email, create users and build reply shapes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.Backend.PASS;
import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * The stand-in backend's accounts on the pass host: users, SMS codes, login and registration,
 * passwords, mobile and email binding, log-off, the profile with its avatar, the job and industry
 * dictionaries and the privacy preferences; also the legacy SMS sender on the message host and the
 * nickname change on the mall host. Codes as the screens read them: 1 ok, 4/7 mobile not/already
 * registered, 5 or 1011 wrong SMS code, 6 bad mobile, 8 no such user, -1 no account for an SMS
 * login, 100 bad parameter, 1000 no account for the mobile, 1001 account exists, 1003 wrong
 * password, 1005 bad password, 1006 account without mobile, 1007 mobile already bound, 1010 no
 * password set.
 */
class Accounts {
	static final String MESSAGE = "message-api.learning.example";
	static final String MALL = "api-m-mall.learning.example";

	static void register(Backend b) {
		b.on("GET", PASS, "/v3/user", c -> {
			JsonObject user = b.find("users", "id", Backend.decryptId(c.get("userId")));
			return user == null ? fail("8", "用户不存在") : ok(view(user));
		});
		b.on("POST", PASS, "/captcha/send", c -> {
			if (!validMobile(c.get("phone"))) {
				return fail("6", "手机号码格式不正确");
			}
			b.sendCode(c.get("phone"));
			return ok(null);
		});
		b.on("POST", PASS, "/captcha/check", c -> b.checkCode(c.get("phone"), c.get("code")) ? ok(null) : fail("5", "验证码不正确"));
		b.on("POST", PASS, "/v3/user/register/check", c -> {
			if (!validMobile(c.get("userName"))) {
				return fail("6", "手机号码格式不正确");
			}
			return withCode(b.find("users", "mobile", c.get("userName")) == null ? "4" : "7", null);
		});
		b.on("POST", PASS, "/register/user/sms", c -> {
			String mobile = c.get("userName");
			if (!b.checkCode(mobile, c.get("code"))) {
				return fail("1011", "验证码不正确");
			}
			JsonObject user = b.find("users", "mobile", mobile);
			if (user == null) {
				user = newUser(b, mobile, c.get("countryCode"), null);
			}
			return ok(userId(user));
		});
		b.on("POST", PASS, "/v3/user/login/sms", c -> {
			String mobile = c.get("userName");
			if (!b.checkCode(mobile, c.get("code"))) {
				return fail("1011", "验证码不正确");
			}
			JsonObject user = b.find("users", "mobile", mobile);
			return user == null ? fail("-1", "该手机号未注册") : ok(Backend.encryptId(id(user)));
		});
		b.on("POST", PASS, "/register/app/user", c -> {
			String mobile = c.get("userName");
			if (!b.checkCode(mobile, c.get("code"))) {
				return fail("1011", "验证码不正确");
			}
			if (b.find("users", "mobile", mobile) != null) {
				return fail("1001", "用户已存在");
			}
			if (!validPassword(c.get("password"))) {
				return fail("1005", "密码格式不正确");
			}
			return ok(Backend.encryptId(id(newUser(b, mobile, c.get("countryCode"), c.get("password")))));
		});
		b.on("POST", PASS, "/app/user", c -> {
			String name = c.get("email");
			if (name == null || (!validMobile(name) && !name.contains("@"))) {
				return fail("1004", "账号格式不正确");
			}
			if (byName(b, name) != null) {
				return fail("1001", "用户已存在");
			}
			if (!validPassword(c.get("password"))) {
				return fail("1005", "密码格式不正确");
			}
			JsonObject user = newUser(b, validMobile(name) ? name : null, null, c.get("password"));
			if (!validMobile(name)) {
				user.addProperty("userName", name);
				user.addProperty("email", name);
				user.addProperty("nickName", name.substring(0, name.indexOf('@')));
			}
			return ok(null);
		});
		b.on("POST", PASS, "/v4/user/login", c -> {
			JsonObject user = byName(b, c.get("userName"));
			if (user == null) {
				return fail("8", "用户不存在");
			}
			if (!user.has("password")) {
				return fail("1010", "用户未设置密码");
			}
			if (!user.get("password").getAsString().equals(c.get("password"))) {
				return fail("1003", "用户名或密码不正确");
			}
			return ok(Backend.encryptId(id(user)));
		});
		b.on("POST", PASS, "/user/setpassword", c -> {
			JsonArray params = c.body.has("params") ? c.body.getAsJsonArray("params") : new JsonArray();
			JsonObject data = params.size() == 0 ? new JsonObject() : params.get(0).getAsJsonObject();
			JsonObject user = data.has("email") ? byName(b, data.get("email").getAsString()) : null;
			if (user == null) {
				return fail("1000", "用户不存在");
			}
			String password = data.has("password") ? data.get("password").getAsString() : null;
			if (!validPassword(password)) {
				return fail("1005", "密码格式不正确");
			}
			user.addProperty("password", password);
			return ok(null);
		});
		b.on("POST", PASS, "/v4/user/password/reset", c -> {
			String mobile = c.get("userName");
			if (!b.checkCode(mobile, c.get("code"))) {
				return fail("1011", "验证码不正确");
			}
			JsonObject user = b.find("users", "mobile", mobile);
			if (user == null) {
				return fail("1000", "用户不存在");
			}
			if (!validPassword(c.get("password"))) {
				return fail("1005", "密码格式不正确");
			}
			user.addProperty("password", c.get("password"));
			return ok(userId(user));
		});
		b.on("POST", PASS, "/v4/user/password/check", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			if (!user.has("password")) {
				return fail("1010", "用户未设置密码");
			}
			return user.get("password").getAsString().equals(c.get("password")) ? ok(null) : fail("1003", "密码不正确");
		});
		b.on("POST", PASS, "/v4/user/password/update", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			if (user.has("password") && !user.get("password").getAsString().equals(c.get("oldPassword"))) {
				return fail("1003", "原密码不正确");
			}
			if (!validPassword(c.get("newPassword"))) {
				return fail("1005", "密码格式不正确");
			}
			user.addProperty("password", c.get("newPassword"));
			return ok(null);
		});
		b.on("POST", PASS, "/v4/user/mobile/update", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			String oldCode = c.get("oldCode");
			if (oldCode != null && !oldCode.isEmpty()) {
				if (!user.has("mobile") || !b.checkCode(user.get("mobile").getAsString(), oldCode)) {
					return fail("1011", "原手机号验证码不正确");
				}
			} else if (!user.has("password") || !user.get("password").getAsString().equals(c.get("password"))) {
				return fail("1003", "密码不正确");
			}
			String mobile = c.get("newPhone");
			if (!validMobile(mobile)) {
				return fail("1004", "账号格式不正确");
			}
			if (!b.checkCode(mobile, c.get("newCode"))) {
				return fail("1011", "验证码不正确");
			}
			JsonObject other = b.find("users", "mobile", mobile);
			if (other != null && other != user) {
				return fail("1001", "该手机号已被其他账号使用");
			}
			user.addProperty("mobile", mobile);
			user.addProperty("userName", mobile);
			if (c.get("countryCode") != null) {
				user.addProperty("countryCode", countryCode(c.get("countryCode")));
			}
			return ok(null);
		});
		b.on("GET", PASS, "/v4/user/binding/check", c -> {
			JsonObject user = b.find("users", "id", Backend.decryptId(c.get("userId")));
			if (user == null) {
				return fail("8", "用户不存在");
			}
			return user.has("mobile") ? ok(null) : fail("1006", "邮箱账户未绑定手机号");
		});
		b.on("POST", PASS, "/v4/user/email/binding", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			if (user.has("mobile")) {
				return fail("1007", "邮箱账户已绑定手机号");
			}
			String mobile = c.get("phone");
			if (!b.checkCode(mobile, c.get("code"))) {
				return fail("1011", "验证码不正确");
			}
			if (b.find("users", "mobile", mobile) != null) {
				return fail("1001", "该手机号已被其他账号使用");
			}
			user.addProperty("mobile", mobile);
			user.addProperty("countryCode", countryCode(c.get("countryCode")));
			return ok(userId(user));
		});
		b.on("POST", PASS, "/v6/user/log-off", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			String mobile = c.get("userName");
			if (!user.has("mobile") || !user.get("mobile").getAsString().equals(mobile)) {
				return fail("100", "手机号与账号不符");
			}
			if (!b.checkCode(mobile, c.get("smsCode"))) {
				return fail("1011", "验证码不正确");
			}
			b.table("users").remove(user);
			return ok(null);
		});
		b.on("POST", PASS, "/v3/user/update", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			String gender = c.get("gender");
			if (gender != null && !gender.matches("male|female|secrecy")) {
				return fail("100", "参数不合法");
			}
			String[][] fields = {{"nickname", "nickName"}, {"gender", "gender"}, {"city", "city"},
					{"company", "company"}, {"jobId", "jobId"}, {"jobTitle", "jobTitle"}, {"workYears", "workYears"},
					{"introduction", "introduction"}, {"wechatId", "wechatId"}, {"industryId", "industryId"},
					{"industryName", "industryName"}};
			for (String[] field : fields) {
				if (c.get(field[0]) != null) {
					user.addProperty(field[1], c.get(field[0]));
				}
			}
			return ok(null);
		});
		b.on("POST", PASS, "/user/iavatar", c -> {
			JsonObject user = b.find("users", "id", c.getInt("id"));
			if (user == null) {
				return fail("8", "用户不存在");
			}
			String avatar = c.get("avatar");
			if (avatar == null || avatar.isEmpty()) {
				return fail("100", "参数不合法");
			}
			user.addProperty("avatar", avatar);
			return ok(avatar);
		});
		b.on("GET", PASS, "/dict/user/job", c -> ok(b.table("jobGroups")));
		b.on("GET", PASS, "/dict/user/industry", c -> ok(b.table("industries")));
		b.on("POST", PASS, "/v3/user/preferences", c -> {
			JsonObject user = user(b, c);
			return user == null ? fail("8", "用户不存在") : ok(preferences(b, id(user)));
		});
		b.on("POST", PASS, "/v3/user/preferences/update", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			JsonArray settings = c.body.has("privacySettings") ? c.body.getAsJsonArray("privacySettings") : new JsonArray();
			for (JsonElement setting : settings) {
				JsonObject item = setting.getAsJsonObject();
				if (!item.has("code") || b.find("privacyItems", "code", item.get("code").getAsString()) == null
						|| !item.has("openTag") || !item.get("openTag").getAsString().matches("public|private")) {
					return fail("100", "参数不合法");
				}
			}
			for (JsonElement setting : settings) {
				String code = setting.getAsJsonObject().get("code").getAsString();
				JsonObject row = null;
				for (JsonElement saved : b.table("preferences")) {
					JsonObject pref = saved.getAsJsonObject();
					if (pref.get("userId").getAsInt() == id(user) && pref.get("code").getAsString().equals(code)) {
						row = pref;
					}
				}
				if (row == null) {
					row = new JsonObject();
					row.addProperty("userId", id(user));
					row.addProperty("code", code);
					b.table("preferences").add(row);
				}
				row.addProperty("openTag", setting.getAsJsonObject().get("openTag").getAsString());
			}
			return ok(null);
		});
		b.on("POST", PASS, "/v3/user/report", c -> {
			JsonObject user = user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			JsonObject report = c.body.deepCopy();
			report.addProperty("userId", id(user));
			report.addProperty("time", System.currentTimeMillis());
			b.table("deviceReports").add(report);
			return ok(null);
		});
		b.on("POST", MESSAGE, "/sms", c -> {
			JsonArray phones = c.body.has("phone") ? c.body.getAsJsonArray("phone") : new JsonArray();
			if (phones.size() == 0) {
				return fail("6", "手机号码格式不正确");
			}
			for (JsonElement phone : phones) {
				if (!validMobile(phone.getAsString())) {
					return fail("6", "手机号码格式不正确");
				}
			}
			for (JsonElement phone : phones) {
				JsonObject sms = new JsonObject();
				sms.addProperty("phone", phone.getAsString());
				sms.addProperty("type", c.get("type"));
				sms.addProperty("message", c.get("message"));
				b.table("smsOutbox").add(sms);
				System.out.println("[backend] SMS to " + phone.getAsString() + ": " + c.get("message"));
			}
			return ok(null);
		});
		b.on("POST", MALL, "/v2/user/update-nickname", c -> {
			JsonObject user = b.find("users", "id", c.userId());
			if (user == null) {
				return fail("8", "用户不存在");
			}
			String nickname = c.get("nickname");
			if (nickname == null || nickname.trim().isEmpty()) {
				return fail("100", "昵称不能为空");
			}
			user.addProperty("nickName", nickname.trim());
			return ok(null);
		});
	}

	static boolean validMobile(String mobile) {
		return mobile != null && mobile.matches("\\d{6,15}");
	}

	static boolean validPassword(String password) {
		return password != null && password.length() >= 6 && password.length() <= 16;
	}

	static int id(JsonObject user) {
		return user.get("id").getAsInt();
	}

	/** The user that the body's (or query's) encrypted userId names, or null. */
	static JsonObject user(Backend b, Backend.Call call) {
		return b.find("users", "id", Backend.decryptId(call.get("userId")));
	}

	/** The user whose mobile or email is the name, or null. */
	static JsonObject byName(Backend b, String name) {
		JsonObject user = b.find("users", "mobile", name);
		return user != null ? user : b.find("users", "email", name);
	}

	/** The data the bind and register calls answer with: the encrypted id under "userId". */
	static JsonObject userId(JsonObject user) {
		JsonObject data = new JsonObject();
		data.addProperty("userId", Backend.encryptId(id(user)));
		return data;
	}

	/** A success that carries another code than 1 (the checks that answer with a code). */
	static JsonObject withCode(String code, Object data) {
		JsonObject reply = ok(data);
		reply.addProperty("code", code);
		return reply;
	}

	/** The country code as the user view gives it, without "+" (the app sends "+86", keeps "86"). */
	static String countryCode(String sent) {
		return sent == null ? "86" : sent.replace("+", "");
	}

	static JsonObject newUser(Backend b, String mobile, String countryCode, String password) {
		JsonObject user = new JsonObject();
		user.addProperty("id", b.nextId("users"));
		if (mobile != null) {
			user.addProperty("userName", mobile);
			user.addProperty("mobile", mobile);
			user.addProperty("nickName", "学员" + mobile.substring(mobile.length() - 4));
		}
		user.addProperty("countryCode", countryCode(countryCode));
		if (password != null) {
			user.addProperty("password", password);
		}
		user.addProperty("vipTag", 0);
		user.addProperty("entVipTag", "0");
		user.addProperty("teacherTag", 0);
		b.table("users").add(user);
		return user;
	}

	/** The privacy items with the user's own choice where one was saved. */
	static JsonArray preferences(Backend b, int userId) {
		JsonArray list = new JsonArray();
		for (JsonElement element : b.table("privacyItems")) {
			JsonObject item = element.getAsJsonObject().deepCopy();
			for (JsonElement saved : b.table("preferences")) {
				JsonObject pref = saved.getAsJsonObject();
				if (pref.get("userId").getAsInt() == userId && pref.get("code").equals(item.get("code"))) {
					item.add("openTag", pref.get("openTag"));
				}
			}
			list.add(item);
		}
		return list;
	}

	/** The user as the app reads it (UserV3): no password, the id also encrypted as userId. */
	static JsonObject view(JsonObject user) {
		JsonObject out = user.deepCopy();
		out.remove("password");
		out.addProperty("userId", Backend.encryptId(user.get("id").getAsInt()));
		return out;
	}
}

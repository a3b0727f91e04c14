package standin;

import com.google.gson.JsonObject;

import static standin.Backend.PASS;
import static standin.Backend.fail;
import static standin.Backend.ok;

/** The stand-in backend's accounts: users, SMS codes, login and registration on the pass host. */
class Accounts {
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
		b.on("POST", PASS, "/register/user/sms", c -> {
			String mobile = c.get("userName");
			if (!b.checkCode(mobile, c.get("code"))) {
				return fail("1011", "验证码不正确");
			}
			JsonObject user = b.find("users", "mobile", mobile);
			if (user == null) {
				user = newUser(b, mobile, c.get("countryCode"));
			}
			JsonObject data = new JsonObject();
			data.addProperty("userId", Backend.encryptId(user.get("id").getAsInt()));
			return ok(data);
		});
		b.on("POST", PASS, "/v4/user/login", c -> {
			JsonObject user = b.find("users", "mobile", c.get("userName"));
			if (user == null) {
				return fail("8", "用户不存在");
			}
			if (!user.has("password") || !user.get("password").getAsString().equals(c.get("password"))) {
				return fail("1003", "密码错误");
			}
			return ok(Backend.encryptId(user.get("id").getAsInt()));
		});
	}

	static boolean validMobile(String mobile) {
		return mobile != null && mobile.matches("\\d{6,15}");
	}

	static JsonObject newUser(Backend b, String mobile, String countryCode) {
		JsonObject user = new JsonObject();
		user.addProperty("id", b.table("users").size() + 1);
		user.addProperty("userName", mobile);
		user.addProperty("mobile", mobile);
		user.addProperty("countryCode", countryCode == null ? "+86" : countryCode);
		user.addProperty("nickName", "学员" + mobile.substring(mobile.length() - 4));
		b.table("users").add(user);
		return user;
	}

	/** The user as the app reads it (UserV3): no password, the id also encrypted as userId. */
	static JsonObject view(JsonObject user) {
		JsonObject out = user.deepCopy();
		out.remove("password");
		out.addProperty("userId", Backend.encryptId(user.get("id").getAsInt()));
		return out;
	}
}

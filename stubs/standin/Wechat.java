package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static standin.Backend.PASS;
import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * A plain stand-in of the WeChat sign-in API (api.weixin.qq.com, a sign-in service that is not
 * rebuilt): the "WeChat app" hands the app a code "wx-code-OPENID" for one of the WeChat users in
 * the seed data; /sns/oauth2/access_token turns it into a token, /sns/userinfo gives that user's
 * profile. Their replies are the bare objects the app reads, errors as {errcode, errmsg}. Also the
 * pass host's WeChat binding endpoints and the wxplat host's message subscription. Codes: 8 no such
 * user, 100 unknown WeChat user or bad parameter, 1000 no account for the mobile, 1003 wrong
 * password, 1004 bad mobile, 1008 already bound, 1009 not bound, 1010 no password, 1011 wrong SMS
 * code; /v3/user/binding/check answers 1 when the mobile's account has no WeChat, 0 when it has.
 */
class Wechat {
	static final String WEIXIN = "api.weixin.qq.com";
	static final String WXPLAT = "wxplat-api.learning.example";

	static void register(Backend b) {
		b.on("GET", WEIXIN, "/sns/oauth2/access_token", c -> {
			JsonObject app = b.find("wechatApps", "appid", c.get("appid"));
			if (app == null || !app.get("secret").getAsString().equals(c.get("secret"))) {
				return error(40125, "invalid appid or secret");
			}
			String code = String.valueOf(c.get("code"));
			JsonObject wx = code.startsWith("wx-code-") ? b.find("wechatUsers", "openid", code.substring(8)) : null;
			if (wx == null || !"authorization_code".equals(c.get("grant_type"))) {
				return error(40029, "invalid code");
			}
			JsonObject token = new JsonObject();
			token.addProperty("access_token", "wx-token-" + Long.toHexString(b.random.nextLong()));
			token.addProperty("expires_in", 7200);
			token.addProperty("refresh_token", "wx-refresh-" + Long.toHexString(b.random.nextLong()));
			token.add("openid", wx.get("openid"));
			token.addProperty("scope", "snsapi_userinfo");
			token.add("unionid", wx.get("unionid"));
			JsonObject kept = token.deepCopy();
			kept.addProperty("expires", System.currentTimeMillis() + 7200 * 1000L);
			b.table("wechatTokens").add(kept);
			return token;
		});
		b.on("GET", WEIXIN, "/sns/userinfo", c -> {
			JsonObject token = b.find("wechatTokens", "access_token", c.get("access_token"));
			if (token == null) {
				return error(40014, "invalid access_token");
			}
			if (token.get("expires").getAsLong() < System.currentTimeMillis()) {
				return error(42001, "access_token expired");
			}
			if (!token.get("openid").getAsString().equals(c.get("openid"))) {
				return error(40003, "invalid openid");
			}
			return b.find("wechatUsers", "openid", c.get("openid")).deepCopy();
		});
		b.on("POST", PASS, "/v2/weixin", c -> {
			JsonObject wx = b.find("wechatUsers", "unionid", c.get("unionid"));
			if (wx == null) {
				return fail("100", "参数不合法");
			}
			JsonObject user = b.find("users", "unionId", c.get("unionid"));
			JsonObject data = new JsonObject();
			data.addProperty("userid", user == null ? null : Backend.encryptId(Accounts.id(user)));
			data.add("avatar", wx.get("headimgurl"));
			data.add("nickname", wx.get("nickname"));
			data.add("unionid", wx.get("unionid"));
			data.addProperty("isReg", user == null ? 0 : 1);
			data.addProperty("isBin", user != null && user.has("mobile") ? 1 : 0);
			return ok(data);
		});
		b.on("GET", PASS, "/v5/user/binding/check", c -> {
			JsonObject user = b.find("users", "id", Backend.decryptId(c.get("userId")));
			if (user == null) {
				return fail("8", "用户不存在");
			}
			Map<String, Integer> data = new HashMap<>();
			data.put("masterUserTag", 1);
			data.put("bindTag", user.has("unionId") ? 1 : 0);
			return ok(data);
		});
		b.on("GET", PASS, "/v5/user/binding/check/by-username", c -> {
			JsonObject user = b.find("users", "mobile", c.get("userName"));
			Map<String, Integer> data = new HashMap<>();
			data.put("newUserTag", user == null ? 1 : 0);
			data.put("bindTag", user != null && user.has("unionId") ? 1 : 0);
			return ok(data);
		});
		b.on("POST", PASS, "/v3/user/binding/check", c -> {
			JsonObject user = Accounts.byName(b, c.get("userName"));
			if (user == null) {
				return fail("1000", "用户不存在");
			}
			return user.has("unionId") ? fail("0", "已绑定微信") : ok(null);
		});
		b.on("POST", PASS, "/v5/user/wechat/binding", c -> bindMobile(b, c, false));
		b.on("POST", PASS, "/v5/user/wechat/unbind-and-bind", c -> bindMobile(b, c, true));
		b.on("POST", PASS, "/v5/user/wechat/unbind-and-bind/by-password", c -> bindMobile(b, c, true));
		b.on("POST", PASS, "/v4/user/wechat/binding", c -> {
			JsonObject user = Accounts.user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			JsonObject wx = b.find("wechatUsers", "unionid", c.get("unionId"));
			if (wx == null) {
				return fail("100", "参数不合法");
			}
			JsonObject holder = b.find("users", "unionId", c.get("unionId"));
			if ((holder != null && holder != user) || (holder == null && user.has("unionId"))) {
				return fail("1008", "用户已绑定");
			}
			attach(b, user, wx);
			return ok(null);
		});
		b.on("POST", PASS, "/v4/user/wechat/unbind", c -> {
			JsonObject user = Accounts.user(b, c);
			if (user == null) {
				return fail("8", "用户不存在");
			}
			if (!user.has("unionId")) {
				return fail("1009", "用户未绑定");
			}
			user.remove("unionId");
			return ok(null);
		});
		b.on("POST", WXPLAT, "/wechat/message-subscribe/user", c -> {
			if (b.find("wechatApps", "appid", c.get("appid")) == null || b.find("wechatUsers", "openid", c.get("openid")) == null
					|| c.get("message_subscribe_id") == null || c.get("message_subscribe_id").isEmpty()) {
				return fail("100", "参数不合法");
			}
			JsonObject row = null;
			for (JsonElement saved : b.table("wechatSubscriptions")) {
				JsonObject subscription = saved.getAsJsonObject();
				if (subscription.get("openid").getAsString().equals(c.get("openid"))
						&& subscription.get("subscribeId").getAsString().equals(c.get("message_subscribe_id"))) {
					row = subscription;
				}
			}
			if (row == null) {
				row = new JsonObject();
				b.table("wechatSubscriptions").add(row);
			}
			row.addProperty("userId", c.userId());
			row.addProperty("openid", c.get("openid"));
			row.addProperty("subscribeId", c.get("message_subscribe_id"));
			row.addProperty("scene", c.get("scene"));
			row.addProperty("templateId", c.get("template_id"));
			Map<String, Boolean> data = new HashMap<>();
			data.put("result", true);
			return ok(data);
		});
	}

	/**
	 * Binds the WeChat account to the mobile's account, proven by the SMS code (or, without a code,
	 * by the account's password); an SMS-proven mobile without an account gets a new one. With
	 * replace, a WeChat account the user had before is given up; without, it refuses with 1008.
	 */
	static Object bindMobile(Backend b, Backend.Call c, boolean replace) {
		JsonObject wx = b.find("wechatUsers", "unionid", c.get("unionId"));
		if (wx == null) {
			return fail("100", "参数不合法");
		}
		String mobile = c.get("userName");
		if (!Accounts.validMobile(mobile)) {
			return fail("1004", "账号格式不正确");
		}
		JsonObject user = b.find("users", "mobile", mobile);
		String code = c.get("code");
		if (code != null && !code.isEmpty()) {
			if (!b.checkCode(mobile, code)) {
				return fail("1011", "验证码不正确");
			}
		} else if (user == null) {
			return fail("1000", "用户不存在");
		} else if (!user.has("password")) {
			return fail("1010", "用户未设置密码");
		} else if (!user.get("password").getAsString().equals(c.get("password"))) {
			return fail("1003", "用户名或密码不正确");
		}
		if (user != null && user.has("unionId") && !user.get("unionId").equals(wx.get("unionid")) && !replace) {
			return fail("1008", "用户已绑定");
		}
		if (user == null) {
			user = Accounts.newUser(b, mobile, c.get("countryCode"), null);
			user.add("nickName", wx.get("nickname"));
		}
		attach(b, user, wx);
		return ok(Accounts.userId(user));
	}

	/** The WeChat account now signs in to this user, and to no other. */
	static void attach(Backend b, JsonObject user, JsonObject wx) {
		for (JsonElement other : b.table("users")) {
			if (wx.get("unionid").equals(other.getAsJsonObject().get("unionId"))) {
				other.getAsJsonObject().remove("unionId");
			}
		}
		user.add("unionId", wx.get("unionid"));
		String avatar = wx.get("headimgurl").getAsString();
		if (!user.has("avatar") && !avatar.isEmpty()) {
			user.addProperty("avatar", avatar);
		}
	}

	static JsonObject error(int code, String message) {
		JsonObject error = new JsonObject();
		error.addProperty("errcode", code);
		error.addProperty("errmsg", message);
		return error;
	}
}

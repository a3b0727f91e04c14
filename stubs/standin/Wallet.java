package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.Backend.APP;
import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Catalog.dbl;
import static standin.Catalog.needLogin;
import static standin.Catalog.now;
import static standin.Catalog.num;
import static standin.Catalog.page;
import static standin.Catalog.rows;
import static standin.Catalog.str;
import static standin.Catalog.time;

/**
 * The stand-in backend's account endpoints on the api-app host: the balance, coupons and unpaid
 * orders, the bills, and the new-register gift packages (offered to a user who has bought nothing
 * yet; taking them happens in the H5 mall, which nothing here renders).
 */
class Wallet {
	static void register(Backend b) {
		b.on("POST", APP, "/v2700/user/get-account-info", c -> {
			if (b.find("users", "id", c.userId()) == null) {
				return needLogin();
			}
			int unpaid = 0;
			for (JsonObject order : rows(b, "orders")) {
				if (num(order, "user_id") == c.userId() && num(order, "status") == 0) {
					unpaid++;
				}
			}
			int coupons = 0;
			String now = time(now());
			for (JsonObject coupon : rows(b, "coupons")) {
				if (num(coupon, "user_id") == c.userId() && str(coupon, "status").equals("0") && str(coupon, "end_time").compareTo(now) > 0) {
					coupons++;
				}
			}
			JsonObject order = new JsonObject();
			order.addProperty("not_pay_count", unpaid);
			JsonObject balance = new JsonObject();
			balance.addProperty("account_balance_an", dbl(wallet(b, c.userId()), "balance"));
			JsonObject coupon = new JsonObject();
			coupon.addProperty("valid_count", coupons);
			JsonObject data = new JsonObject();
			data.add("order", order);
			data.add("balance", balance);
			data.add("coupon", coupon);
			return ok(data);
		});
		b.on("POST", APP, "/v4/account/bills", c -> {
			if (b.find("users", "id", c.userId()) == null) {
				return needLogin();
			}
			List<JsonObject> bills = new ArrayList<>();
			for (JsonObject bill : rows(b, "bills")) {
				if (num(bill, "user_id") == c.userId() && num(bill, "channel") == c.getInt("channel")) {
					bills.add(bill);
				}
			}
			bills.sort(Comparator.comparingInt(bill -> -num(bill, "id")));
			return ok(page(bills, c.getInt("page"), c.getInt("pageSize")));
		});
		b.on("POST", APP, "/v5/new-register/check-package", c -> {
			if (b.find("users", "id", c.userId()) == null) {
				return needLogin();
			}
			return newcomer(b, c.userId()) ? ok(null) : fail("0", "暂无可领取的礼包");
		});
		b.on("POST", APP, "/v5/new-register/show-package", c -> {
			if (b.find("users", "id", c.userId()) == null) {
				return needLogin();
			}
			JsonObject gift = b.find("giftPackages", "kind", "register");
			if (gift == null || !newcomer(b, c.userId())) {
				return fail("0", "暂无可领取的礼包");
			}
			JsonObject data = new JsonObject();
			data.add("goods_list", goods(b, gift, c.userId()));
			data.addProperty("coupon", dbl(gift, "coupon"));
			return ok(data);
		});
		b.on("POST", APP, "/v5/new-register/perfect-data-package", c -> {
			if (b.find("users", "id", c.userId()) == null) {
				return needLogin();
			}
			JsonObject gift = b.find("giftPackages", "kind", "perfect-data");
			return gift == null ? fail("0", "暂无可领取的礼包") : ok(goods(b, gift, c.userId()));
		});
	}

	/** A user who has signed up for nothing yet. */
	static boolean newcomer(Backend b, int userId) {
		for (JsonObject signUp : rows(b, "signUps")) {
			if (num(signUp, "user_id") == userId) {
				return false;
			}
		}
		return true;
	}

	static JsonArray goods(Backend b, JsonObject gift, int userId) {
		JsonArray list = new JsonArray();
		for (JsonElement id : gift.getAsJsonArray("goods")) {
			JsonObject goods = b.find("goods", "id", id.getAsInt());
			if (goods != null) {
				list.add(Catalog.view(b, goods, userId));
			}
		}
		return list;
	}

	/** The user's wallet, empty until money comes in. */
	static JsonObject wallet(Backend b, int userId) {
		JsonObject wallet = b.find("wallets", "user_id", userId);
		if (wallet == null) {
			wallet = new JsonObject();
			wallet.addProperty("user_id", userId);
			wallet.addProperty("balance", 0.0);
			b.table("wallets").add(wallet);
		}
		return wallet;
	}

	/** A line in the user's bills of the balance (channel 2). */
	static void bill(Backend b, int userId, String title, double money) {
		int id = 0;
		for (JsonObject bill : rows(b, "bills")) {
			id = Math.max(id, num(bill, "id"));
		}
		JsonObject bill = new JsonObject();
		bill.addProperty("id", id + 1);
		bill.addProperty("user_id", userId);
		bill.addProperty("channel", 2);
		bill.addProperty("type_desc", title);
		bill.addProperty("money", String.format("%+.2f", money));
		bill.addProperty("create_time", time(now()));
		b.table("bills").add(bill);
	}
}

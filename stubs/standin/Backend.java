package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend servers (the pass, api-app, old-api, community, message, upload,
 * ns, mall, search and wxplat hosts), which can't be had here, and a plain stand-in for the WeChat
 * API host (a sign-in service). A small HTTP server on 127.0.0.1 that answers the endpoints the jobs
 * call from state it keeps and changes, seeded from the files in stubs/standin/seed. The app reaches it when
 * the system property {@value #PROPERTY} holds its address: ApiManager then sends
 * https://HOST/PATH to http://127.0.0.1:PORT/HOST/PATH.
 */
public class Backend {
	public static final String PROPERTY = "norrevex.backend";
	public static final String PASS = "pass.learning.example";
	public static final String APP = "api-app.learning.example";
	public static final String OLD = "old-api.app.learning.example";
	public static final String COMMUNITY = "community.learning.example";

	/** One endpoint: answers a call with what the app reads (usually {@link #ok} or {@link #fail}). */
	public interface Handler {
		Object handle(Call call) throws Exception;
	}

	/** A request as the endpoint sees it: its parameters from the query, the form or the JSON body. */
	public static class Call {
		public final Map<String, String> params = new HashMap<>();
		public final Map<String, String> pathParams = new HashMap<>();
		public JsonObject body = new JsonObject();
		public String authorization;
		/** The request body as sent, and its Content-Type (for the bodies that are neither form nor JSON). */
		public byte[] bytes = new byte[0];
		public String type = "";

		public String get(String name) {
			String value = pathParams.get(name);
			if (value == null) {
				value = params.get(name);
			}
			if (value == null && body.has(name) && body.get(name).isJsonPrimitive()) {
				value = body.get(name).getAsString();
			}
			return value;
		}

		public int getInt(String name) {
			try {
				return Integer.parseInt(get(name));
			} catch (RuntimeException e) {
				return 0;
			}
		}

		/** The user that the Bearer token names (the app sends AES(userId)), or 0. */
		public int userId() {
			if (authorization == null) {
				return 0;
			}
			return decryptId(authorization.replace("Bearer", "").trim());
		}
	}

	/** A reply that is not JSON: a file's bytes with their Content-Type, sent at once or at rate bytes a second. */
	public static class Raw {
		public final String type;
		public final byte[] bytes;
		public int rate;

		public Raw(String type, byte[] bytes) {
			this.type = type;
			this.bytes = bytes;
		}

		public Raw(String type, byte[] bytes, int rate) {
			this(type, bytes);
			this.rate = rate;
		}
	}

	public JsonObject db;
	public final Map<String, String> smsCodes = new HashMap<>();
	final Map<String, Handler> routes = new LinkedHashMap<>();
	final Gson gson = new Gson();
	final Random random = new Random();
	HttpServer server;

	public Backend(JsonObject db) {
		this.db = db;
		Accounts.register(this);
		Wechat.register(this);
		Community.register(this);
		Social.register(this);
		Uploads.register(this);
		Catalog.register(this);
		Learning.register(this);
		Home.register(this);
		Live.register(this);
		Wallet.register(this);
		Settings.register(this);
	}

	/** Starts a server on a free port of 127.0.0.1 with the seed data, and points the app at it. */
	public static Backend start() throws IOException {
		Backend backend = new Backend(seed());
		backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		backend.server.createContext("/", backend::serve);
		// A slow file doesn't hold up the other calls; the endpoints still run one at a time.
		backend.server.setExecutor(Executors.newCachedThreadPool(run -> {
			Thread thread = new Thread(run);
			thread.setDaemon(true);
			return thread;
		}));
		backend.server.start();
		System.setProperty(PROPERTY, backend.url());
		return backend;
	}

	/** The seed data: the tables of every file in stubs/standin/seed, merged. */
	static JsonObject seed() throws IOException {
		JsonObject db = new JsonObject();
		try (Stream<Path> files = Files.list(Paths.get("stubs/standin/seed"))) {
			for (Path file : (Iterable<Path>) files.sorted()::iterator) {
				String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
				for (Map.Entry<String, JsonElement> table : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
					db.add(table.getKey(), table.getValue());
				}
			}
		}
		return db;
	}

	/** Back to the seed data, as a new install would find the servers. */
	public void reset() throws IOException {
		db = seed();
		smsCodes.clear();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Registers an endpoint. The path is the full path on that host; {name} segments match any. */
	public void on(String method, String host, String path, Handler handler) {
		routes.put(method + " /" + host + (path.startsWith("/") ? path : "/" + path), handler);
	}

	public static JsonObject ok(Object data) {
		JsonObject reply = reply(true, "1", null);
		reply.add("data", new Gson().toJsonTree(data));
		return reply;
	}

	public static JsonObject fail(String code, String message) {
		return reply(false, code, message);
	}

	static JsonObject reply(boolean success, String code, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", success);
		reply.addProperty("code", code);
		reply.addProperty("status", success ? 1 : 0);
		reply.addProperty("message", message == null ? "" : message);
		return reply;
	}

	void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		Call call = new Call();
		call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
		parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
		byte[] bytes = readAll(exchange.getRequestBody());
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		call.bytes = bytes;
		call.type = type;
		String text = new String(bytes, StandardCharsets.UTF_8);
		if (type.contains("json") && !text.isEmpty()) {
			JsonElement body = new JsonParser().parse(text);
			if (body.isJsonObject()) {
				call.body = body.getAsJsonObject();
			}
		} else if (type.contains("form-urlencoded")) {
			parseQuery(text, call.params);
		}
		Handler handler = match(exchange.getRequestMethod() + " " + path, call);
		int status = 200;
		Object result;
		if (handler == null) {
			status = 404;
			result = fail("404", "no such endpoint: " + path);
		} else {
			try {
				synchronized (this) {
					result = handler.handle(call);
				}
			} catch (Exception e) {
				e.printStackTrace();
				status = 500;
				result = fail("500", "There was an error at the server.");
			}
		}
		byte[] out = result instanceof Raw ? ((Raw) result).bytes
				: (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", result instanceof Raw ? ((Raw) result).type : "application/json; charset=utf-8");
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (result instanceof Raw && range != null && range.matches("bytes=\\d+-\\d*")) {
			// A part of a file, as a file server sends it (downloads ask for the rest after a pause).
			int total = out.length;
			int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
			int to = range.endsWith("-") ? total - 1 : Math.min(total - 1, Integer.parseInt(range.substring(range.indexOf('-') + 1)));
			out = Arrays.copyOfRange(out, Math.min(from, total), Math.max(Math.min(from, total), to + 1));
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
			status = 206;
		}
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			int chunk = result instanceof Raw && ((Raw) result).rate > 0 ? ((Raw) result).rate / 10 : out.length;
			for (int at = 0; at < out.length; at += chunk) {
				if (at > 0) {
					Thread.sleep(100);
				}
				stream.write(out, at, Math.min(chunk, out.length - at));
				stream.flush();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	Handler match(String request, Call call) {
		String[] got = request.split("/");
		for (Map.Entry<String, Handler> route : routes.entrySet()) {
			String[] want = route.getKey().split("/");
			if (want.length != got.length) {
				continue;
			}
			Map<String, String> vars = new HashMap<>();
			boolean same = true;
			for (int i = 0; i < want.length && same; i++) {
				if (want[i].startsWith("{") && want[i].endsWith("}")) {
					vars.put(want[i].substring(1, want[i].length() - 1), decode(got[i]));
				} else {
					same = want[i].equals(got[i]);
				}
			}
			if (same) {
				call.pathParams.putAll(vars);
				return route.getValue();
			}
		}
		return null;
	}

	static void parseQuery(String query, Map<String, String> into) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Sends a new six-digit code to the number (printed here, as a phone would show it). */
	public String sendCode(String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile, code);
		System.out.println("[backend] SMS code for " + mobile + ": " + code);
		return code;
	}

	/** The code must match the last one sent to the number. */
	public boolean checkCode(String mobile, String code) {
		return code != null && code.equals(smsCodes.get(mobile));
	}

	public JsonArray table(String name) {
		if (!db.has(name)) {
			db.add(name, new JsonArray());
		}
		return db.getAsJsonArray(name);
	}

	/** The id for a new row of the table: one more than the largest there. */
	public int nextId(String table) {
		int max = 0;
		for (JsonElement row : table(table)) {
			max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
		}
		return max + 1;
	}

	/** The row of the table whose field has the value, or null. */
	public JsonObject find(String table, String field, Object value) {
		for (JsonElement row : table(table)) {
			JsonElement got = row.getAsJsonObject().get(field);
			if (got != null && !got.isJsonNull() && got.getAsString().equals(String.valueOf(value))) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	// The user id travels as AES/ECB of its decimal text, hex-encoded, with the app's key.
	static final String KEY = "YOUR_AES_KEY_16B";

	public static String encryptId(int id) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			StringBuilder hex = new StringBuilder();
			for (byte b : cipher.doFinal(String.valueOf(id).getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 255));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static int decryptId(String hex) {
		try {
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			return Integer.parseInt(new String(cipher.doFinal(bytes), StandardCharsets.UTF_8).trim());
		} catch (Exception e) {
			return 0;
		}
	}
}

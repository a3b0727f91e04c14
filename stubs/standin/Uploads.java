package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * The stand-in backend's upload host (the files the app uploads are kept and served back from this
 * server) and the ns host's analytics endpoint (the reported events are kept).
 */
class Uploads {
	static final String UPLOAD = "upload-oss.learning.example";
	static final String NS = "ns.learning.example";

	static void register(Backend b) {
		b.on("POST", UPLOAD, "/upload/file", c -> {
			int boundary = c.type.indexOf("boundary=");
			byte[][] file = boundary < 0 ? null : part(c.bytes, c.type.substring(boundary + 9).replace("\"", ""), "upfile");
			if (file == null || file[1].length == 0) {
				return fail("100", "没有上传文件");
			}
			JsonObject upload = new JsonObject();
			upload.addProperty("id", b.nextId("uploads"));
			upload.addProperty("name", new String(file[0], StandardCharsets.UTF_8));
			upload.addProperty("bytes", Base64.getEncoder().encodeToString(file[1]));
			b.table("uploads").add(upload);
			JsonObject data = new JsonObject();
			data.addProperty("img_path", b.url() + "/" + UPLOAD + "/files/" + upload.get("id").getAsInt() + "/"
					+ URLEncoder.encode(upload.get("name").getAsString(), "UTF-8"));
			return ok(data);
		});
		b.on("GET", UPLOAD, "/files/{id}/{name}", c -> {
			JsonObject upload = b.find("uploads", "id", c.getInt("id"));
			if (upload == null || !upload.get("name").getAsString().equals(c.get("name"))) {
				return fail("404", "文件不存在");
			}
			String type = URLConnection.guessContentTypeFromName(c.get("name"));
			return new Backend.Raw(type == null ? "application/octet-stream" : type,
					Base64.getDecoder().decode(upload.get("bytes").getAsString()));
		});
		b.on("POST", NS, "/target_trans/report/batch", c -> {
			JsonArray reports = c.body.has("reports") ? c.body.getAsJsonArray("reports") : new JsonArray();
			if (reports.size() == 0) {
				return fail("100", "没有事件");
			}
			for (JsonElement report : reports) {
				b.table("events").add(report);
			}
			return ok(null);
		});
	}

	/** The file name and bytes of the named part of a multipart/form-data body, or null. */
	static byte[][] part(byte[] body, String boundary, String name) {
		byte[] dashes = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		for (int start = indexOf(body, dashes, 0); start >= 0; ) {
			int next = indexOf(body, dashes, start + dashes.length);
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (next < 0 || headersEnd < 0 || headersEnd > next) {
				return null;
			}
			String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			if (headers.contains("name=\"" + name + "\"")) {
				int at = headers.indexOf("filename=\"");
				String file = at < 0 ? name : headers.substring(at + 10, headers.indexOf('"', at + 10));
				return new byte[][] {file.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(body, headersEnd + 4, next - 2)};
			}
			start = next;
		}
		return null;
	}

	static int indexOf(byte[] data, byte[] pattern, int from) {
		for (int i = from; i <= data.length - pattern.length; i++) {
			int j = 0;
			while (j < pattern.length && data[i + j] == pattern[j]) {
				j++;
			}
			if (j == pattern.length) {
				return i;
			}
		}
		return -1;
	}
}

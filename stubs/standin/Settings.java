package standin;

import com.google.gson.JsonObject;

import static standin.Backend.OLD;
import static standin.Backend.fail;
import static standin.Backend.ok;

/**
 * The stand-in backend's settings endpoints on the old-api host: the feedback topic that each app
 * version's users write to (About's "advice and feedback").
 */
class Settings {
	static void register(Backend b) {
		b.on("GET", OLD, "/app_service/api/feedback/new/getByVersion/version/{version}", c -> {
			JsonObject feedback = b.find("feedbackTopics", "version", c.get("version"));
			if (feedback == null) {
				return fail("0", "该版本暂无反馈话题");
			}
			JsonObject data = new JsonObject();
			data.addProperty("url", feedback.get("topic_id").getAsString());
			return ok(data);
		});
	}
}

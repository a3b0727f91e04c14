/*
 * Subclasses Gson's TypeToken so the full generic type Map<String, CourseCardAdapter.CardStyle> is
 * kept for deserialization; config is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ConfigMapHolder extends TypeToken<Map<String, CourseCardAdapter.CardStyle>> {
    public final CourseCardAdapter config;

    public ConfigMapHolder(final CourseCardAdapter config) {
        this.config = config;
    }
}

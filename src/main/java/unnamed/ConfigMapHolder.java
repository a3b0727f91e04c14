package unnamed;

import java.util.Map;

public class ConfigMapHolder extends AsyncLoader<Map<String, CourseCardAdapter.CardStyle>> {
    public final CourseCardAdapter config;

    /**
     * Stores the adapter only; nothing is loaded in this constructor.
     */
    public ConfigMapHolder(final CourseCardAdapter config) {
        this.config = config;
    }
}

package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The type of the stored bottom-tab config: a list of JSON objects.
 */
public class TabTypeProvider extends TypeToken<List<Map<String, Object>>> {
    public final AppPreferences owner;

    public TabTypeProvider(AppPreferences owner) {
        this.owner = owner;
    }
}

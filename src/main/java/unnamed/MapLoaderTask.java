/*
 * Gson TypeToken subclass that captures the type Map<String, Object>; the host field has no part
 * in the token.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapLoaderTask extends TypeToken<Map<String, Object>> {
    public final HomeCardAdapter3 host;

    public MapLoaderTask(HomeCardAdapter3 xsa) {
        super();
        this.host = xsa;
    }
}

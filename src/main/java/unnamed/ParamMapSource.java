/*
 * Declares getParams, whose declared result maps String keys to Object values.
 */
package unnamed;

import java.util.Map;

public class ParamMapSource {
    public Map<String, Object> getParams() {
        throw null;
    }
}

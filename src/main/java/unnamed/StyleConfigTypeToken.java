/*
 * A TypeToken subclass that captures Map<String, CourseListAdapter2.CardStyle>, so Gson can read
 * that generic type at runtime; it also holds the adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StyleConfigTypeToken extends TypeToken<Map<String, CourseListAdapter2.CardStyle>> {
    public final CourseListAdapter2 adapter;

    public StyleConfigTypeToken(CourseListAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }
}

package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type of the card styles map (style id to CardStyle) that CourseCardAdapter reads.
 */
public class CardStyleTypeToken extends TypeToken<Map<String, CourseCardAdapter.CardStyle>> {
    public final CourseCardAdapter adapter;

    public CardStyleTypeToken(CourseCardAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}

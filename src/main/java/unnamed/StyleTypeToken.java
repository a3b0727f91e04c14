package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type of the card styles map (style id to CardStyle) that HomeCardAdapter2 reads.
 */
public class StyleTypeToken extends TypeToken<Map<String, HomeCardAdapter2.CardStyle>> {
    public final HomeCardAdapter2 adapter;

    public StyleTypeToken(HomeCardAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }
}

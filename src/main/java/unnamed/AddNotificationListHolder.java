/*
 * Gson type token for List<JSData.AddLocalNotificationData>. The anonymous-style subclass keeps
 * the generic element type at runtime, so Gson can parse a JSON array into that list; it also
 * stores a JSInterface.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.interact.JSInterface;

import java.util.List;

public class AddNotificationListHolder extends TypeToken<List<JSData.AddLocalNotificationData>> {
    public final JSInterface jsInterface;

    public AddNotificationListHolder(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }
}

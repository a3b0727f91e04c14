package unnamed;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

/**
 * How the live room's chat and Q&A show a user's role ("publisher", "teacher", "host",
 * otherwise a student): the default head icon, and the colour of the name.
 */
public class SpanUtils {
    public static int getRoleIcon(String role) {
        if ("publisher".equals(role)) {
            return DrawableIds.head_view_publisher;
        } else if ("teacher".equals(role)) {
            return DrawableIds.head_view_teacher;
        } else if ("host".equals(role)) {
            return DrawableIds.head_view_host;
        }
        return DrawableIds.head_view_student;
    }

    public static int getDefaultAvatarRes(String role) {
        return getRoleIcon(role);
    }

    /** The room's staff are named in orange, students in grey. */
    public static ForegroundColorSpan createOrangeSpan(String role) {
        boolean staff = "publisher".equals(role) || "teacher".equals(role) || "host".equals(role);
        return new ForegroundColorSpan(Color.parseColor(staff ? "#ff9500" : "#cccccc"));
    }
}

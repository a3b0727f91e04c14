package unnamed;

import com.norrevex.android.MTApp;
import com.norrevex.android.ui.MainActivity;

/**
 * A course link (/splash/course): asks for the course's chapters as the link's user, which opens it.
 */
public class CourseLinkTask implements Runnable {
    public final MainActivity activity;
    public final String authorization;
    public final int courseId;

    public CourseLinkTask(MainActivity activity, String authorization, int courseId) {
        this.activity = activity;
        this.authorization = authorization;
        this.courseId = courseId;
    }

    @Override
    public void run() {
        activity.apiRequest(ApiManager.getInstance().getChapterInfo(authorization, courseId,
                MTApp.getInstance().versionCode, "1", "0"));
    }
}

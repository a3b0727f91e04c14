/*
 * Lifecycle callback whose start calls the activity's static deleteVideo with this activity; stop
 * does nothing, so only starting has an effect.
 */
package unnamed;

import com.norrevex.android.course.ui.TaskCachedVideoListActivity;

public class TaskCachedVideoCallback implements Lifecycle {
    public final TaskCachedVideoListActivity activity;

    public TaskCachedVideoCallback(TaskCachedVideoListActivity taskCachedVideoListActivity) {
        this.activity = taskCachedVideoListActivity;
    }

    @Override
    public void start() {
        TaskCachedVideoListActivity.deleteVideo(this.activity);
    }

    @Override
    public void stop() {
    }
}

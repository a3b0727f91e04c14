package unnamed;

import com.norrevex.android.course.ui.CachedVideoListActivity;

public class CachedVideoCallback implements Lifecycle {
	public final CachedVideoListActivity activity;

	public CachedVideoCallback(CachedVideoListActivity activity) {

		this.activity = activity;
	}

	@Override
	public void start() {

		// If a is set, removes that single video. Otherwise, if b or c is set, deletes the
		// selection as a whole.
		if (CachedVideoListActivity.getSelectedItem(this.activity).a != null) {
			CachedVideoListActivity
					.invokeRemoveVideo(this.activity, CachedVideoListActivity
							.getSelectedItem(this.activity).a);
		} else if (CachedVideoListActivity.getSelectedItem(this.activity).b != null ||
				CachedVideoListActivity.getSelectedItem(this.activity).c != null) {
			CachedVideoListActivity.invokeDeleteSelectedItem(this.activity);
		}
	}

	@Override
	public void stop() {

	}
}

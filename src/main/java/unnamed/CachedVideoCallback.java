package unnamed;

import com.norrevex.android.course.ui.CachedVideoListActivity;

public class CachedVideoCallback implements Lifecycle {
	public final CachedVideoListActivity activity;

	public CachedVideoCallback(CachedVideoListActivity activity) {

		this.activity = activity;
	}

	@Override
	public void start() {

		// A downloading video is removed with its download. Otherwise a downloaded video or a
		// course's videos are deleted as a whole.
		if (CachedVideoListActivity.selectedItemOf(this.activity).downloadingVideo != null) {
			CachedVideoListActivity
					.deleteRunningCacheVideoOf(this.activity, CachedVideoListActivity
							.selectedItemOf(this.activity).downloadingVideo);
		} else if (CachedVideoListActivity.selectedItemOf(this.activity).downloadedVideo != null ||
				CachedVideoListActivity.selectedItemOf(this.activity).taskVideos != null) {
			CachedVideoListActivity.deleteSelectedCacheVideo(this.activity);
		}
	}

	@Override
	public void stop() {

	}
}

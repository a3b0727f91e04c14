/*
 * On onResult, posts a ChapterDetailRefresher2 built from this callback to the activity's UI
 * thread; runOnUiThread runs it at once if the caller is already on that thread.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import java.util.ArrayList;

public class UiCallback implements ConfirmDialog.LogoutListener {
	public final ChapterDetailV2Activity activity;

	public final ArrayList list;

	public UiCallback(ChapterDetailV2Activity activity, ArrayList list) {

		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onResult() {

		activity.runOnUiThread(new ChapterDetailRefresher2(this));
	}
}

/*
 * Connects the player's play button to ChapterDetailActivity: each onPlayBnt call goes to the
 * activity's callCheckNetworkAndPlay.
 */
package unnamed;

import com.aliyun.vodplayerview.view.interfaces.PlayBtn;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class PlayButtonListener implements PlayBtn {

	public final ChapterDetailActivity activity;

	public PlayButtonListener(ChapterDetailActivity chapterDetailActivity) {

		this.activity = chapterDetailActivity;
	}

	@Override
	public void onPlayBnt() {

		ChapterDetailActivity.callCheckNetworkAndPlay(this.activity);
	}
}

/*
 * Opens the chapter detail activity's download panel on click when NetworkUtils2 reports an
 * available network. Otherwise it shows a short toast and opens nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailClickListener2 implements View.OnClickListener {
  public final ChapterDetailActivity activity;

  public ChapterDetailClickListener2(final ChapterDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (NetworkUtils2.isNetworkAvailable(this.activity)) {
      // The panel is reached through the activity's static helper, with the clicked view passed
      // along.
      ChapterDetailActivity.callOpenDownloadPanel(this.activity, v);
    } else {
      Toast.makeText(this.activity, "请检查网络", Toast.LENGTH_SHORT).show();
    }
  }
}

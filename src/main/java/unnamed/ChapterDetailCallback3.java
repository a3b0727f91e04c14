/*
 * Download callback bound to a chapter detail activity; it passes the id on to DownloadTask2 and
 * does nothing when a download completes.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class ChapterDetailCallback3 extends DownloadTask2 {
    public final ChapterDetailActivity activity;

    public ChapterDetailCallback3(ChapterDetailActivity activity, int id) {
        super(id);
        this.activity = activity;
    }

    @Override
    public void onCompleted(BaseDownloadTask downloadTask) {
    }
}

/*
 * Receives the album picker's selected files and passes the whole list, unchanged, to
 * PublishCommentActivity.startUpload for the activity it was built with.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.norrevex.android.course.ui.PublishCommentActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class AlbumPickCallback implements Action<ArrayList<AlbumFile>> {
    public final PublishCommentActivity activity;

    public AlbumPickCallback(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull ArrayList<AlbumFile> result) {
        PublishCommentActivity.startUpload(activity, result);
    }
}

/*
 * Implements the album library's Action callback for String results and keeps the
 * PublishCommentActivity passed in at construction.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.norrevex.android.course.ui.PublishCommentActivity;
import com.yanzhenjie.album.Action;

public class AlbumPickAction implements Action<String>{
    public final PublishCommentActivity activity;

    public AlbumPickAction(PublishCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull String result) {
    }
}

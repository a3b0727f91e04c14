/*
 * Receives the files picked through the album library's Action callback and passes the list
 * unchanged to the user-info activity's handleAlbumFiles.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.norrevex.android.user.ui.BaseUserInfoActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class AlbumSelectCallback implements Action<ArrayList<AlbumFile>> {

    public final BaseUserInfoActivity activity;

    public AlbumSelectCallback(BaseUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull ArrayList<AlbumFile> result) {

        activity.handleAlbumFiles(result);

    }
}

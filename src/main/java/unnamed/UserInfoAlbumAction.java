/*
 * Album Action callback that holds a BaseUserInfoActivity; its onAction receives the picked String
 * result, marked non-null.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.norrevex.android.user.ui.BaseUserInfoActivity;
import com.yanzhenjie.album.Action;

public class UserInfoAlbumAction implements Action<String> {
    public final BaseUserInfoActivity activity;

    public UserInfoAlbumAction(BaseUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(@NonNull String result) {
    }
}

/*
 * Save button listener whose mode depends on the constructor used. With a helper, it delegates to
 * the helper's storage permission request for the path. Otherwise, it requests write-storage
 * permission from the album util's activity with a SaveToAlbumCallback wrapping this listener,
 * then dismisses the bottom dialog.
 */
package unnamed;

import android.view.View;

public class SaveImageClickListener implements View.OnClickListener {
    public final BottomDialog dialog;
    public final String path;
    public final AlbumUtil photoPicker;
    public final WechatShareHelper2 helper;

    public SaveImageClickListener(AlbumUtil photoPicker, String path, BottomDialog bottomDialog) {
        this.photoPicker = photoPicker;
        this.path = path;
        this.dialog = bottomDialog;
        this.helper = null;
    }

    /**
     * The save button of WechatShareHelper2's check-in card dialog (the dialog stays open).
     */
    public SaveImageClickListener(WechatShareHelper2 helper, String path) {
        this.photoPicker = null;
        this.path = path;
        this.dialog = null;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // helper is non-null only after the second constructor, which leaves dialog null, so this
        // branch has to return before dialog.dismiss() is reached.
        if (helper != null) {
            WechatShareHelper2.requestStoragePermission(helper, path);
            return;
        }
        new PermissionRequest(AlbumUtil.getActivity(this.photoPicker)).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new SaveToAlbumCallback(this));
        this.dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

public class SaveImageClickListener implements View.OnClickListener {
    public final BottomDialog dialog;
    public final String path;
    public final PhotoPicker photoPicker;

    public SaveImageClickListener(PhotoPicker photoPicker, String path, BottomDialog bottomDialog) {
        this.photoPicker = photoPicker;
        this.path = path;
        this.dialog = bottomDialog;
    }

    @Override
    public void onClick(View v) {
        new PermissionRequest(PhotoPicker.getActivity(this.photoPicker)).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new SaveToAlbumCallback(this));
        this.dialog.dismiss();
    }
}

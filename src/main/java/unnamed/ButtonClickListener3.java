package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

/**
 * The update dialog's "立即更新": closes the dialog and downloads the new version into the
 * download directory, with a progress notification that leads back to this screen.
 */
public class ButtonClickListener3 implements View.OnClickListener {
    public final UpdateDialogHelper owner;
    public final Activity activity;
    public final String directory;
    public final String downloadUrl;
    public final Dialog dialog;

    public ButtonClickListener3(UpdateDialogHelper owner, Activity activity, String directory, String downloadUrl, Dialog dialog) {
        this.owner = owner;
        this.activity = activity;
        this.directory = directory;
        this.downloadUrl = downloadUrl;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()), PendingIntent.FLAG_UPDATE_CURRENT);
        UpdateDialogHelper.showNotification(owner, activity, directory, downloadUrl, pendingIntent);
    }
}

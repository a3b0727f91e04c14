/*
 * Receives a finished APK file and launches the system installer on it. An error shows a failure
 * toast, and completion needs no action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.norrevex.android.model.R;

import java.io.File;

import rx.Subscriber;

/**
 * Receives the downloaded APK of the new version and hands it to the system installer.
 */
public class DownloadResultSubscriber extends Subscriber<File> {
    public final UpdateDialogHelper owner;
    public final Context context;

    public DownloadResultSubscriber(UpdateDialogHelper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onNext(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.norrevex.android.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(R.string.download_fail_tip);
    }
}

/*
 * Shows an app update dialog and downloads the update. showUpdateDialog builds the dialog and
 * gives each button its own listener class, with the url and file name going to the download
 * button's listener. download runs a DownloadFileCall with a DownloadNotifier on an RxJava I/O
 * thread. It delivers the result to DownloadResultSubscriber on the main thread. The static
 * accessors let those classes reach downloadState and download.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateDialogHelper {
    /**
     * An int state read and set through the static accessors; this class gives its values no
     * meaning.
     */
    public int downloadState;

    public static void showNotification(UpdateDialogHelper helper, Context context, String url, String fileName, PendingIntent pendingIntent) {
        helper.download(context, url, fileName, pendingIntent);
    }

    public static int getDownloadState(UpdateDialogHelper helper) {
        return helper.downloadState;
    }

    public static int setDownloadState(UpdateDialogHelper helper, int state) {
        helper.downloadState = state;
        return state;
    }

    public void showUpdateDialog(final Activity activity, final String url, String versionName, String description, final String fileName, final boolean force) {
        final Dialog dialog = new Dialog(activity, R.style.no_title_dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        ((TextView) inflate.findViewById(ViewIdentifiers.version)).setText(activity.getString(R.string.update_dialog_version, new Object[]{versionName}));
        ((TextView) inflate.findViewById(ViewIdentifiers.description)).setText(description);
        final View cancelButton = inflate.findViewById(ViewIdentifiers.cancel);
        final View marketButton = inflate.findViewById(ViewIdentifiers.market);
        // A forced update hides cancel and market (INVISIBLE keeps the space). Only
        // download remains.
        if (force) {
            cancelButton.setVisibility(View.INVISIBLE);
            marketButton.setVisibility(View.INVISIBLE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            marketButton.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(new DialogCloseListener2(this, dialog));
        marketButton.setOnClickListener(new MarketClickListener(this, activity));
        inflate.findViewById(ViewIdentifiers.download).setOnClickListener(new ButtonClickListener3(this, activity, url, fileName, dialog));
        // The dialog is four fifths of the screen width, for example 864 px on a 1080 px screen.
        // Its height of -2 is WRAP_CONTENT.
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(inflate, new ViewGroup.LayoutParams((widthPixels * 4) / 5, -2));
        // A forced update also ignores the back key and outside taps, so neither of them closes
        // the dialog.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        // A finishing activity gets no dialog; the dialog and its listeners are built but never
        // shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public final void download(Context context, String url, String fileName, PendingIntent pendingIntent) {
        DownloadNotifier notifier = new DownloadNotifier(context);
        // subscribeOn runs the download on Schedulers.io, and observeOn brings its results back to
        // the main thread.
        Observable.create(new DownloadFileCall(this, url, fileName, notifier, context, pendingIntent)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadResultSubscriber(this, context));
    }
}

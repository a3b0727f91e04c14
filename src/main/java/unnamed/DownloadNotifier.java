/*
 * Posts a download progress notification, always under the same id, so each call replaces the
 * previous one instead of adding another. On Android O and later the constructor first registers a
 * low-importance channel, which the builder then names.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norrevex.android.model.R;

/**
 * The notification that shows how far the new version's download has come.
 */
public class DownloadNotifier {
    public static final int NOTIFICATION_ID = 1001;
    public static final String CHANNEL_ID = "app_update";

    public final Context context;
    public final NotificationManager manager;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.update_notification_title), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showProgressNotification(String title, String text, int progress, PendingIntent intent) {
        // Progress is measured against 100, so callers pass a percent. Below 100 the notification
        // stays ongoing and cannot be swiped away; at 100 it becomes dismissable and cancels
        // itself when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_logo_small)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(100, progress, false)
                .setOngoing(progress < 100)
                .setAutoCancel(true)
                .setContentIntent(intent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}

/*
 * Turns a start command into a check-in reminder notification. For the check-in action,
 * onStartCommand checks the id against the set kept in AppPreferences and removes it. It then
 * posts a notification whose tap opens SystemCourseActivity with the given URL. Commands with no
 * action, with another action, or with an id no longer stored post nothing, and the service never
 * binds.
 */
package com.norrevex.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.aliyun.aliyunplayer.R;
import com.norrevex.android.course.ui.SystemCourseActivity;

import unnamed.AppPreferences;
import unnamed.CommonUtils;

public class MTService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent, so the action is read only when an
        // intent exists.
        String action = intent == null ? null : intent.getAction();
        if (CommonUtils.isEmpty(action)) {
            return super.onStartCommand(intent, flags, startId);
        }
        if ("com.norrevex.android.check_in_notification".equals(action)) {
            String id = intent.getStringExtra("id");
            String bodyText = intent.getStringExtra("content");
            intent.getStringExtra("type");
            String url = intent.getStringExtra("data");
            AppPreferences pref = new AppPreferences(this);
            // Only ids still in the check-in set are shown, and each is removed before posting, so
            // a repeated command for the same id shows nothing.
            if (!pref.getCheckInNotifySet().contains(id)) {
                return super.onStartCommand(intent, flags, startId);
            }
            try {
                pref.removeCheckInNotify(id);
            } catch (Exception ex) {
                //ignore
            }
            Intent it = new Intent(this, SystemCourseActivity.class);
            it.putExtra("web_url", url);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 is shared by every check-in notification, so FLAG_UPDATE_CURRENT
            // rewrites that one PendingIntent's web_url with the newest value.
            PendingIntent pi = PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_logo_large))
                    .setSmallIcon(R.drawable.notification_logo_small)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(bodyText)
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The id string doubles as the notification id: it must parse as an int or
            // Integer.valueOf throws, and a repeated id replaces the notification already shown.
            notificationManager.notify(Integer.valueOf(id), notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

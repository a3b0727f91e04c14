// Stand-in for the JPushInterface of JPush's Android SDK, which the registries checked in deps.md do not
// serve: the action of the broadcast sent when a push notification is opened (the one the app's manifest
// lists for JPushReceiver) and the extra that carries the message's own data.
package cn.jpush.android.api;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
}

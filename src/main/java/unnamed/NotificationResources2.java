/*
 * Exposes a single integer constant, status_bar_notification_info_maxnum, as a compile-time value.
 */
package unnamed;

public final class NotificationResources2 {
    public static final int status_bar_notification_info_maxnum = 2131361808;
}

/*
 * Holds twelve int constants under notification background and icon names, and nothing else. Being
 * static final literals, they are copied into code that uses them at compile time. Changing a
 * value here therefore needs that code rebuilt before it sees the new number.
 */
package unnamed;

public final class NotificationResources {
    public static final int notification_action_background = 2131231427;
    public static final int notification_bg = 2131231428;
    public static final int notification_bg_low = 2131231429;
    public static final int notification_bg_low_normal = 2131231430;
    public static final int notification_bg_low_pressed = 2131231431;
    public static final int notification_bg_normal = 2131231432;
    public static final int notification_bg_normal_pressed = 2131231433;
    public static final int notification_icon_background = 2131231435;
    public static final int notification_template_icon_bg = 2131231436;
    public static final int notification_template_icon_low_bg = 2131231437;
    public static final int notification_tile_bg = 2131231438;
    public static final int notify_panel_notification_icon_bg = 2131231439;
}

/*
 * Groups int constants named after notification layouts; the class has no state or methods, and
 * callers read the static final values directly.
 */
package unnamed;

public final class NotificationLayouts {
    public static final int notification_template_icon_group = 2131493342;
    public static final int notification_template_part_chronometer = 2131493346;
    public static final int notification_template_part_time = 2131493347;

    public static final int notification_template_custom_big = 2131493341;
    public static final int notification_action = 2131493333;
    public static final int notification_action_tombstone = 2131493334;
}

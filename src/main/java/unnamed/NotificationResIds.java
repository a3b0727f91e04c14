/*
 * Groups fixed int identifiers under notification layout names, with no logic. The class is final
 * and holds only static constants. Since they are compile-time constants, classes that use them
 * get the numbers inlined when compiled, so changing a value needs those users recompiled.
 */
package unnamed;

public final class NotificationResIds {
    /**
     * Each value must stay paired with the name it sits under; the numbers carry no meaning within
     * this code.
     */
    public static final int notification_action = 2131493333;
    public static final int notification_action_tombstone = 2131493334;
    public static final int notification_media_action = 2131493335;
    public static final int notification_media_cancel_action = 2131493336;
    public static final int notification_template_big_media = 2131493337;
    public static final int notification_template_big_media_custom = 2131493338;
    public static final int notification_template_big_media_narrow = 2131493339;
    public static final int notification_template_big_media_narrow_custom = 2131493340;
    public static final int notification_template_custom_big = 2131493341;
    public static final int notification_template_icon_group = 2131493342;
    public static final int notification_template_lines_media = 2131493343;
    public static final int notification_template_media = 2131493344;
    public static final int notification_template_media_custom = 2131493345;
    public static final int notification_template_part_chronometer = 2131493346;
    public static final int notification_template_part_time = 2131493347;

}

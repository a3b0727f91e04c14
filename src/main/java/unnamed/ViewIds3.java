/*
 * Holds int identifiers, under names such as title, icon and text, as public static final fields.
 */
package unnamed;

public final class ViewIds3 {
    /**
     * Each field given a literal here is a compile-time constant, so the compiler copies its value
     * into every class that uses it; changing one needs those classes recompiled.
     */
    public static final int action_container = 2131296292;
    public static final int action_divider = 2131296294;
    public static final int action_image = 2131296296;
    public static final int action_text = 2131296302;
    public static final int actions = 2131296304;
    public static final int async = 2131296369;
    public static final int blocking = 2131296408;
    public static final int bottom = 2131296411;
    public static final int chronometer = 2131296536;
    public static final int end = 2131296698;
    public static final int forever = 2131296745;
    public static final int icon = 2131296899;
    public static final int icon_group = 2131296901;
    public static final int info = 2131296996;
    public static final int italic = 2131297012;
    public static final int left = 2131297077;
    public static final int line1 = 2131297082;
    public static final int line3 = 2131297083;
    public static final int none = 2131297276;
    public static final int normal = 2131297277;
    public static final int notification_background = 2131297282;
    public static final int notification_main_column = 2131297283;
    public static final int notification_main_column_container = 2131297284;
    public static final int right = 2131297507;
    public static final int right_icon = 2131297509;
    public static final int right_side = 2131297510;
    public static final int start = 2131297693;
    public static final int tag_transition_group = 2131297784;
    public static final int tag_unhandled_key_event_manager = 2131297785;
    public static final int tag_unhandled_key_listeners = 2131297786;
    public static final int text = 2131297812;
    public static final int text2 = 2131297813;
    public static final int time = 2131297853;
    public static final int title = 2131297864;
    public static final int top = 2131297891;
    /**
     * This field gets its value in the static block, so it is not a compile-time constant. Callers
     * read it at run time, which triggers class initialization, and it cannot be used as a switch
     * case label.
     */
    public static final int item_touch_helper_previous_elevation;

    static {
        item_touch_helper_previous_elevation = 2131297015;
    }
}

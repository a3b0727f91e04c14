/*
 * Holds int ids named after standard view and widget ids, one constant per name. Each is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * therefore takes effect in callers only once they are recompiled. The same property lets these
 * constants serve as switch case labels.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Values rise strictly in declaration order, which is also roughly alphabetical by name, so no
     * two constants share a value, and a new entry can be checked for clashes by its place in the
     * list.
     */
    public static final int action_bar = 2131296285;

    public static final int action_bar_activity_content = 2131296286;

    public static final int action_bar_container = 2131296287;

    public static final int action_bar_root = 2131296288;

    public static final int action_bar_spinner = 2131296289;

    public static final int action_bar_subtitle = 2131296290;

    public static final int action_bar_title = 2131296291;

    public static final int action_container = 2131296292;

    public static final int action_context_bar = 2131296293;

    public static final int action_divider = 2131296294;

    /**
     * The values are not contiguous: action_divider is 2131296294 and action_image is 2131296296,
     * so no id should be computed by adding an offset to another.
     */
    public static final int action_image = 2131296296;

    public static final int action_menu_divider = 2131296297;

    public static final int action_menu_presenter = 2131296298;

    public static final int action_mode_bar = 2131296299;

    public static final int action_mode_bar_stub = 2131296300;

    public static final int action_mode_close_button = 2131296301;

    public static final int action_text = 2131296302;

    /**
     * actions, at 2131296304, sits two above action_text at 2131296302, another gap in the
     * sequence.
     */
    public static final int actions = 2131296304;

    public static final int activity_chooser_view_content = 2131296305;

    /**
     * add is 2131296313, eight above activity_chooser_view_content, so the gaps vary in size.
     */
    public static final int add = 2131296313;

    public static final int alertTitle = 2131296322;

    public static final int async = 2131296369;

    public static final int blocking = 2131296408;

    public static final int bottom = 2131296411;

    public static final int buttonPanel = 2131296444;

    public static final int checkbox = 2131296534;

    public static final int chronometer = 2131296536;

    public static final int content = 2131296575;

    public static final int contentPanel = 2131296576;

    public static final int custom = 2131296627;

    public static final int customPanel = 2131296628;

    public static final int decor_content_parent = 2131296648;

    public static final int default_activity_button = 2131296649;

    public static final int edit_query = 2131296688;

    public static final int end = 2131296698;

    public static final int expand_activities_button = 2131296708;

    public static final int expanded_menu = 2131296711;

    public static final int forever = 2131296745;

    public static final int group_divider = 2131296855;

    public static final int home = 2131296872;

    public static final int icon = 2131296899;

    public static final int icon_group = 2131296901;

    public static final int image = 2131296955;

    public static final int info = 2131296996;

    public static final int italic = 2131297012;

    public static final int left = 2131297077;

    public static final int line1 = 2131297082;

    /**
     * line1 and line3 differ by exactly one (2131297082 and 2131297083), so the number in a name
     * says nothing about its value.
     */
    public static final int line3 = 2131297083;

    public static final int listMode = 2131297086;

    public static final int list_item = 2131297087;

    public static final int message = 2131297203;

    public static final int multiply = 2131297232;

    public static final int none = 2131297276;

    public static final int normal = 2131297277;

    public static final int notification_background = 2131297282;

    public static final int notification_main_column = 2131297283;

    public static final int notification_main_column_container = 2131297284;

    public static final int parentPanel = 2131297317;

    public static final int progress_circular = 2131297399;

    public static final int progress_horizontal = 2131297400;

    public static final int radio = 2131297449;

    public static final int right = 2131297507;

    public static final int right_icon = 2131297509;

    public static final int right_side = 2131297510;

    public static final int screen = 2131297583;

    public static final int scrollIndicatorDown = 2131297585;

    /**
     * scrollIndicatorDown and scrollIndicatorUp are adjacent values, as are text and text2 below,
     * but neighbouring names are not always adjacent values.
     */
    public static final int scrollIndicatorUp = 2131297586;

    public static final int scrollView = 2131297587;

    public static final int search_badge = 2131297594;

    public static final int search_bar = 2131297595;

    public static final int search_button = 2131297598;

    public static final int search_close_btn = 2131297601;

    public static final int search_edit_frame = 2131297604;

    public static final int search_go_btn = 2131297606;

    public static final int search_mag_icon = 2131297607;

    public static final int search_plate = 2131297608;

    public static final int search_src_text = 2131297609;

    public static final int search_voice_btn = 2131297610;

    public static final int select_dialog_listview = 2131297615;

    public static final int shortcut = 2131297636;

    public static final int spacer = 2131297672;

    public static final int split_action_bar = 2131297683;

    public static final int src_atop = 2131297689;

    public static final int src_in = 2131297690;

    public static final int src_over = 2131297691;

    public static final int start = 2131297693;

    public static final int submenuarrow = 2131297725;

    public static final int submit_area = 2131297727;

    public static final int tabMode = 2131297750;

    public static final int tag_transition_group = 2131297784;

    public static final int tag_unhandled_key_event_manager = 2131297785;

    public static final int tag_unhandled_key_listeners = 2131297786;

    public static final int text = 2131297812;

    public static final int text2 = 2131297813;

    public static final int textSpacerNoButtons = 2131297815;

    public static final int textSpacerNoTitle = 2131297816;

    public static final int time = 2131297853;

    public static final int title = 2131297864;

    public static final int titleDividerNoCustom = 2131297865;

    public static final int title_template = 2131297877;

    public static final int top = 2131297891;

    public static final int topPanel = 2131297892;

    public static final int uniform = 2131297979;

    public static final int up = 2131297982;

    /**
     * wrap_content is the last and largest value, 2131298088; a constant added after it keeps the
     * ascending order only if its value is larger.
     */
    public static final int wrap_content = 2131298088;
}

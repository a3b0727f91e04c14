/*
 * Holds int identifiers for views and layout values, each sharing the high half 0x7f09, so none
 * equals an AttrIdentifiers value. Most fields get their value in the declaration; a set of blank
 * finals gets it in the static block at the end, and the two kinds behave differently for callers.
 * Read in declaration order, with the static-block values placed in their own slots, the numbers
 * strictly rise, so no two fields share a value.
 */
package unnamed;

public final class ViewIdentifiers {
	/**
	 * A field set with a literal in its declaration is a compile-time constant: javac copies the
	 * number into every class that reads it, so a changed value reaches callers only after they
	 * are recompiled. Such fields can also serve as switch case labels or annotation values.
	 */
	public static final int BaseQuickAdapter_databinding_support = 0x7f090004;
	public static final int BaseQuickAdapter_dragging_support = 0x7f090005;
	public static final int BaseQuickAdapter_swiping_support = 0x7f090006;
	public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;
	/**
	 * Values skip numbers here (0x7f090007 is followed by 0x7f090009), so neighbouring fields are
	 * not always one apart and no value can be derived from another by adding one.
	 */
	public static final int CropOverlayView = 0x7f090009;
	public static final int ImageView_image = 0x7f09000d;
	public static final int action0 = 0x7f09001c;
	public static final int action_bar = 0x7f09001d;
	public static final int action_bar_activity_content = 0x7f09001e;
	public static final int action_bar_container = 0x7f09001f;
	public static final int action_bar_root = 0x7f090020;
	public static final int action_bar_spinner = 0x7f090021;
	public static final int action_bar_subtitle = 0x7f090022;
	public static final int action_bar_title = 0x7f090023;
	public static final int action_container = 0x7f090024;
	public static final int action_context_bar = 0x7f090025;
	public static final int action_divider = 0x7f090026;
	public static final int action_image = 0x7f090028;
	public static final int action_menu_divider = 0x7f090029;
	public static final int action_menu_presenter = 0x7f09002a;
	public static final int action_mode_bar = 0x7f09002b;
	public static final int action_mode_bar_stub = 0x7f09002c;
	public static final int action_mode_close_button = 0x7f09002d;
	public static final int action_text = 0x7f09002e;
	public static final int actions = 0x7f090030;
	public static final int activity_chooser_view_content = 0x7f090031;
	public static final int add = 0x7f090039;
	public static final int alertTitle = 0x7f090042;
	public static final int always = 0x7f090064;
	public static final int async = 0x7f090071;
	public static final int auto = 0x7f090076;
	public static final int avatar = 0x7f090078;
	public static final int banner1 = 0x7f090083;
	public static final int bannerContainer = 0x7f090085;
	/**
	 * bannerTitle and bannerViewPager are blank finals that get their numbers only when the static
	 * block runs, so they are not constant expressions. Every read goes through the field at run
	 * time, first triggering this class's initialisation, and they cannot be used as case labels;
	 * a changed value reaches callers without recompiling them.
	 */
	public static final int bannerTitle;
	public static final int bannerViewPager;
	public static final int beginning = 0x7f090091;
	public static final int blocking = 0x7f090098;
	public static final int bottom = 0x7f09009b;
	public static final int buttonPanel = 0x7f0900bc;
	/**
	 * cancel is a blank final; its value, 0x7f0900c6, lies just below cancel_action's 0x7f0900c7.
	 */
	public static final int cancel;
	public static final int cancel_action = 0x7f0900c7;
	/**
	 * cancel_exit is set to 0x7f0900c9 in the static block, between cancel_action and center.
	 */
	public static final int cancel_exit;
	public static final int center = 0x7f0900ed;
	/**
	 * centerCrop and center_crop, like fitXY and fit_xy below, are separate fields with different
	 * values (0x7f0900ee against 0x7f0900f0), so the two spellings cannot be swapped.
	 */
	public static final int centerCrop = 0x7f0900ee;
	public static final int centerInside = 0x7f0900ef;
	public static final int center_crop = 0x7f0900f0;
	public static final int center_horizontal = 0x7f0900f1;
	public static final int center_inside = 0x7f0900f2;
	public static final int center_vertical = 0x7f0900f3;
	public static final int checkbox = 0x7f090116;
	public static final int chronometer = 0x7f090118;
	/**
	 * circleIndicator is assigned 0x7f090119 in the static block, right after chronometer's
	 * 0x7f090118.
	 */
	public static final int circleIndicator;
	public static final int clip_horizontal = 0x7f09011d;
	public static final int clip_vertical = 0x7f09011e;
	/**
	 * close, confirm_exit, confirm_tip and content are blank finals set to 0x7f09011f, 0x7f09013b,
	 * 0x7f09013d and 0x7f09013f; content's value sits just below contentPanel's 0x7f090140.
	 */
	public static final int close;
	public static final int collapseActionView = 0x7f090124;
	public static final int confirm_exit;
	public static final int confirm_tip;
	public static final int container = 0x7f09013e;
	public static final int content;
	public static final int contentPanel = 0x7f090140;
	public static final int coordinator = 0x7f090148;
	public static final int custom = 0x7f090173;
	public static final int customPanel = 0x7f090174;
	public static final int decor_content_parent = 0x7f090188;
	public static final int default_activity_button = 0x7f090189;
	/**
	 * description and download are assigned in the static block, to 0x7f09018c and 0x7f0901a8.
	 */
	public static final int description;
	public static final int design_bottom_sheet = 0x7f09018f;
	public static final int design_menu_item_action_area = 0x7f090191;
	public static final int design_menu_item_action_area_stub = 0x7f090192;
	public static final int design_menu_item_text = 0x7f090193;
	public static final int design_navigation_view = 0x7f090194;
	public static final int disableHome = 0x7f09019b;
	public static final int download;
	public static final int edit_query = 0x7f0901b0;
	public static final int edittext = 0x7f0901b1;
	public static final int end = 0x7f0901ba;
	public static final int end_padder = 0x7f0901bb;
	public static final int exit = 0x7f0901c0;
	public static final int expand_activities_button = 0x7f0901c4;
	public static final int expanded_menu = 0x7f0901c7;
	public static final int fill = 0x7f0901cc;
	public static final int fill_horizontal = 0x7f0901cd;
	public static final int fill_vertical = 0x7f0901ce;
	public static final int filled = 0x7f0901cf;
	public static final int fitCenter = 0x7f0901d0;
	public static final int fitEnd = 0x7f0901d1;
	public static final int fitStart = 0x7f0901d2;
	public static final int fitXY = 0x7f0901d3;
	public static final int fit_center = 0x7f0901d4;
	public static final int fit_end = 0x7f0901d5;
	public static final int fit_start = 0x7f0901d6;
	public static final int fit_xy = 0x7f0901d7;
	public static final int fixed = 0x7f0901d8;
	public static final int focusCrop = 0x7f0901e2;
	public static final int forever = 0x7f0901e9;
	public static final int ghost_view = 0x7f0901fa;
	public static final int grid = 0x7f090255;
	public static final int group_divider = 0x7f090257;
	public static final int hint = 0x7f090264;
	public static final int home = 0x7f090268;
	public static final int homeAsUp = 0x7f090269;
	public static final int home_article_category = 0x7f09026d;
	public static final int home_article_title = 0x7f09026e;
	public static final int horizontal = 0x7f09027b;
	public static final int icon = 0x7f090283;
	public static final int icon_group = 0x7f090285;
	public static final int ifRoom = 0x7f0902b4;
	/**
	 * image, index, indicator, indicatorInside and inputView are blank finals; index, indicator
	 * and indicatorInside take the consecutive values 0x7f0902dd to 0x7f0902df.
	 */
	public static final int image;
	public static final int image_view_crop = 0x7f0902bf;
	public static final int image_view_logo = 0x7f0902c0;
	public static final int image_view_state_aspect_ratio = 0x7f0902c1;
	public static final int image_view_state_rotate = 0x7f0902c2;
	public static final int image_view_state_scale = 0x7f0902c3;
	public static final int img = 0x7f0902c7;
	public static final int index;
	public static final int indicator;
	public static final int indicatorInside;
	public static final int info = 0x7f0902e4;
	public static final int inputView;
	public static final int italic = 0x7f0902f4;
	public static final int item_touch_helper_previous_elevation = 0x7f0902f7;
	public static final int label = 0x7f090320;
	public static final int labeled = 0x7f090327;
	public static final int largeLabel = 0x7f090328;
	public static final int layer_photo = 0x7f09032b;
	public static final int layout_aspect_ratio = 0x7f09032c;
	public static final int layout_rotate_wheel = 0x7f090331;
	public static final int layout_scale_wheel = 0x7f090332;
	public static final int left = 0x7f090335;
	public static final int line1 = 0x7f09033a;
	public static final int line3 = 0x7f09033b;
	public static final int list = 0x7f09033d;
	public static final int listMode = 0x7f09033e;
	public static final int list_item = 0x7f09033f;
	/**
	 * listview is set to 0x7f090340 in the static block, one above list_item's 0x7f09033f.
	 */
	public static final int listview;
	public static final int load_more_load_end_view = 0x7f090389;
	public static final int load_more_load_fail_view = 0x7f09038a;
	public static final int load_more_loading_view = 0x7f09038b;
	public static final int loading_progress = 0x7f09038f;
	public static final int loading_text = 0x7f090390;
	/**
	 * market and message are assigned 0x7f0903a6 and 0x7f0903b3 in the static block.
	 */
	public static final int market;
	public static final int masked = 0x7f0903a8;
	public static final int matrix = 0x7f0903ad;
	public static final int media_actions = 0x7f0903ae;
	public static final int menu_crop = 0x7f0903b1;
	public static final int menu_loader = 0x7f0903b2;
	public static final int message;
	public static final int middle = 0x7f0903ba;
	public static final int mini = 0x7f0903bb;
	public static final int mtrl_child_content_container = 0x7f0903ce;
	public static final int mtrl_internal_children_alpha_tag = 0x7f0903cf;
	public static final int multiply = 0x7f0903d0;
	/**
	 * name is given 0x7f0903dc in the static block.
	 */
	public static final int name;
	public static final int navigation_header_container = 0x7f0903e0;
	public static final int never = 0x7f0903e3;
	public static final int next = 0x7f0903ed;
	public static final int none = 0x7f0903fc;
	public static final int normal = 0x7f0903fd;
	public static final int notification_background = 0x7f090402;
	public static final int notification_main_column = 0x7f090403;
	public static final int notification_main_column_container = 0x7f090404;
	/**
	 * numIndicator and numIndicatorInside take the consecutive values 0x7f090408 and 0x7f090409
	 * from the static block.
	 */
	public static final int numIndicator;
	public static final int numIndicatorInside;
	public static final int numberPassword = 0x7f09040b;
	public static final int off = 0x7f09040c;
	/**
	 * ok gets 0x7f09040d in the static block, between off's 0x7f09040c and on's 0x7f090411.
	 */
	public static final int ok;
	public static final int on = 0x7f090411;
	public static final int onTouch = 0x7f090412;
	public static final int outline = 0x7f090420;
	public static final int parallax = 0x7f090423;
	public static final int parentPanel = 0x7f090425;
	public static final int parent_matrix = 0x7f09042a;
	public static final int percent = 0x7f09043a;
	public static final int pin = 0x7f09043f;
	public static final int progress = 0x7f090475;
	public static final int progress_circular = 0x7f090477;
	public static final int progress_horizontal = 0x7f090478;
	public static final int radio = 0x7f0904a9;
	public static final int ratingbar = 0x7f0904ad;
	public static final int repet_continuous = 0x7f0904c7;
	public static final int repet_interval = 0x7f0904c8;
	public static final int repet_oncetime = 0x7f0904c9;
	public static final int right = 0x7f0904e3;
	public static final int right_icon = 0x7f0904e5;
	public static final int right_side = 0x7f0904e6;
	public static final int rotate_scroll_wheel = 0x7f090516;
	public static final int save_image_matrix = 0x7f09052b;
	public static final int save_non_transition_alpha = 0x7f09052c;
	public static final int save_scale_type = 0x7f09052d;
	public static final int scale_scroll_wheel = 0x7f09052e;
	public static final int screen = 0x7f09052f;
	public static final int scrollIndicatorDown = 0x7f090531;
	public static final int scrollIndicatorUp = 0x7f090532;
	public static final int scrollView = 0x7f090533;
	public static final int scrollable = 0x7f090536;
	public static final int search_badge = 0x7f09053a;
	public static final int search_bar = 0x7f09053b;
	public static final int search_button = 0x7f09053e;
	public static final int search_close_btn = 0x7f090541;
	public static final int search_edit_frame = 0x7f090544;
	public static final int search_go_btn = 0x7f090546;
	public static final int search_mag_icon = 0x7f090547;
	public static final int search_plate = 0x7f090548;
	public static final int search_src_text = 0x7f090549;
	public static final int search_voice_btn = 0x7f09054a;
	public static final int select_dialog_listview = 0x7f09054f;
	public static final int selected = 0x7f090554;
	public static final int shortcut = 0x7f090564;
	public static final int showCustom = 0x7f090565;
	public static final int showHome = 0x7f090566;
	public static final int showTitle = 0x7f090567;
	public static final int smallLabel = 0x7f090573;
	public static final int snackbar_action = 0x7f090577;
	public static final int snackbar_text = 0x7f090578;
	public static final int spacer = 0x7f090588;
	public static final int split_action_bar = 0x7f090593;
	public static final int src_atop = 0x7f090599;
	public static final int src_in = 0x7f09059a;
	public static final int src_over = 0x7f09059b;
	public static final int start = 0x7f09059d;
	public static final int start_setting = 0x7f09059e;
	public static final int state_aspect_ratio = 0x7f0905a1;
	public static final int state_rotate = 0x7f0905a2;
	public static final int state_scale = 0x7f0905a3;
	public static final int status_bar_latest_event_content = 0x7f0905a6;
	public static final int stretch = 0x7f0905ad;
	public static final int submenuarrow = 0x7f0905bd;
	public static final int submit_area = 0x7f0905bf;
	public static final int tabMode = 0x7f0905d6;
	public static final int tag_transition_group = 0x7f0905f8;
	public static final int tag_unhandled_key_event_manager = 0x7f0905f9;
	public static final int tag_unhandled_key_listeners = 0x7f0905fa;
	public static final int text = 0x7f090614;
	public static final int text2 = 0x7f090615;
	public static final int textPassword = 0x7f090616;
	public static final int textSpacerNoButtons = 0x7f090617;
	public static final int textSpacerNoTitle = 0x7f090618;
	public static final int textVisiblePassword = 0x7f09061a;
	public static final int textWebPassword = 0x7f09061b;
	public static final int text_input_password_toggle = 0x7f09061d;
	public static final int text_view_rotate = 0x7f090634;
	public static final int text_view_scale = 0x7f090635;
	public static final int textinput_counter = 0x7f090636;
	public static final int textinput_error = 0x7f090637;
	public static final int textinput_helper_text = 0x7f090638;
	public static final int thumb = 0x7f09063c;
	public static final int time = 0x7f09063d;
	/**
	 * title and titleView are blank finals set to 0x7f090648 and 0x7f09064f, on either side of
	 * titleDividerNoCustom's 0x7f090649.
	 */
	public static final int title;
	public static final int titleDividerNoCustom = 0x7f090649;
	public static final int titleView;
	public static final int title_template = 0x7f090655;
	public static final int toolbar = 0x7f090659;
	public static final int toolbar_title = 0x7f090661;
	public static final int top = 0x7f090663;
	public static final int topPanel = 0x7f090664;
	public static final int touch_outside = 0x7f09066e;
	public static final int transition_current_scene = 0x7f09066f;
	public static final int transition_layout_save = 0x7f090670;
	public static final int transition_position = 0x7f090671;
	public static final int transition_scene_layoutid_cache = 0x7f090672;
	public static final int transition_transform = 0x7f090673;
	public static final int tv_prompt = 0x7f0906a2;
	public static final int ucrop = 0x7f0906b8;
	public static final int ucrop_frame = 0x7f0906b9;
	public static final int ucrop_photobox = 0x7f0906ba;
	public static final int uniform = 0x7f0906bb;
	public static final int unlabeled = 0x7f0906bd;
	public static final int up = 0x7f0906be;
	public static final int useLogo = 0x7f0906c0;
	/**
	 * version and viewpager are the last blank finals; their values, 0x7f0906d3 and 0x7f0906ef,
	 * fall between the constants around them.
	 */
	public static final int version;
	public static final int vertical = 0x7f0906d6;
	public static final int view_offset_helper = 0x7f0906ea;
	public static final int view_overlay = 0x7f0906eb;
	public static final int viewpager;
	public static final int visible = 0x7f0906fd;
	public static final int withText = 0x7f090724;
	public static final int wrap_content = 0x7f090728;
	public static final int wrapper_controls = 0x7f09072a;
	public static final int wrapper_reset_rotate = 0x7f09072b;
	public static final int wrapper_rotate_by_angle = 0x7f09072c;
	/**
	 * wrapper_states holds the highest value, 0x7f09072d; a field with a larger number would go
	 * after it to keep the rising order.
	 */
	public static final int wrapper_states = 0x7f09072d;

	static {
		// The assignments run once, when the class is first initialised, in declaration order.
		// Each blank final must be assigned exactly once here, or the class will not compile.
		bannerTitle = 0x7f090086;
		bannerViewPager = 0x7f090087;
		cancel = 0x7f0900c6;
		cancel_exit = 0x7f0900c9;
		circleIndicator = 0x7f090119;
		close = 0x7f09011f;
		confirm_exit = 0x7f09013b;
		confirm_tip = 0x7f09013d;
		content = 0x7f09013f;
		description = 0x7f09018c;
		download = 0x7f0901a8;
		image = 0x7f0902bb;
		index = 0x7f0902dd;
		indicator = 0x7f0902de;
		indicatorInside = 0x7f0902df;
		inputView = 0x7f0902e6;
		listview = 0x7f090340;
		market = 0x7f0903a6;
		message = 0x7f0903b3;
		name = 0x7f0903dc;
		numIndicator = 0x7f090408;
		numIndicatorInside = 0x7f090409;
		ok = 0x7f09040d;
		title = 0x7f090648;
		titleView = 0x7f09064f;
		version = 0x7f0906d3;
		viewpager = 0x7f0906ef;
	}
}

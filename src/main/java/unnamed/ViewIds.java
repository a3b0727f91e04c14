package unnamed;

/**
 * Holds nothing but int constants, each declared public static final with a literal initializer,
 * so each is a compile-time constant. The Java compiler copies such values into every class that
 * reads them, so changing a number here has no effect on already compiled callers until they are
 * rebuilt. These constants are also legal as switch case labels. Reading down the file, the values
 * rise strictly from 0x7f090002 to 0x7f090738, so no two fields share a value, and all of them
 * share the upper sixteen bits 0x7f09.
 */
public final class ViewIds {
    /**
     * Smallest value in the class. Values are not contiguous: nothing here holds 0x7f090008,
     * between BaseQuickAdapter_viewholder_support at 0x7f090007 and CropOverlayView at 0x7f090009.
     * Code must never assume that every number in the range 0x7f090002 to 0x7f090738 names a
     * field.
     */
    public static final int BOTH = 0x7f090002;

    /**
     * Java names are case-sensitive, so BOTTOM and the lowercase bottom further down are separate
     * constants. BOTTOM is 0x7f090003 and bottom is 0x7f09009b, and an equality test against one
     * never matches the other.
     */
    public static final int BOTTOM = 0x7f090003;

    /**
     * This field and the next three hold the consecutive values 0x7f090004 through 0x7f090007.
     * They are the only fields here whose names carry a mixed-case prefix joined by underscores.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

    public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

    public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

    public static final int CropOverlayView = 0x7f090009;

    /**
     * GONE, INVISIBLE and VISIBLE are 0x7f09000b, 0x7f09000c and 0x7f090018. They are distinct
     * from the lowercase visible at 0x7f0906fd, so any lookup or switch has to name the exact
     * field it means.
     */
    public static final int GONE = 0x7f09000b;

    public static final int INVISIBLE = 0x7f09000c;

    public static final int ImageView_image = 0x7f09000d;

    /**
     * NONE (0x7f090010) and the lowercase none (0x7f0903fc) differ only in case but hold different
     * values.
     */
    public static final int NONE = 0x7f090010;

    /**
     * TOP (0x7f090016) and the lowercase top (0x7f090663) are separate constants, the same as the
     * BOTTOM and bottom pair.
     */
    public static final int TOP = 0x7f090016;

    public static final int VISIBLE = 0x7f090018;

    /**
     * Because the field names are ordered almost alphabetically and the values rise with them, a
     * value's position in the list roughly tracks its name. No code here depends on that ordering.
     */
    public static final int about_version_code = 0x7f09001a;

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

    public static final int ads_view = 0x7f09003c;

    public static final int album = 0x7f09003e;

    public static final int alertTitle = 0x7f090042;

    public static final int always = 0x7f090064;

    public static final int announce = 0x7f090066;

    public static final int announce_layout = 0x7f090067;

    public static final int async = 0x7f090071;

    public static final int audio_rtc_choose = 0x7f090073;

    public static final int auto = 0x7f090076;

    public static final int auto_focus = 0x7f090077;

    public static final int avatar = 0x7f090078;

    public static final int badge = 0x7f09007e;

    public static final int badge_view = 0x7f09007f;

    /**
     * banner1 is 0x7f090083. The banner-prefixed fields that follow it (bannerContainer,
     * bannerTitle, bannerViewPager) run from 0x7f090085 to 0x7f090087, so 0x7f090084 is not among
     * these constants.
     */
    public static final int banner1 = 0x7f090083;

    public static final int bannerContainer = 0x7f090085;

    public static final int bannerTitle = 0x7f090086;

    public static final int bannerViewPager = 0x7f090087;

    public static final int bar_btn_send = 0x7f09008a;

    public static final int bar_edit_text = 0x7f09008b;

    public static final int bar_emotion_btn = 0x7f09008c;

    public static final int bar_image_add_btn = 0x7f09008d;

    public static final int beginning = 0x7f090091;

    public static final int blank_layer = 0x7f090097;

    public static final int blocking = 0x7f090098;

    public static final int bottom = 0x7f09009b;

    public static final int btn_go = 0x7f0900b4;

    public static final int btn_login_live = 0x7f0900b5;

    public static final int btn_login_replay = 0x7f0900b6;

    public static final int btn_qs_submit = 0x7f0900b8;

    public static final int btn_rollcall = 0x7f0900b9;

    public static final int btn_submit = 0x7f0900ba;

    public static final int buttonPanel = 0x7f0900bc;

    public static final int cancel = 0x7f0900c6;

    public static final int cancel_action = 0x7f0900c7;

    public static final int cancel_exit = 0x7f0900c9;

    public static final int cancel_rtc_apply = 0x7f0900cb;

    public static final int cancel_view = 0x7f0900cc;

    /**
     * cb_multi_0 through cb_multi_5 hold the six consecutive values 0x7f0900d2 to 0x7f0900d7. So
     * cb_multi_0 + k equals cb_multi_k for k from 0 to 5, and k = 6 gives 0x7f0900d8, which no
     * field here holds.
     */
    public static final int cb_multi_0 = 0x7f0900d2;

    public static final int cb_multi_1 = 0x7f0900d3;

    public static final int cb_multi_2 = 0x7f0900d4;

    public static final int cb_multi_3 = 0x7f0900d5;

    public static final int cb_multi_4 = 0x7f0900d6;

    public static final int cb_multi_5 = 0x7f0900d7;

    public static final int cclive_bag = 0x7f0900d9;

    public static final int cclive_bag_right = 0x7f0900da;

    public static final int cclive_gift_view = 0x7f0900e0;

    public static final int cclive_share_view = 0x7f0900e5;

    public static final int cclive_video_source = 0x7f0900e7;

    /**
     * center through center_vertical form one run from 0x7f0900ed to 0x7f0900f3. Both camel-case
     * and underscore spellings appear in it.
     */
    public static final int center = 0x7f0900ed;

    /**
     * centerCrop (0x7f0900ee) and center_crop (0x7f0900f0) are different constants despite the
     * similar names, and so are centerInside (0x7f0900ef) and center_inside (0x7f0900f2).
     */
    public static final int centerCrop = 0x7f0900ee;

    public static final int centerInside = 0x7f0900ef;

    public static final int center_crop = 0x7f0900f0;

    public static final int center_horizontal = 0x7f0900f1;

    public static final int center_inside = 0x7f0900f2;

    public static final int center_vertical = 0x7f0900f3;

    public static final int chat_container = 0x7f09010b;

    public static final int chat_item_layout = 0x7f09010c;

    public static final int chat_username = 0x7f09010d;

    public static final int chat_view = 0x7f09010e;

    public static final int checkbox = 0x7f090116;

    public static final int choose_type_desc = 0x7f090117;

    public static final int chronometer = 0x7f090118;

    public static final int circleIndicator = 0x7f090119;

    public static final int clip_horizontal = 0x7f09011d;

    public static final int clip_vertical = 0x7f09011e;

    public static final int close = 0x7f09011f;

    public static final int close_announce = 0x7f090120;

    public static final int collapseActionView = 0x7f090124;

    public static final int confirm_exit = 0x7f09013b;

    public static final int confirm_stop = 0x7f09013c;

    public static final int confirm_tip = 0x7f09013d;

    public static final int container = 0x7f09013e;

    public static final int content = 0x7f09013f;

    public static final int contentPanel = 0x7f090140;

    public static final int content_layer = 0x7f090141;

    public static final int coordinator = 0x7f090148;

    public static final int cup_img = 0x7f09016f;

    public static final int custom = 0x7f090173;

    public static final int customPanel = 0x7f090174;

    public static final int custom_chat_image = 0x7f090175;

    public static final int custom_chat_msg = 0x7f090176;

    public static final int custom_chat_username = 0x7f090177;

    public static final int custom_chat_view = 0x7f090178;

    /**
     * decode, decode_failed and decode_succeeded take the adjacent values 0x7f090185, 0x7f090186
     * and 0x7f090187.
     */
    public static final int decode = 0x7f090185;

    public static final int decode_failed = 0x7f090186;

    public static final int decode_succeeded = 0x7f090187;

    public static final int decor_content_parent = 0x7f090188;

    public static final int default_activity_button = 0x7f090189;

    public static final int default_fab_id = 0x7f09018a;

    public static final int description = 0x7f09018c;

    public static final int design_bottom_sheet = 0x7f09018f;

    public static final int design_menu_item_action_area = 0x7f090191;

    public static final int design_menu_item_action_area_stub = 0x7f090192;

    public static final int design_menu_item_text = 0x7f090193;

    public static final int design_navigation_view = 0x7f090194;

    public static final int disableHome = 0x7f09019b;

    public static final int doc_scale_type = 0x7f0901a7;

    public static final int download = 0x7f0901a8;

    public static final int edit_query = 0x7f0901b0;

    public static final int edittext = 0x7f0901b1;

    public static final int emotion_button = 0x7f0901b2;

    /**
     * encode_failed (0x7f0901b8) and encode_succeeded (0x7f0901b9) are adjacent. No plain encode
     * field appears beside them, unlike the decode trio above.
     */
    public static final int encode_failed = 0x7f0901b8;

    public static final int encode_succeeded = 0x7f0901b9;

    public static final int end = 0x7f0901ba;

    public static final int end_padder = 0x7f0901bb;

    public static final int estimateStartTime = 0x7f0901bf;

    public static final int exit = 0x7f0901c0;

    public static final int exit_tip = 0x7f0901c2;

    public static final int expand_activities_button = 0x7f0901c4;

    public static final int expanded_menu = 0x7f0901c7;

    public static final int fab_top = 0x7f0901c8;

    /**
     * fill, fill_horizontal, fill_vertical and filled run from 0x7f0901cc to 0x7f0901cf. The name
     * filled lands in the same run only because its spelling sorts right after fill_vertical.
     */
    public static final int fill = 0x7f0901cc;

    public static final int fill_horizontal = 0x7f0901cd;

    public static final int fill_vertical = 0x7f0901ce;

    public static final int filled = 0x7f0901cf;

    /**
     * fitCenter, fitEnd, fitStart and fitXY (0x7f0901d0 to 0x7f0901d3) come immediately before
     * fit_center, fit_end, fit_start and fit_xy (0x7f0901d4 to 0x7f0901d7). Matching spellings in
     * the two groups always differ by exactly 4, for example fitEnd 0x7f0901d1 and fit_end
     * 0x7f0901d5.
     */
    public static final int fitCenter = 0x7f0901d0;

    public static final int fitEnd = 0x7f0901d1;

    public static final int fitStart = 0x7f0901d2;

    public static final int fitXY = 0x7f0901d3;

    public static final int fit_center = 0x7f0901d4;

    public static final int fit_end = 0x7f0901d5;

    public static final int fit_start = 0x7f0901d6;

    public static final int fit_xy = 0x7f0901d7;

    public static final int fixed = 0x7f0901d8;

    public static final int fl = 0x7f0901d9;

    public static final int floating_layout = 0x7f0901e1;

    public static final int focusCrop = 0x7f0901e2;

    public static final int forever = 0x7f0901e9;

    public static final int full_back = 0x7f0901f2;

    public static final int full_back_view = 0x7f0901f3;

    /**
     * ghost_view is 0x7f0901fa and the next field, goods_tip, is 0x7f090254, the widest gap
     * between neighbouring fields in this class.
     */
    public static final int ghost_view = 0x7f0901fa;

    public static final int goods_tip = 0x7f090254;

    public static final int grid = 0x7f090255;

    public static final int gridview = 0x7f090256;

    public static final int group_divider = 0x7f090257;

    public static final int hint = 0x7f090264;

    public static final int home = 0x7f090268;

    public static final int homeAsUp = 0x7f090269;

    public static final int home_article_category = 0x7f09026d;

    public static final int home_article_title = 0x7f09026e;

    public static final int horizontal = 0x7f09027b;

    public static final int hung_up_rtc = 0x7f09027e;

    public static final int icon = 0x7f090283;

    public static final int icon_group = 0x7f090285;

    public static final int id_add_new_url = 0x7f090287;

    public static final int id_cancel = 0x7f090288;

    public static final int id_choose_dialog_cancel = 0x7f090289;

    public static final int id_choose_dialog_line = 0x7f09028a;

    public static final int id_choose_dialog_ok = 0x7f09028b;

    public static final int id_code_add = 0x7f09028c;

    public static final int id_delete_item = 0x7f09028d;

    public static final int id_download_icon = 0x7f09028e;

    public static final int id_download_list = 0x7f09028f;

    public static final int id_download_progress_numberic = 0x7f090290;

    public static final int id_download_progressbar = 0x7f090291;

    public static final int id_download_speed = 0x7f090292;

    public static final int id_error_layout = 0x7f090293;

    public static final int id_file_name = 0x7f090294;

    public static final int id_item_emoji = 0x7f090295;

    public static final int id_msg_tips = 0x7f090296;

    public static final int id_new_add = 0x7f090297;

    public static final int id_popup_window_anim_view = 0x7f090298;

    public static final int id_popup_window_outside_view = 0x7f090299;

    public static final int id_popup_window_view = 0x7f09029a;

    public static final int id_private_chat_back = 0x7f09029b;

    /**
     * The id_private_chat_ fields run without a break from 0x7f09029b to 0x7f0902a3. The
     * id_private_ head, msg, time and user fields continue the same sequence up to 0x7f0902a8.
     */
    public static final int id_private_chat_close = 0x7f09029c;

    public static final int id_private_chat_list = 0x7f09029d;

    public static final int id_private_chat_msg_layout = 0x7f09029e;

    public static final int id_private_chat_title = 0x7f09029f;

    public static final int id_private_chat_top_layout = 0x7f0902a0;

    public static final int id_private_chat_user_close = 0x7f0902a1;

    public static final int id_private_chat_user_layout = 0x7f0902a2;

    public static final int id_private_chat_user_list = 0x7f0902a3;

    public static final int id_private_head = 0x7f0902a4;

    public static final int id_private_msg = 0x7f0902a5;

    public static final int id_private_time = 0x7f0902a6;

    public static final int id_private_user_head = 0x7f0902a7;

    public static final int id_private_user_name = 0x7f0902a8;

    /**
     * The id_push_chat_ and id_push_emoji_grid fields occupy 0x7f0902a9 to 0x7f0902af in name
     * order.
     */
    public static final int id_push_chat_emoji = 0x7f0902a9;

    public static final int id_push_chat_input = 0x7f0902aa;

    public static final int id_push_chat_input_send_collapse = 0x7f0902ab;

    public static final int id_push_chat_input_send_expand = 0x7f0902ac;

    public static final int id_push_chat_layout = 0x7f0902ad;

    public static final int id_push_chat_send = 0x7f0902ae;

    public static final int id_push_emoji_grid = 0x7f0902af;

    public static final int id_qa_input = 0x7f0902b0;

    public static final int id_qa_send = 0x7f0902b1;

    public static final int id_try = 0x7f0902b2;

    public static final int id_url_input = 0x7f0902b3;

    public static final int ifRoom = 0x7f0902b4;

    public static final int image = 0x7f0902bb;

    public static final int image_btn = 0x7f0902bd;

    public static final int image_view_crop = 0x7f0902bf;

    public static final int image_view_logo = 0x7f0902c0;

    /**
     * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale are
     * 0x7f0902c1 to 0x7f0902c3. They are separate from the shorter state_aspect_ratio,
     * state_rotate and state_scale fields further down.
     */
    public static final int image_view_state_aspect_ratio = 0x7f0902c1;

    public static final int image_view_state_rotate = 0x7f0902c2;

    public static final int image_view_state_scale = 0x7f0902c3;

    public static final int img = 0x7f0902c7;

    public static final int include1 = 0x7f0902db;

    public static final int include_emotion_view = 0x7f0902dc;

    public static final int index = 0x7f0902dd;

    public static final int indicator = 0x7f0902de;

    public static final int indicatorInside = 0x7f0902df;

    public static final int info = 0x7f0902e4;

    public static final int inputView = 0x7f0902e6;

    public static final int intro_webview = 0x7f0902ef;

    public static final int italic = 0x7f0902f4;

    public static final int item_touch_helper_previous_elevation = 0x7f0902f7;

    public static final int iv_back = 0x7f0902fe;

    public static final int iv_emotion = 0x7f0902ff;

    public static final int iv_lottery_loading = 0x7f090301;

    public static final int iv_lottery_nav = 0x7f090302;

    public static final int iv_portrait_live_close = 0x7f090303;

    public static final int iv_portrait_live_full = 0x7f090304;

    /**
     * The double-, multi- and single-select sign families sit back to back: double 0x7f090305 to
     * 0x7f090306, multi 0x7f090307 to 0x7f09030c, single 0x7f09030d to 0x7f090312. Adding an index
     * past a family's end lands in the next family, not outside the class. For example,
     * iv_qs_multi_select_sign_0 + 6 equals iv_qs_single_select_sign_0.
     */
    public static final int iv_qs_double_select_sign_0 = 0x7f090305;

    public static final int iv_qs_double_select_sign_1 = 0x7f090306;

    public static final int iv_qs_multi_select_sign_0 = 0x7f090307;

    public static final int iv_qs_multi_select_sign_1 = 0x7f090308;

    public static final int iv_qs_multi_select_sign_2 = 0x7f090309;

    public static final int iv_qs_multi_select_sign_3 = 0x7f09030a;

    public static final int iv_qs_multi_select_sign_4 = 0x7f09030b;

    public static final int iv_qs_multi_select_sign_5 = 0x7f09030c;

    public static final int iv_qs_single_select_sign_0 = 0x7f09030d;

    public static final int iv_qs_single_select_sign_1 = 0x7f09030e;

    public static final int iv_qs_single_select_sign_2 = 0x7f09030f;

    public static final int iv_qs_single_select_sign_3 = 0x7f090310;

    public static final int iv_qs_single_select_sign_4 = 0x7f090311;

    public static final int iv_qs_single_select_sign_5 = 0x7f090312;

    public static final int iv_scan = 0x7f090313;

    public static final int label = 0x7f090320;

    public static final int labeled = 0x7f090327;

    public static final int largeLabel = 0x7f090328;

    public static final int launch_product_query = 0x7f09032a;

    public static final int layer_photo = 0x7f09032b;

    public static final int layout_aspect_ratio = 0x7f09032c;

    public static final int layout_rotate_wheel = 0x7f090331;

    public static final int layout_scale_wheel = 0x7f090332;

    public static final int left = 0x7f090335;

    /**
     * line1 is 0x7f09033a and line3 is 0x7f09033b, so the values are adjacent even though the name
     * suffixes jump from 1 to 3. Arithmetic on the suffix does not match the values here.
     */
    public static final int line1 = 0x7f09033a;

    public static final int line3 = 0x7f09033b;

    public static final int list = 0x7f09033d;

    public static final int listMode = 0x7f09033e;

    public static final int list_item = 0x7f09033f;

    public static final int listview = 0x7f090340;

    /**
     * The live_ fields are not contiguous. live_barrage is 0x7f090342 while live_doc_view is
     * 0x7f090351, so several numbers between them name no field here.
     */
    public static final int live_barrage = 0x7f090342;

    public static final int live_doc_view = 0x7f090351;

    public static final int live_full_view = 0x7f090352;

    /**
     * The live_portrait_ fields run from 0x7f090355 to 0x7f090359 in the order
     * container_viewpager, info_chat, info_document, info_intro, info_qa.
     */
    public static final int live_portrait_container_viewpager = 0x7f090355;

    public static final int live_portrait_info_chat = 0x7f090356;

    public static final int live_portrait_info_document = 0x7f090357;

    public static final int live_portrait_info_intro = 0x7f090358;

    public static final int live_portrait_info_qa = 0x7f090359;

    public static final int live_room_layout = 0x7f09035a;

    public static final int live_rtc_view = 0x7f09035b;

    public static final int live_video_container = 0x7f09036a;

    public static final int live_video_view = 0x7f09036b;

    public static final int ll_answer = 0x7f09036d;

    public static final int ll_emotion_layout = 0x7f09036e;

    public static final int ll_login_live_root = 0x7f09036f;

    public static final int ll_lottery_lose = 0x7f090370;

    public static final int ll_lottery_win = 0x7f090371;

    public static final int ll_pc_live_msg_layout = 0x7f090375;

    public static final int ll_pc_replay_msg_layout = 0x7f090376;

    public static final int ll_point_group = 0x7f090377;

    public static final int ll_qa_single_layout = 0x7f090379;

    public static final int ll_qs_checkboxs = 0x7f09037a;

    public static final int ll_replay_login_layout = 0x7f09037b;

    /**
     * The four lll_login_live_ fields hold 0x7f09037f to 0x7f090382. The six lll_login_replay_
     * fields continue directly from 0x7f090383 to 0x7f090388.
     */
    public static final int lll_login_live_name = 0x7f09037f;

    public static final int lll_login_live_password = 0x7f090380;

    public static final int lll_login_live_roomid = 0x7f090381;

    public static final int lll_login_live_uid = 0x7f090382;

    public static final int lll_login_replay_liveid = 0x7f090383;

    public static final int lll_login_replay_name = 0x7f090384;

    public static final int lll_login_replay_password = 0x7f090385;

    public static final int lll_login_replay_recordid = 0x7f090386;

    public static final int lll_login_replay_roomid = 0x7f090387;

    public static final int lll_login_replay_uid = 0x7f090388;

    /**
     * The load_more_ fields are consecutive, 0x7f090389 to 0x7f09038b. loading_progress and
     * loading_text come later at 0x7f09038f and 0x7f090390.
     */
    public static final int load_more_load_end_view = 0x7f090389;

    public static final int load_more_load_fail_view = 0x7f09038a;

    public static final int load_more_loading_view = 0x7f09038b;

    public static final int loading_progress = 0x7f09038f;

    public static final int loading_text = 0x7f090390;

    public static final int lottery_close = 0x7f09039a;

    public static final int lottery_code = 0x7f09039b;

    public static final int lottery_nav_tips = 0x7f09039c;

    public static final int lottery_winnner_name = 0x7f09039d;

    public static final int lv_login_popupwindow = 0x7f0903a1;

    public static final int market = 0x7f0903a6;

    public static final int masked = 0x7f0903a8;

    public static final int matrix = 0x7f0903ad;

    public static final int media_actions = 0x7f0903ae;

    public static final int menu_crop = 0x7f0903b1;

    public static final int menu_loader = 0x7f0903b2;

    public static final int message = 0x7f0903b3;

    public static final int middle = 0x7f0903ba;

    public static final int mini = 0x7f0903bb;

    public static final int mtrl_child_content_container = 0x7f0903ce;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0903cf;

    public static final int multiply = 0x7f0903d0;

    public static final int name = 0x7f0903dc;

    public static final int navigation_header_container = 0x7f0903e0;

    public static final int network_error = 0x7f0903e2;

    public static final int never = 0x7f0903e3;

    public static final int new_message_view = 0x7f0903e7;

    public static final int next = 0x7f0903ed;

    public static final int nickname_text = 0x7f0903f1;

    public static final int nickname_view = 0x7f0903f2;

    public static final int none = 0x7f0903fc;

    public static final int normal = 0x7f0903fd;

    public static final int notification_background = 0x7f090402;

    public static final int notification_main_column = 0x7f090403;

    public static final int notification_main_column_container = 0x7f090404;

    public static final int numIndicator = 0x7f090408;

    public static final int numIndicatorInside = 0x7f090409;

    public static final int numberPassword = 0x7f09040b;

    public static final int off = 0x7f09040c;

    public static final int ok = 0x7f09040d;

    public static final int on = 0x7f090411;

    public static final int onTouch = 0x7f090412;

    /**
     * option through option_radio form an unbroken run, 0x7f090416 to 0x7f09041b.
     */
    public static final int option = 0x7f090416;

    public static final int option_checkbox = 0x7f090417;

    public static final int option_container = 0x7f090418;

    public static final int option_content = 0x7f090419;

    public static final int option_desc = 0x7f09041a;

    public static final int option_radio = 0x7f09041b;

    public static final int other_prize = 0x7f09041f;

    public static final int outline = 0x7f090420;

    public static final int parallax = 0x7f090423;

    public static final int parentPanel = 0x7f090425;

    public static final int parent_matrix = 0x7f09042a;

    /**
     * The pc_chat_ fields take 0x7f090436 to 0x7f090439, ordered by name.
     */
    public static final int pc_chat_img = 0x7f090436;

    public static final int pc_chat_single_msg = 0x7f090437;

    public static final int pc_chat_single_name = 0x7f090438;

    public static final int pc_chat_system_broadcast = 0x7f090439;

    public static final int percent = 0x7f09043a;

    public static final int photo_view = 0x7f09043c;

    public static final int pin = 0x7f09043f;

    public static final int popuplayout = 0x7f090452;

    public static final int portrait_live_bottom = 0x7f090453;

    /**
     * The practice_ and practiceing_ fields are adjacent, 0x7f090458 to 0x7f09045d. The second
     * spelling sorts after the first, so it follows it in value.
     */
    public static final int practice_answer_desc = 0x7f090458;

    public static final int practice_people_num = 0x7f090459;

    public static final int practice_result_desc = 0x7f09045a;

    public static final int practice_result_emoji = 0x7f09045b;

    public static final int practiceing_desc = 0x7f09045c;

    public static final int practiceing_over_desc = 0x7f09045d;

    public static final int preview_view = 0x7f090466;

    public static final int private_chat_layout = 0x7f090473;

    public static final int prize_viewer_name = 0x7f090474;

    public static final int progress = 0x7f090475;

    public static final int progress_circular = 0x7f090477;

    public static final int progress_horizontal = 0x7f090478;

    public static final int publisher_img = 0x7f090481;

    public static final int push_chat_input_view = 0x7f090490;

    /**
     * qs_close through qs_vote_people_number run from 0x7f090495 to 0x7f09049f without gaps.
     */
    public static final int qs_close = 0x7f090495;

    public static final int qs_line = 0x7f090496;

    public static final int qs_select_layout = 0x7f090497;

    public static final int qs_select_nav = 0x7f090498;

    public static final int qs_summary_count = 0x7f090499;

    public static final int qs_summary_layout = 0x7f09049a;

    public static final int qs_summary_list = 0x7f09049b;

    public static final int qs_summary_nav = 0x7f09049c;

    public static final int qs_summary_order = 0x7f09049d;

    public static final int qs_summary_progressBar = 0x7f09049e;

    public static final int qs_vote_people_number = 0x7f09049f;

    public static final int questionnaire_list = 0x7f0904a1;

    public static final int questionnaire_title = 0x7f0904a2;

    public static final int quit = 0x7f0904a3;

    public static final int radio = 0x7f0904a9;

    public static final int ratingbar = 0x7f0904ad;

    /**
     * rb_double_0 and rb_double_1 are 0x7f0904ae and 0x7f0904af. rb_multi_0 starts at 0x7f0904b1,
     * so 0x7f0904b0 separates the two families and rb_double_1 + 1 names no field here.
     */
    public static final int rb_double_0 = 0x7f0904ae;

    public static final int rb_double_1 = 0x7f0904af;

    /**
     * rb_multi_0 through rb_multi_5 are consecutive, 0x7f0904b1 to 0x7f0904b6. So rb_multi_k
     * equals rb_multi_0 + k for k from 0 to 5.
     */
    public static final int rb_multi_0 = 0x7f0904b1;

    public static final int rb_multi_1 = 0x7f0904b2;

    public static final int rb_multi_2 = 0x7f0904b3;

    public static final int rb_multi_3 = 0x7f0904b4;

    public static final int rb_multi_4 = 0x7f0904b5;

    public static final int rb_multi_5 = 0x7f0904b6;

    public static final int recyclerview_horizontal = 0x7f0904c0;

    /**
     * repet_continuous, repet_interval and repet_oncetime are the adjacent values 0x7f0904c7,
     * 0x7f0904c8 and 0x7f0904c9.
     */
    public static final int repet_continuous = 0x7f0904c7;

    public static final int repet_interval = 0x7f0904c8;

    public static final int repet_oncetime = 0x7f0904c9;

    public static final int replay_current_time = 0x7f0904cb;

    public static final int replay_doc_view = 0x7f0904cc;

    public static final int replay_duration = 0x7f0904cd;

    /**
     * The values follow the spelled-out names alphabetically, not numerically: replay_one
     * 0x7f0904ce, replay_three 0x7f0904d4, replay_two 0x7f0904d5. So replay_three is smaller than
     * replay_two, and ordering these fields by value does not give one, two, three.
     */
    public static final int replay_one = 0x7f0904ce;

    public static final int replay_play_icon = 0x7f0904cf;

    public static final int replay_progressbar = 0x7f0904d0;

    public static final int replay_room_layout = 0x7f0904d1;

    public static final int replay_speed = 0x7f0904d2;

    public static final int replay_switch = 0x7f0904d3;

    public static final int replay_three = 0x7f0904d4;

    public static final int replay_two = 0x7f0904d5;

    public static final int replay_video_view = 0x7f0904d6;

    public static final int restart_preview = 0x7f0904db;

    public static final int result_layout = 0x7f0904dc;

    public static final int return_scan_result = 0x7f0904df;

    public static final int rg_infos_tag = 0x7f0904e0;

    public static final int rg_qs_double = 0x7f0904e1;

    public static final int rg_qs_multi = 0x7f0904e2;

    public static final int right = 0x7f0904e3;

    public static final int right_icon = 0x7f0904e5;

    public static final int right_side = 0x7f0904e6;

    public static final int right_summary_progressBar = 0x7f0904e7;

    public static final int rl_editbar_bg = 0x7f0904ed;

    public static final int rl_lottery_nav = 0x7f0904ee;

    public static final int rl_na_title = 0x7f0904ef;

    public static final int rl_pc_live_top_layout = 0x7f0904f2;

    public static final int rl_pc_portrait_layout = 0x7f0904f3;

    public static final int rl_portrait_live_bottom_layout = 0x7f0904f4;

    public static final int rl_portrait_live_top_layout = 0x7f0904f5;

    public static final int rl_qa_input_layout = 0x7f0904f7;

    /**
     * Three families sit back to back: rl_qs_double_select_0 to _1 at 0x7f0904f8 to 0x7f0904f9,
     * rl_qs_mulit_select_0 to _5 at 0x7f0904fa to 0x7f0904ff, and rl_qs_single_select_0 to _5 at
     * 0x7f090500 to 0x7f090505. rl_qs_double_select_0 + 2 therefore equals rl_qs_mulit_select_0.
     */
    public static final int rl_qs_double_select_0 = 0x7f0904f8;

    public static final int rl_qs_double_select_1 = 0x7f0904f9;

    public static final int rl_qs_mulit_select_0 = 0x7f0904fa;

    public static final int rl_qs_mulit_select_1 = 0x7f0904fb;

    public static final int rl_qs_mulit_select_2 = 0x7f0904fc;

    public static final int rl_qs_mulit_select_3 = 0x7f0904fd;

    public static final int rl_qs_mulit_select_4 = 0x7f0904fe;

    public static final int rl_qs_mulit_select_5 = 0x7f0904ff;

    public static final int rl_qs_single_select_0 = 0x7f090500;

    public static final int rl_qs_single_select_1 = 0x7f090501;

    public static final int rl_qs_single_select_2 = 0x7f090502;

    public static final int rl_qs_single_select_3 = 0x7f090503;

    public static final int rl_qs_single_select_4 = 0x7f090504;

    public static final int rl_qs_single_select_5 = 0x7f090505;

    public static final int rl_video_container = 0x7f09050c;

    public static final int rl_vote = 0x7f09050d;

    public static final int rollcall_end = 0x7f09050f;

    public static final int rollcall_reverse_time = 0x7f090510;

    /**
     * rotate_scroll_wheel is 0x7f090516. Its counterpart scale_scroll_wheel is 0x7f09052e, so the
     * two are not adjacent.
     */
    public static final int rotate_scroll_wheel = 0x7f090516;

    /**
     * The rtc_ fields run from 0x7f090519 to 0x7f09051e in name order.
     */
    public static final int rtc_applying = 0x7f090519;

    public static final int rtc_applying_desc = 0x7f09051a;

    public static final int rtc_choose_layout = 0x7f09051b;

    public static final int rtc_ing = 0x7f09051c;

    public static final int rtc_ing_time = 0x7f09051d;

    public static final int rtc_layout = 0x7f09051e;

    public static final int rv_qa_container = 0x7f090523;

    public static final int save_image_matrix = 0x7f09052b;

    public static final int save_non_transition_alpha = 0x7f09052c;

    public static final int save_scale_type = 0x7f09052d;

    public static final int scale_scroll_wheel = 0x7f09052e;

    public static final int screen = 0x7f09052f;

    public static final int scrollIndicatorDown = 0x7f090531;

    public static final int scrollIndicatorUp = 0x7f090532;

    public static final int scrollView = 0x7f090533;

    public static final int scrollable = 0x7f090536;

    /**
     * The search_ fields begin at 0x7f09053a and end at 0x7f09054a with gaps, for example
     * 0x7f09053f and 0x7f090540 between search_button and search_close_btn.
     */
    public static final int search_badge = 0x7f09053a;

    public static final int search_bar = 0x7f09053b;

    public static final int search_book_contents_failed = 0x7f09053c;

    public static final int search_book_contents_succeeded = 0x7f09053d;

    public static final int search_button = 0x7f09053e;

    public static final int search_close_btn = 0x7f090541;

    public static final int search_edit_frame = 0x7f090544;

    public static final int search_go_btn = 0x7f090546;

    public static final int search_mag_icon = 0x7f090547;

    public static final int search_plate = 0x7f090548;

    public static final int search_src_text = 0x7f090549;

    public static final int search_voice_btn = 0x7f09054a;

    public static final int select_count = 0x7f09054e;

    public static final int select_dialog_listview = 0x7f09054f;

    public static final int select_precent = 0x7f090551;

    public static final int select_proportion = 0x7f090552;

    public static final int selected = 0x7f090554;

    public static final int self_prize = 0x7f090556;

    public static final int shortcut = 0x7f090564;

    /**
     * showCustom, showHome and showTitle hold the adjacent values 0x7f090565, 0x7f090566 and
     * 0x7f090567.
     */
    public static final int showCustom = 0x7f090565;

    public static final int showHome = 0x7f090566;

    public static final int showTitle = 0x7f090567;

    public static final int smallLabel = 0x7f090573;

    public static final int snackbar_action = 0x7f090577;

    public static final int snackbar_text = 0x7f090578;

    public static final int spacer = 0x7f090588;

    /**
     * split (0x7f090592) and split_action_bar (0x7f090593) are adjacent.
     */
    public static final int split = 0x7f090592;

    public static final int split_action_bar = 0x7f090593;

    /**
     * src_atop, src_in and src_over are 0x7f090599, 0x7f09059a and 0x7f09059b.
     */
    public static final int src_atop = 0x7f090599;

    public static final int src_in = 0x7f09059a;

    public static final int src_over = 0x7f09059b;

    public static final int start = 0x7f09059d;

    public static final int start_setting = 0x7f09059e;

    /**
     * state_aspect_ratio, state_rotate and state_scale are 0x7f0905a1 to 0x7f0905a3. They have the
     * same suffixes as the image_view_state_ fields but different values.
     */
    public static final int state_aspect_ratio = 0x7f0905a1;

    public static final int state_rotate = 0x7f0905a2;

    public static final int state_scale = 0x7f0905a3;

    public static final int statis_list = 0x7f0905a4;

    public static final int status_bar_latest_event_content = 0x7f0905a6;

    public static final int stretch = 0x7f0905ad;

    public static final int subject_content = 0x7f0905b9;

    public static final int subject_edit = 0x7f0905ba;

    public static final int subject_index = 0x7f0905bb;

    public static final int subject_type = 0x7f0905bc;

    public static final int submenuarrow = 0x7f0905bd;

    public static final int submit_area = 0x7f0905bf;

    /**
     * svr_local_render (0x7f0905c8) and svr_remote_render (0x7f0905c9) are adjacent.
     */
    public static final int svr_local_render = 0x7f0905c8;

    public static final int svr_remote_render = 0x7f0905c9;

    public static final int swith_layer = 0x7f0905d0;

    public static final int tabMode = 0x7f0905d6;

    /**
     * tag_transition_group, tag_unhandled_key_event_manager and tag_unhandled_key_listeners are
     * consecutive, 0x7f0905f8 to 0x7f0905fa.
     */
    public static final int tag_transition_group = 0x7f0905f8;

    public static final int tag_unhandled_key_event_manager = 0x7f0905f9;

    public static final int tag_unhandled_key_listeners = 0x7f0905fa;

    /**
     * text is 0x7f090614 and text2 is 0x7f090615, immediately after it. No field named text1
     * exists between them.
     */
    public static final int text = 0x7f090614;

    public static final int text2 = 0x7f090615;

    /**
     * textPassword, textVisiblePassword and textWebPassword are not one unbroken run. The
     * textSpacer fields at 0x7f090617 and 0x7f090618 fall between them, and 0x7f090619 names no
     * field here.
     */
    public static final int textPassword = 0x7f090616;

    public static final int textSpacerNoButtons = 0x7f090617;

    public static final int textSpacerNoTitle = 0x7f090618;

    public static final int textVisiblePassword = 0x7f09061a;

    public static final int textWebPassword = 0x7f09061b;

    public static final int text_input_password_toggle = 0x7f09061d;

    public static final int text_view_rotate = 0x7f090634;

    public static final int text_view_scale = 0x7f090635;

    /**
     * textinput_counter, textinput_error and textinput_helper_text are 0x7f090636 to 0x7f090638.
     */
    public static final int textinput_counter = 0x7f090636;

    public static final int textinput_error = 0x7f090637;

    public static final int textinput_helper_text = 0x7f090638;

    public static final int thumb = 0x7f09063c;

    public static final int time = 0x7f09063d;

    public static final int timer = 0x7f090641;

    public static final int tip = 0x7f090642;

    public static final int title = 0x7f090648;

    public static final int titleDividerNoCustom = 0x7f090649;

    public static final int titleView = 0x7f09064f;

    public static final int title_template = 0x7f090655;

    public static final int toolbar = 0x7f090659;

    public static final int toolbar_title = 0x7f090661;

    public static final int top = 0x7f090663;

    public static final int topPanel = 0x7f090664;

    public static final int touch_outside = 0x7f09066e;

    /**
     * The five transition_ fields are consecutive, from transition_current_scene 0x7f09066f to
     * transition_transform 0x7f090673.
     */
    public static final int transition_current_scene = 0x7f09066f;

    public static final int transition_layout_save = 0x7f090670;

    public static final int transition_position = 0x7f090671;

    public static final int transition_scene_layoutid_cache = 0x7f090672;

    public static final int transition_transform = 0x7f090673;

    public static final int true_flag = 0x7f090675;

    public static final int tv = 0x7f090676;

    public static final int tv_longin_lv_line = 0x7f090690;

    public static final int tv_nav_title = 0x7f090695;

    public static final int tv_photo = 0x7f09069c;

    /**
     * tv_portrait_live_title, tv_portrait_live_user_count_bottom and
     * tv_portrait_live_user_count_top are 0x7f09069d to 0x7f09069f.
     */
    public static final int tv_portrait_live_title = 0x7f09069d;

    public static final int tv_portrait_live_user_count_bottom = 0x7f09069e;

    public static final int tv_portrait_live_user_count_top = 0x7f09069f;

    public static final int tv_prompt = 0x7f0906a2;

    public static final int tv_question = 0x7f0906a3;

    public static final int tv_question_name = 0x7f0906a4;

    public static final int tv_user_result = 0x7f0906ae;

    public static final int tv_video_no_play_tip = 0x7f0906af;

    public static final int ucrop = 0x7f0906b8;

    public static final int ucrop_frame = 0x7f0906b9;

    public static final int ucrop_photobox = 0x7f0906ba;

    public static final int uniform = 0x7f0906bb;

    public static final int unlabeled = 0x7f0906bd;

    public static final int up = 0x7f0906be;

    public static final int useLogo = 0x7f0906c0;

    public static final int version = 0x7f0906d3;

    public static final int vertical = 0x7f0906d6;

    public static final int video_doc_switch = 0x7f0906d9;

    public static final int video_progressBar = 0x7f0906dc;

    /**
     * video_quality_index_0 to _2 hold 0x7f0906dd to 0x7f0906df. video_source_index_0 to _2 hold
     * 0x7f0906e2 to 0x7f0906e4, with video_rtc_choose (0x7f0906e0) and video_source_audio
     * (0x7f0906e1) between the two families. So video_quality_index_0 + 3 is video_rtc_choose, not
     * another quality index.
     */
    public static final int video_quality_index_0 = 0x7f0906dd;

    public static final int video_quality_index_1 = 0x7f0906de;

    public static final int video_quality_index_2 = 0x7f0906df;

    public static final int video_rtc_choose = 0x7f0906e0;

    public static final int video_source_audio = 0x7f0906e1;

    public static final int video_source_index_0 = 0x7f0906e2;

    public static final int video_source_index_1 = 0x7f0906e3;

    public static final int video_source_index_2 = 0x7f0906e4;

    public static final int video_source_name = 0x7f0906e5;

    public static final int view_offset_helper = 0x7f0906ea;

    public static final int view_overlay = 0x7f0906eb;

    public static final int viewfinder_view = 0x7f0906ed;

    public static final int viewpager = 0x7f0906ef;

    public static final int vip_img = 0x7f0906f9;

    /**
     * Lowercase visible (0x7f0906fd) is a different constant from the uppercase VISIBLE
     * (0x7f090018) near the top.
     */
    public static final int visible = 0x7f0906fd;

    /**
     * vp_complate_emotion_layout is 0x7f090710 and vp_emotionview_layout is 0x7f090712. The value
     * between them, 0x7f090711, names no field here.
     */
    public static final int vp_complate_emotion_layout = 0x7f090710;

    public static final int vp_emotionview_layout = 0x7f090712;

    public static final int webview = 0x7f090714;

    public static final int wechat_moments_view = 0x7f09071d;

    public static final int wechat_session = 0x7f09071e;

    public static final int wechat_timeline = 0x7f09071f;

    public static final int wechat_view = 0x7f090720;

    public static final int withText = 0x7f090724;

    public static final int wrap_content = 0x7f090728;

    /**
     * wrapper_controls, wrapper_reset_rotate, wrapper_rotate_by_angle and wrapper_states are
     * consecutive, 0x7f09072a to 0x7f09072d.
     */
    public static final int wrapper_controls = 0x7f09072a;

    public static final int wrapper_reset_rotate = 0x7f09072b;

    public static final int wrapper_rotate_by_angle = 0x7f09072c;

    public static final int wrapper_states = 0x7f09072d;

    /**
     * Largest value in the class. Every field lies between BOTH at 0x7f090002 and this 0x7f090738,
     * and all values are below 2^31. Signed int comparisons with less-than and greater-than
     * therefore order these constants the same way as their unsigned hex digits.
     */
    public static final int wrong_summary_progressBar = 0x7f090738;
}

/*
 * Holds int resource ids for drawables, one public static final field per image, so code can refer
 * to an image by name rather than by raw number. Fields initialized inline are constant
 * expressions, so they can serve as switch case labels. Their values are fixed into the code that
 * reads them when that code is compiled. The four fields assigned in the static block at the end
 * are not constants: readers load them from this class at run time, and they cannot be case
 * labels.
 */
package unnamed;

public final class DrawableIds {

    public static final int audio_rtc = 2131623936;

    public static final int barrage_off = 2131623937;

    public static final int barrage_on = 2131623938;

    public static final int bg_cclive_v282 = 2131623939;

    public static final int bg_close_background_v282 = 2131623940;

    public static final int cclive_bag_v282 = 2131623941;

    public static final int cclive_close_orange_v282 = 2131623942;

    public static final int cclive_close_v282 = 2131623943;

    public static final int cclive_down_v282 = 2131623944;

    public static final int cclive_fullscreen_v282 = 2131623945;

    public static final int cclive_gift_666_v284 = 2131623946;

    public static final int cclive_gift_applaud_v284 = 2131623947;

    public static final int cclive_gift_book_v284 = 2131623948;

    public static final int cclive_gift_good_v284 = 2131623949;

    public static final int cclive_gift_heart_v284 = 2131623950;

    public static final int cclive_gift_money_v284 = 2131623951;

    public static final int cclive_gift_norrevex_v284 = 2131623952;

    public static final int cclive_gift_tip_v285 = 2131623953;

    public static final int cclive_gift_v282 = 2131623954;

    public static final int cclive_goods_tip_v282 = 2131623955;

    public static final int cclive_hot_v282 = 2131623956;

    public static final int cclive_publisher_v282 = 2131623957;

    public static final int cclive_recharge_arrow_v284 = 2131623958;

    public static final int cclive_send_v282 = 2131623959;

    public static final int cclive_share_v282 = 2131623960;

    public static final int cclive_switch_line_v282 = 2131623961;

    public static final int cclive_tips_close_v284 = 2131623962;

    public static final int cclive_vip_v282 = 2131623963;

    public static final int cclive_volume_v282 = 2131623964;

    public static final int course_start = 2131623965;

    public static final int default_bg = 2131623966;

    public static final int document_bg = 2131623967;

    public static final int download_fail = 2131623968;

    public static final int download_ing = 2131623969;

    public static final int download_success = 2131623970;

    public static final int download_wait = 2131623971;

    /**
     * Values mostly rise by one in field order, but there are gaps, as between this field and the
     * one before. Neighbouring ids need not be consecutive.
     */
    public static final int full_back_v282 = 2131623973;

    public static final int head_view_host = 2131623974;

    public static final int head_view_publisher = 2131623975;

    public static final int head_view_student = 2131623976;

    public static final int head_view_teacher = 2131623977;

    /**
     * Assigned in the static block below, so unlike its inline neighbours this field is not a
     * constant expression.
     */
    public static final int ic_launcher;

    public static final int ic_menu_home_normal = 2131623980;

    public static final int ic_menu_home_selected = 2131623981;

    public static final int icon_back1 = 2131623982;

    public static final int icon_time = 2131623983;

    public static final int live_hot_282 = 2131623984;

    /**
     * Also a blank final, assigned once in the static block.
     */
    public static final int login_line_close;

    public static final int norrevex_live_v284 = 2131623986;

    public static final int nav_bg_cbb = 2131623987;

    public static final int nav_ic_back_nor = 2131623988;

    public static final int nav_ic_back_nor_white = 2131623989;

    public static final int nav_ic_cbb_hov = 2131623990;

    public static final int nav_ic_cbb_nor = 2131623991;

    public static final int nav_ic_code = 2131623992;

    public static final int nav_ic_code_white = 2131623993;

    public static final int nav_msg_living = 2131623994;

    public static final int nav_msg_replay = 2131623995;

    public static final int notice_msg_new = 2131623996;

    public static final int pilot_button_go_icon = 2131623997;

    public static final int portrait_people = 2131623998;

    public static final int practice_logo = 2131623999;

    /**
     * practice_right and practice_wrong are both blank finals, assigned in the static block at the
     * end.
     */
    public static final int practice_right;

    public static final int practice_wrong;

    public static final int prize_cup = 2131624002;

    public static final int qrcode_scan_line = 2131624003;

    public static final int question_ic_lookoff = 2131624004;

    public static final int question_ic_lookon = 2131624005;

    public static final int questionnaire_checkbox = 2131624006;

    public static final int questionnaire_checkbox_selected = 2131624007;

    public static final int questionnaire_radio = 2131624008;

    public static final int questionnaire_radio_selected = 2131624009;

    public static final int questionnaire_sparetor = 2131624010;

    public static final int title_back = 2131624011;

    public static final int video_full_screen = 2131624012;

    public static final int video_ic_full_nor = 2131624013;

    public static final int video_ic_private_msg_new = 2131624014;

    public static final int video_ic_private_msg_nor = 2131624015;

    public static final int video_no_full_screen = 2131624016;

    public static final int video_rtc = 2131624017;

    public static final int window_close = 2131624018;

    static {
        // Runs once when the class is initialized. Each field not given a value inline must be
        // assigned exactly once here, or the class does not compile.
        ic_launcher = 2131623978;
        login_line_close = 2131623985;
        practice_right = 2131624000;
        practice_wrong = 2131624001;
    }

}

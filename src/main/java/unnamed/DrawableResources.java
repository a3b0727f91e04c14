/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable name,
 * for code elsewhere to pass wherever a drawable id is expected. The values rise strictly in the
 * same order as the alphabetically sorted names, with gaps between groups. Every field except
 * slogan_logo is a compile-time constant, so javac copies its value into the classes that read it.
 * slogan_logo is assigned in the static block and is read from this class at run time.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed; it has no methods and holds only int constants.
 */
public final class DrawableResources {
  /**
   * The abc_ entries form one unbroken run of 84 ids, from 2131230726 to 2131230809, each one
   * higher than the last and ending at abc_vector_test.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  
  public static final int abc_action_bar_item_background_material = 2131230727;
  
  public static final int abc_btn_borderless_material = 2131230728;
  
  public static final int abc_btn_check_material = 2131230729;
  
  /**
   * The _000 and _015 pair here, and the radio pair below, each take neighbouring ids, for example
   * 2131230730 and 2131230731.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  
  public static final int abc_btn_colored_material = 2131230732;
  
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  
  public static final int abc_btn_radio_material = 2131230734;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  
  public static final int abc_cab_background_internal_bg = 2131230739;
  
  public static final int abc_cab_background_top_material = 2131230740;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  
  public static final int abc_control_background_material = 2131230742;
  
  public static final int abc_dialog_material_background = 2131230743;
  
  public static final int abc_edit_text_material = 2131230744;
  
  public static final int abc_ic_ab_back_material = 2131230745;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
  
  public static final int abc_ic_clear_material = 2131230747;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  
  public static final int abc_ic_go_search_api_material = 2131230749;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_menu_overflow_material = 2131230752;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  
  public static final int abc_ic_search_api_material = 2131230756;
  
  public static final int abc_ic_star_black_16dp = 2131230757;
  
  public static final int abc_ic_star_black_36dp = 2131230758;
  
  public static final int abc_ic_star_black_48dp = 2131230759;
  
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  
  public static final int abc_ic_voice_search_api_material = 2131230763;
  
  /**
   * Each holo_dark entry is declared before its holo_light partner, so each light id is its dark
   * id plus one, for example 2131230764 and 2131230765.
   */
  public static final int abc_item_background_holo_dark = 2131230764;
  
  public static final int abc_item_background_holo_light = 2131230765;
  
  public static final int abc_list_divider_material = 2131230766;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  
  public static final int abc_list_focused_holo = 2131230768;
  
  public static final int abc_list_longpressed_holo = 2131230769;
  
  public static final int abc_list_pressed_holo_dark = 2131230770;
  
  public static final int abc_list_pressed_holo_light = 2131230771;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  
  public static final int abc_list_selector_holo_dark = 2131230776;
  
  public static final int abc_list_selector_holo_light = 2131230777;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  
  public static final int abc_ratingbar_indicator_material = 2131230780;
  
  public static final int abc_ratingbar_material = 2131230781;
  
  public static final int abc_ratingbar_small_material = 2131230782;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  
  public static final int abc_seekbar_thumb_material = 2131230788;
  
  public static final int abc_seekbar_tick_mark_material = 2131230789;
  
  public static final int abc_seekbar_track_material = 2131230790;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  
  public static final int abc_spinner_textfield_background_material = 2131230792;
  
  public static final int abc_switch_thumb_material = 2131230793;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  
  public static final int abc_tab_indicator_material = 2131230795;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  
  public static final int abc_text_cursor_material = 2131230797;
  
  /**
   * The text select handle entries come in left, middle and right pairs, six consecutive ids from
   * 2131230798 to 2131230803, with dark before light in each pair.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_search_material = 2131230808;
  
  public static final int abc_vector_test = 2131230809;
  
  /**
   * The ids jump here from 2131230809 to 2131230888, a gap of 79, and no field of this class takes
   * an id inside that gap.
   */
  public static final int avatar_default = 2131230888;
  
  public static final int avatar_default_new = 2131230889;
  
  public static final int avatar_default_v282 = 2131230890;
  
  /**
   * The avd_ pair skips two ids after avatar_default_v282, going from 2131230890 to 2131230893.
   */
  public static final int avd_hide_password = 2131230893;
  
  public static final int avd_show_password = 2131230894;
  
  public static final int background_rectangle_radius = 2131230898;
  
  public static final int background_tab = 2131230899;
  
  /**
   * The bg_cclive_index, bg_home_article_v282 and bg_share ids are 37 and 26 apart, so the bg_
   * entries are not contiguous; only bg_share and bg_share_line are adjacent.
   */
  public static final int bg_cclive_index = 2131230914;
  
  public static final int bg_home_article_v282 = 2131230951;
  
  public static final int bg_share = 2131230977;
  
  public static final int bg_share_line = 2131230978;
  
  /**
   * black_background and blank take 2131230989 and 2131230990, and the two bottomsheet_ entries
   * follow after three skipped ids, at 2131230994 and 2131230995.
   */
  public static final int black_background = 2131230989;
  
  public static final int blank = 2131230990;
  
  public static final int bottomsheet_camera = 2131230994;
  
  public static final int bottomsheet_collections = 2131230995;
  
  /**
   * The design_ and dialog_ entries together form one unbroken run of 17 ids, from 2131231088 here
   * through dialog_tip_button_selector_v282 at 2131231104.
   */
  public static final int design_bottom_navigation_item_background = 2131231088;
  
  public static final int design_fab_background = 2131231089;
  
  public static final int design_ic_visibility = 2131231090;
  
  public static final int design_ic_visibility_off = 2131231091;
  
  public static final int design_password_eye = 2131231092;
  
  public static final int design_snackbar_background = 2131231093;
  
  /**
   * A _v282 name sorts directly after the name it extends, so dialog_common_bg and
   * dialog_common_bg_v282 take 2131231094 and 2131231095.
   */
  public static final int dialog_common_bg = 2131231094;
  
  public static final int dialog_common_bg_v282 = 2131231095;
  
  public static final int dialog_item_bottom_selector = 2131231096;
  
  public static final int dialog_item_selector = 2131231097;
  
  public static final int dialog_score_cancel_bg = 2131231098;
  
  public static final int dialog_score_edit_border = 2131231099;
  
  public static final int dialog_score_ok_bg = 2131231100;
  
  public static final int dialog_score_top_bg = 2131231101;
  
  public static final int dialog_share_cancel_selector = 2131231102;
  
  public static final int dialog_tip_button_cancel_v282 = 2131231103;
  
  public static final int dialog_tip_button_selector_v282 = 2131231104;
  
  public static final int gift_giveup_cancel_selector = 2131231167;
  
  public static final int gift_giveup_ok_selector = 2131231168;
  
  public static final int gray_radius = 2131231173;
  
  /**
   * The gridpassword_text_bg pair is consecutive at 2131231175 and 2131231176, coming after
   * gray_radius at 2131231173 with 2131231174 skipped.
   */
  public static final int gridpassword_text_bg = 2131231175;
  
  public static final int gridpassword_text_bg2 = 2131231176;
  
  public static final int home_item_title_line = 2131231198;
  
  public static final int home_item_title_more = 2131231199;
  
  public static final int ic_folder_black_36dp = 2131231208;
  
  /**
   * The three ic_mtrl_chip entries are consecutive, from 2131231215 to 2131231217.
   */
  public static final int ic_mtrl_chip_checked_black = 2131231215;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231216;
  
  public static final int ic_mtrl_chip_close_circle = 2131231217;
  
  /**
   * item_common_selector at 2131231280 is followed by a gap of 117 ids before
   * mtrl_snackbar_background at 2131231398.
   */
  public static final int item_common_selector = 2131231280;
  
  public static final int mtrl_snackbar_background = 2131231398;
  
  public static final int mtrl_tabs_default_indicator = 2131231399;
  
  public static final int navigation_empty_icon = 2131231419;
  
  /**
   * All thirteen notification_ and notify_ entries are consecutive, from 2131231427 to 2131231439.
   */
  public static final int notification_action_background = 2131231427;
  
  public static final int notification_bg = 2131231428;
  
  public static final int notification_bg_low = 2131231429;
  
  public static final int notification_bg_low_normal = 2131231430;
  
  public static final int notification_bg_low_pressed = 2131231431;
  
  public static final int notification_bg_normal = 2131231432;
  
  public static final int notification_bg_normal_pressed = 2131231433;
  
  public static final int notification_icon = 2131231434;
  
  public static final int notification_icon_background = 2131231435;
  
  public static final int notification_template_icon_bg = 2131231436;
  
  public static final int notification_template_icon_low_bg = 2131231437;
  
  public static final int notification_tile_bg = 2131231438;
  
  public static final int notify_panel_notification_icon_bg = 2131231439;
  
  public static final int popup_window_transparent = 2131231461;
  
  /**
   * ratingbar at 2131231512 and the two sample_footer_loading entries at 2131231524 and 2131231525
   * are the only ids this class holds between 2131231462 and 2131231556.
   */
  public static final int ratingbar = 2131231512;
  
  public static final int sample_footer_loading = 2131231524;
  
  public static final int sample_footer_loading_progress = 2131231525;
  
  /**
   * The share_ ids run from 2131231557 to 2131231561 and then skip 2131231562 before
   * share_wechat_cancel; no field here takes 2131231562.
   */
  public static final int share_community = 2131231557;
  
  public static final int share_link = 2131231558;
  
  public static final int share_type_album = 2131231559;
  
  public static final int share_type_wechat_session = 2131231560;
  
  public static final int share_type_wechat_timeline = 2131231561;
  
  public static final int share_wechat_cancel = 2131231563;
  
  public static final int share_wechat_session = 2131231564;
  
  public static final int share_wechat_timeline = 2131231565;
  
  /**
   * Declared without an initializer, so it is a blank final that the static block must assign
   * exactly once. Because it is not a constant expression, it cannot be used as a switch case
   * label.
   */
  public static final int slogan_logo;
  
  /**
   * star_grey and star_yellow come after slogan_logo's value of 2131231568 with a gap up to
   * 2131231583, so the rising order holds even though slogan_logo is assigned further down.
   */
  public static final int star_grey = 2131231583;
  
  public static final int star_yellow = 2131231584;
  
  public static final int text_button_common_selector = 2131231613;
  
  /**
   * tip_ok_selector, toast_bg and the tooltip_frame pair take 2131231621, 2131231632, 2131231638
   * and 2131231639.
   */
  public static final int tip_ok_selector = 2131231621;
  
  public static final int toast_bg = 2131231632;
  
  public static final int tooltip_frame_dark = 2131231638;
  
  public static final int tooltip_frame_light = 2131231639;
  
  /**
   * The twelve ucrop_ entries and the two update_progress_bg entries form a run of fourteen
   * consecutive ids, from 2131231648 to 2131231661.
   */
  public static final int ucrop_ic_angle = 2131231648;
  
  public static final int ucrop_ic_crop = 2131231649;
  
  public static final int ucrop_ic_cross = 2131231650;
  
  public static final int ucrop_ic_done = 2131231651;
  
  public static final int ucrop_ic_next = 2131231652;
  
  public static final int ucrop_ic_reset = 2131231653;
  
  public static final int ucrop_ic_rotate = 2131231654;
  
  public static final int ucrop_ic_scale = 2131231655;
  
  public static final int ucrop_shadow_upside = 2131231656;
  
  public static final int ucrop_vector_ic_crop = 2131231657;
  
  public static final int ucrop_vector_loader = 2131231658;
  
  public static final int ucrop_vector_loader_animated = 2131231659;
  
  public static final int update_progress_bg = 2131231660;
  
  public static final int update_progress_bg_v2 = 2131231661;
  
  public static final int user_fragment_item_noborder = 2131231676;
  
  /**
   * The last names are spread out at 2131231726, 2131231730, 2131231736 and 2131231737;
   * white_close and white_radius are the only adjacent pair.
   */
  public static final int wechat_moments_v282 = 2131231726;
  
  public static final int wechat_v282 = 2131231730;
  
  public static final int white_close = 2131231736;
  
  public static final int white_radius = 2131231737;
  
  static {
    // Runs when DrawableResources is initialized, before any read of slogan_logo completes, so no
    // reader sees the field unset.
    slogan_logo = 2131231568;
  }
}

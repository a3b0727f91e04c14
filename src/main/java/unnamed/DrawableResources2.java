/*
 * Gives fixed int values to a list of names, one public static final field per name. Each value is
 * a compile-time constant, so Java copies the number into every class that reads it; a change here
 * reaches those classes only when they are recompiled. The values rise strictly from the first
 * field to the last, so no two names share a value. Several stretches rise in steps of exactly
 * one, and the comments below mark where those runs start and end.
 */
package unnamed;

public final class DrawableResources2 {

   /**
    * The first 84 fields, abc_ab_share_pack_mtrl_alpha through abc_vector_test, form one unbroken
    * run from 2131230726 to 2131230809. A field's value is therefore 2131230726 plus its position
    * in the run, counted from zero. For example, abc_btn_check_material is at position 3 and holds
    * 2131230729. Adding or removing a field inside the run shifts this relation for every field
    * after it.
    */
   final static public int abc_ab_share_pack_mtrl_alpha = 2131230726;
   final static public int abc_action_bar_item_background_material = 2131230727;
   final static public int abc_btn_borderless_material = 2131230728;
   final static public int abc_btn_check_material = 2131230729;
   final static public int abc_btn_check_to_on_mtrl_000 = 2131230730;
   final static public int abc_btn_check_to_on_mtrl_015 = 2131230731;
   final static public int abc_btn_colored_material = 2131230732;
   final static public int abc_btn_default_mtrl_shape = 2131230733;
   final static public int abc_btn_radio_material = 2131230734;
   final static public int abc_btn_radio_to_on_mtrl_000 = 2131230735;
   final static public int abc_btn_radio_to_on_mtrl_015 = 2131230736;
   final static public int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
   final static public int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
   final static public int abc_cab_background_internal_bg = 2131230739;
   final static public int abc_cab_background_top_material = 2131230740;
   final static public int abc_cab_background_top_mtrl_alpha = 2131230741;
   final static public int abc_control_background_material = 2131230742;
   final static public int abc_dialog_material_background = 2131230743;
   final static public int abc_edit_text_material = 2131230744;
   final static public int abc_ic_ab_back_material = 2131230745;
   final static public int abc_ic_arrow_drop_right_black_24dp = 2131230746;
   final static public int abc_ic_clear_material = 2131230747;
   final static public int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
   final static public int abc_ic_go_search_api_material = 2131230749;
   final static public int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
   final static public int abc_ic_menu_cut_mtrl_alpha = 2131230751;
   final static public int abc_ic_menu_overflow_material = 2131230752;
   final static public int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
   final static public int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
   final static public int abc_ic_menu_share_mtrl_alpha = 2131230755;
   final static public int abc_ic_search_api_material = 2131230756;
   final static public int abc_ic_star_black_16dp = 2131230757;
   final static public int abc_ic_star_black_36dp = 2131230758;
   final static public int abc_ic_star_black_48dp = 2131230759;
   final static public int abc_ic_star_half_black_16dp = 2131230760;
   final static public int abc_ic_star_half_black_36dp = 2131230761;
   final static public int abc_ic_star_half_black_48dp = 2131230762;
   final static public int abc_ic_voice_search_api_material = 2131230763;
   final static public int abc_item_background_holo_dark = 2131230764;
   final static public int abc_item_background_holo_light = 2131230765;
   final static public int abc_list_divider_material = 2131230766;
   final static public int abc_list_divider_mtrl_alpha = 2131230767;
   final static public int abc_list_focused_holo = 2131230768;
   final static public int abc_list_longpressed_holo = 2131230769;
   final static public int abc_list_pressed_holo_dark = 2131230770;
   final static public int abc_list_pressed_holo_light = 2131230771;
   final static public int abc_list_selector_background_transition_holo_dark = 2131230772;
   final static public int abc_list_selector_background_transition_holo_light = 2131230773;
   final static public int abc_list_selector_disabled_holo_dark = 2131230774;
   final static public int abc_list_selector_disabled_holo_light = 2131230775;
   final static public int abc_list_selector_holo_dark = 2131230776;
   final static public int abc_list_selector_holo_light = 2131230777;
   final static public int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
   final static public int abc_popup_background_mtrl_mult = 2131230779;
   final static public int abc_ratingbar_indicator_material = 2131230780;
   final static public int abc_ratingbar_material = 2131230781;
   final static public int abc_ratingbar_small_material = 2131230782;
   final static public int abc_scrubber_control_off_mtrl_alpha = 2131230783;
   final static public int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
   final static public int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
   final static public int abc_scrubber_primary_mtrl_alpha = 2131230786;
   final static public int abc_scrubber_track_mtrl_alpha = 2131230787;
   final static public int abc_seekbar_thumb_material = 2131230788;
   final static public int abc_seekbar_tick_mark_material = 2131230789;
   final static public int abc_seekbar_track_material = 2131230790;
   final static public int abc_spinner_mtrl_am_alpha = 2131230791;
   final static public int abc_spinner_textfield_background_material = 2131230792;
   final static public int abc_switch_thumb_material = 2131230793;
   final static public int abc_switch_track_mtrl_alpha = 2131230794;
   final static public int abc_tab_indicator_material = 2131230795;
   final static public int abc_tab_indicator_mtrl_alpha = 2131230796;
   final static public int abc_text_cursor_material = 2131230797;
   final static public int abc_text_select_handle_left_mtrl_dark = 2131230798;
   final static public int abc_text_select_handle_left_mtrl_light = 2131230799;
   final static public int abc_text_select_handle_middle_mtrl_dark = 2131230800;
   final static public int abc_text_select_handle_middle_mtrl_light = 2131230801;
   final static public int abc_text_select_handle_right_mtrl_dark = 2131230802;
   final static public int abc_text_select_handle_right_mtrl_light = 2131230803;
   final static public int abc_textfield_activated_mtrl_alpha = 2131230804;
   final static public int abc_textfield_default_mtrl_alpha = 2131230805;
   final static public int abc_textfield_search_activated_mtrl_alpha = 2131230806;
   final static public int abc_textfield_search_default_mtrl_alpha = 2131230807;
   final static public int abc_textfield_search_material = 2131230808;
   final static public int abc_vector_test = 2131230809;
   /**
    * The first one-step run stops here: avatar_default holds 2131230888, well above the 2131230809
    * of abc_vector_test. From this point, neighbouring values often differ by more than one, so a
    * value can't be inferred from the field above it.
    */
   final static public int avatar_default = 2131230888;
   final static public int avatar_default_new = 2131230889;
   final static public int avatar_default_v282 = 2131230890;
   /**
    * avd_hide_password and avd_show_password are consecutive, 2131230893 and 2131230894, but
    * avatar_default_v282 above them sits three lower at 2131230890.
    */
   final static public int avd_hide_password = 2131230893;
   final static public int avd_show_password = 2131230894;
   final static public int background_rectangle_radius = 2131230898;
   final static public int background_tab = 2131230899;
   /**
    * The bg_cclive_ fields are not contiguous. bg_cclive_green_v282 holds 2131230911, two above
    * bg_cclive_gift_selected_v285 at 2131230909, and bg_cclive_red_v285 jumps five above
    * bg_cclive_index, from 2131230914 to 2131230919. Stepping through this group by adding one
    * would reach values that no field here holds.
    */
   final static public int bg_cclive_black_v282 = 2131230907;
   final static public int bg_cclive_brown_v282 = 2131230908;
   final static public int bg_cclive_gift_selected_v285 = 2131230909;
   final static public int bg_cclive_green_v282 = 2131230911;
   final static public int bg_cclive_grey_v282 = 2131230912;
   final static public int bg_cclive_grey_v285 = 2131230913;
   final static public int bg_cclive_index = 2131230914;
   final static public int bg_cclive_red_v285 = 2131230919;
   final static public int bg_cclive_share_v285 = 2131230920;
   final static public int bg_cclive_switch_line_v282 = 2131230921;
   final static public int bg_cclive_yuyue_finish_v282 = 2131230924;
   final static public int bg_cclive_yuyue_v282 = 2131230925;
   final static public int bg_conner_v282 = 2131230931;
   final static public int bg_home_article_v282 = 2131230951;
   final static public int bg_live_fullscreen = 2131230963;
   final static public int bg_live_nikname_v282 = 2131230964;
   final static public int bg_live_p50_v282 = 2131230965;
   final static public int bg_live_teacher_info_v282 = 2131230966;
   final static public int bg_new_message_v282 = 2131230970;
   final static public int bg_share = 2131230977;
   final static public int bg_share_line = 2131230978;
   final static public int black_background = 2131230989;
   final static public int blank = 2131230990;
   final static public int bottomsheet_camera = 2131230994;
   final static public int bottomsheet_collections = 2131230995;
   final static public int cclive_gift_tip_v285 = 2131231021;
   final static public int chat_private_self_bg = 2131231036;
   final static public int chat_public_bg = 2131231037;
   final static public int compose_emotion_delete = 2131231064;
   /**
    * design_bottom_navigation_item_background through dialog_tip_button_selector_v282 form another
    * unbroken run of seventeen fields, 2131231088 to 2131231104. It crosses from the design_ names
    * into the dialog_ names without a break.
    */
   final static public int design_bottom_navigation_item_background = 2131231088;
   final static public int design_fab_background = 2131231089;
   final static public int design_ic_visibility = 2131231090;
   final static public int design_ic_visibility_off = 2131231091;
   final static public int design_password_eye = 2131231092;
   final static public int design_snackbar_background = 2131231093;
   final static public int dialog_common_bg = 2131231094;
   final static public int dialog_common_bg_v282 = 2131231095;
   final static public int dialog_item_bottom_selector = 2131231096;
   final static public int dialog_item_selector = 2131231097;
   final static public int dialog_score_cancel_bg = 2131231098;
   final static public int dialog_score_edit_border = 2131231099;
   final static public int dialog_score_ok_bg = 2131231100;
   final static public int dialog_score_top_bg = 2131231101;
   final static public int dialog_share_cancel_selector = 2131231102;
   final static public int dialog_tip_button_cancel_v282 = 2131231103;
   final static public int dialog_tip_button_selector_v282 = 2131231104;
   /**
    * The three download_progress_ fields are consecutive, 2131231109 to 2131231111, ordered fail,
    * finish, ing.
    */
   final static public int download_progress_fail_bg = 2131231109;
   final static public int download_progress_finish_bg = 2131231110;
   final static public int download_progress_ing_bg = 2131231111;
   /**
    * em2_01 to em2_20 hold 2131231120 to 2131231139 in order, so em2_NN equals 2131231119 plus NN.
    * For NN = 7 this gives 2131231126, which matches em2_07. em2_del follows directly at
    * 2131231140, so the 21 consecutive values starting at em2_01 cover all twenty numbered fields
    * and em2_del.
    */
   final static public int em2_01 = 2131231120;
   final static public int em2_02 = 2131231121;
   final static public int em2_03 = 2131231122;
   final static public int em2_04 = 2131231123;
   final static public int em2_05 = 2131231124;
   final static public int em2_06 = 2131231125;
   final static public int em2_07 = 2131231126;
   final static public int em2_08 = 2131231127;
   final static public int em2_09 = 2131231128;
   final static public int em2_10 = 2131231129;
   final static public int em2_11 = 2131231130;
   final static public int em2_12 = 2131231131;
   final static public int em2_13 = 2131231132;
   final static public int em2_14 = 2131231133;
   final static public int em2_15 = 2131231134;
   final static public int em2_16 = 2131231135;
   final static public int em2_17 = 2131231136;
   final static public int em2_18 = 2131231137;
   final static public int em2_19 = 2131231138;
   final static public int em2_20 = 2131231139;
   final static public int em2_del = 2131231140;
   final static public int exeternal_questionnaire_submit_bg = 2131231143;
   final static public int exit_popup_concel_bg = 2131231144;
   final static public int exit_popup_confirm_bg = 2131231145;
   final static public int gift_giveup_cancel_selector = 2131231167;
   final static public int gift_giveup_ok_selector = 2131231168;
   final static public int gray_radius = 2131231173;
   final static public int gridpassword_text_bg = 2131231175;
   final static public int gridpassword_text_bg2 = 2131231176;
   final static public int home_item_title_line = 2131231198;
   final static public int home_item_title_more = 2131231199;
   final static public int ic_emotion = 2131231207;
   final static public int ic_folder_black_36dp = 2131231208;
   final static public int ic_launcher_background = 2131231211;
   /**
    * ic_login_button_bg, the three ic_mtrl_chip_ fields and ic_plus run consecutively from
    * 2131231214 to 2131231218.
    */
   final static public int ic_login_button_bg = 2131231214;
   final static public int ic_mtrl_chip_checked_black = 2131231215;
   final static public int ic_mtrl_chip_checked_circle = 2131231216;
   final static public int ic_mtrl_chip_close_circle = 2131231217;
   final static public int ic_plus = 2131231218;
   final static public int item_common_selector = 2131231280;
   final static public int live_infos_intro_tv_bg = 2131231311;
   final static public int live_infos_tag_bg = 2131231312;
   final static public int live_rtc_choose_bg = 2131231320;
   final static public int living_bottom_bg = 2131231322;
   final static public int living_top_bg = 2131231323;
   final static public int login_button_bg = 2131231326;
   final static public int login_info_bg = 2131231328;
   /**
    * The six lottery_ fields run consecutively from 2131231330 to 2131231335.
    * lottery_loading_gif_backup is one above lottery_loading_gif.
    */
   final static public int lottery_bg = 2131231330;
   final static public int lottery_close = 2131231331;
   final static public int lottery_loading_gif = 2131231332;
   final static public int lottery_loading_gif_backup = 2131231333;
   final static public int lottery_nav = 2131231334;
   final static public int lottery_win_bg = 2131231335;
   /**
    * The five more_function_ fields are consecutive, 2131231350 to 2131231354.
    */
   final static public int more_function_add = 2131231350;
   final static public int more_function_announce = 2131231351;
   final static public int more_function_announce_new = 2131231352;
   final static public int more_function_private_chat = 2131231353;
   final static public int more_function_rtc = 2131231354;
   final static public int mtrl_snackbar_background = 2131231398;
   final static public int mtrl_tabs_default_indicator = 2131231399;
   final static public int navigation_empty_icon = 2131231419;
   /**
    * The thirteen fields from notification_action_background to notify_panel_notification_icon_bg
    * are one unbroken run, 2131231427 to 2131231439.
    */
   final static public int notification_action_background = 2131231427;
   final static public int notification_bg = 2131231428;
   final static public int notification_bg_low = 2131231429;
   final static public int notification_bg_low_normal = 2131231430;
   final static public int notification_bg_low_pressed = 2131231431;
   final static public int notification_bg_normal = 2131231432;
   final static public int notification_bg_normal_pressed = 2131231433;
   final static public int notification_icon = 2131231434;
   final static public int notification_icon_background = 2131231435;
   final static public int notification_template_icon_bg = 2131231436;
   final static public int notification_template_icon_low_bg = 2131231437;
   final static public int notification_tile_bg = 2131231438;
   final static public int notify_panel_notification_icon_bg = 2131231439;
   final static public int pilot_button_bg = 2131231452;
   /**
    * popup_window_transparent through practice_wrong_progress_bg are six consecutive values,
    * 2131231461 to 2131231466. They cross from the popup_ and portrait_ names into the practice_
    * names.
    */
   final static public int popup_window_transparent = 2131231461;
   final static public int portrait_tag_bg = 2131231462;
   final static public int practice_button_bg = 2131231463;
   final static public int practice_right_progress_bg = 2131231464;
   final static public int practice_single_selete_bg = 2131231465;
   final static public int practice_wrong_progress_bg = 2131231466;
   final static public int private_back = 2131231474;
   final static public int private_close = 2131231475;
   final static public int prize_cup_desc_bg = 2131231476;
   final static public int push_chat_emoji = 2131231478;
   final static public int push_chat_emoji_normal = 2131231479;
   final static public int push_input_bg = 2131231480;
   final static public int push_send_bg = 2131231482;
   /**
    * qa_current_status_image and the fourteen qs_ fields form a fifteen-value run, 2131231483 to
    * 2131231497. Inside it, qs_pic_option_right_N equals 2131231489 plus N and
    * qs_pic_option_wrong_N equals 2131231491 plus N. For example, wrong_1 is 2131231492.
    */
   final static public int qa_current_status_image = 2131231483;
   final static public int qs_choose_label = 2131231484;
   final static public int qs_choose_right_sign = 2131231485;
   final static public int qs_choose_sign = 2131231486;
   final static public int qs_choose_wrong_sign = 2131231487;
   final static public int qs_close = 2131231488;
   final static public int qs_pic_option_right_0 = 2131231489;
   final static public int qs_pic_option_right_1 = 2131231490;
   final static public int qs_pic_option_wrong_0 = 2131231491;
   final static public int qs_pic_option_wrong_1 = 2131231492;
   final static public int qs_progress_bg = 2131231493;
   final static public int qs_select_nav = 2131231494;
   final static public int qs_single_select_bg = 2131231495;
   final static public int qs_statistical_nav = 2131231496;
   final static public int qs_tips_bg = 2131231497;
   final static public int question_tips_bg = 2131231502;
   /**
    * The five questionnaire_ fields are consecutive, 2131231506 to 2131231510.
    */
   final static public int questionnaire_checkbox = 2131231506;
   final static public int questionnaire_edit_bg = 2131231507;
   final static public int questionnaire_radio = 2131231508;
   final static public int questionnaire_statis_progress = 2131231509;
   final static public int questionnaire_submit_bg = 2131231510;
   final static public int ratingbar = 2131231512;
   final static public int replay_ic_playoff = 2131231515;
   final static public int replay_ic_playon = 2131231516;
   final static public int replay_play_status = 2131231517;
   final static public int replay_seek_playplan_hov = 2131231518;
   final static public int replay_seek_playplan_nor = 2131231519;
   final static public int rollcall_bg = 2131231521;
   final static public int rollcall_nav = 2131231522;
   final static public int sample_footer_loading = 2131231524;
   final static public int sample_footer_loading_progress = 2131231525;
   final static public int seek_bar_progress = 2131231535;
   final static public int seek_bar_thumb = 2131231536;
   final static public int seek_thumb_normal = 2131231539;
   final static public int seek_thumb_pressed = 2131231540;
   final static public int seekbar_define_style = 2131231541;
   final static public int seekbar_thumb = 2131231542;
   /**
    * The five shape_ fields are consecutive, 2131231551 to 2131231555.
    */
   final static public int shape_bg_button_reply = 2131231551;
   final static public int shape_bg_indicator_point_nomal = 2131231552;
   final static public int shape_bg_indicator_point_select = 2131231553;
   final static public int shape_bg_reply_edittext = 2131231554;
   final static public int shape_fast_reply_text = 2131231555;
   /**
    * The share_ fields make two runs rather than one. share_type_wechat_timeline holds 2131231561
    * and share_wechat_cancel holds 2131231563, a difference of two.
    */
   final static public int share_community = 2131231557;
   final static public int share_link = 2131231558;
   final static public int share_type_album = 2131231559;
   final static public int share_type_wechat_session = 2131231560;
   final static public int share_type_wechat_timeline = 2131231561;
   final static public int share_wechat_cancel = 2131231563;
   final static public int share_wechat_session = 2131231564;
   final static public int share_wechat_timeline = 2131231565;
   final static public int slogan_logo = 2131231568;
   /**
    * The three speed_ fields are consecutive, 2131231576 to 2131231578. star_grey and star_yellow
    * below are also a consecutive pair.
    */
   final static public int speed_bg = 2131231576;
   final static public int speed_normal_bg = 2131231577;
   final static public int speed_pressed_bg = 2131231578;
   final static public int splash_bg = 2131231581;
   final static public int star_grey = 2131231583;
   final static public int star_yellow = 2131231584;
   final static public int text_button_common_selector = 2131231613;
   final static public int tip_ok_selector = 2131231621;
   final static public int toast_bg = 2131231632;
   final static public int tooltip_frame_dark = 2131231638;
   final static public int tooltip_frame_light = 2131231639;
   /**
    * The twelve ucrop_ fields run from 2131231648 to 2131231659. update_progress_bg and
    * update_progress_bg_v2 continue the run at 2131231660 and 2131231661, giving fourteen
    * consecutive values in all.
    */
   final static public int ucrop_ic_angle = 2131231648;
   final static public int ucrop_ic_crop = 2131231649;
   final static public int ucrop_ic_cross = 2131231650;
   final static public int ucrop_ic_done = 2131231651;
   final static public int ucrop_ic_next = 2131231652;
   final static public int ucrop_ic_reset = 2131231653;
   final static public int ucrop_ic_rotate = 2131231654;
   final static public int ucrop_ic_scale = 2131231655;
   final static public int ucrop_shadow_upside = 2131231656;
   final static public int ucrop_vector_ic_crop = 2131231657;
   final static public int ucrop_vector_loader = 2131231658;
   final static public int ucrop_vector_loader_animated = 2131231659;
   final static public int update_progress_bg = 2131231660;
   final static public int update_progress_bg_v2 = 2131231661;
   final static public int user_fragment_item_noborder = 2131231676;
   final static public int user_head_icon = 2131231678;
   final static public int wechat_moments_v282 = 2131231726;
   final static public int wechat_v282 = 2131231730;
   /**
    * white_close, white_radius and the three write_edge_rectangle_ fields are five consecutive
    * values, 2131231736 to 2131231740. The last of them is the largest value in the class.
    */
   final static public int white_close = 2131231736;
   final static public int white_radius = 2131231737;
   final static public int write_edge_rectangle_normal = 2131231738;
   final static public int write_edge_rectangle_pressed = 2131231739;
   final static public int write_edge_rectangle_selector = 2131231740;
}

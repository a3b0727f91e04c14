/*
 * Holds named int constants for colors, one public static final field per name, with no methods
 * and no instance state. Most fields get their value where they are declared and are compile-time
 * constants, so code that uses them gets a copy of the number. The five blank finals are only
 * assigned in the static initializer at the bottom, so they are read from this class at run time.
 * Taken in declaration order, every value is larger than the one before, so no two names share a
 * value and any of them can serve as a distinct key.
 */
package unnamed;

/**
 * Only static members are declared, and an instance holds nothing, so fields are read through the
 * class name, as in ColorRes2.text_gray.
 */
public final class ColorRes2 {
   /**
    * Values rise by one per line from here through abc_tint_switch_track, then skip a value before
    * accent_material_dark, and jump by thirty after accent_material_light. Gaps like these recur
    * throughout, so a value cannot be worked out from a field's position and must be taken by
    * name.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
   public static final int abc_background_cache_hint_selector_material_light = 2131099650;
   public static final int abc_btn_colored_borderless_text_material = 2131099651;
   public static final int abc_btn_colored_text_material = 2131099652;
   public static final int abc_color_highlight_material = 2131099653;
   public static final int abc_hint_foreground_material_dark = 2131099654;
   public static final int abc_hint_foreground_material_light = 2131099655;
   public static final int abc_input_method_navigation_guard = 2131099656;
   public static final int abc_primary_text_disable_only_material_dark = 2131099657;
   public static final int abc_primary_text_disable_only_material_light = 2131099658;
   public static final int abc_primary_text_material_dark = 2131099659;
   public static final int abc_primary_text_material_light = 2131099660;
   public static final int abc_search_url_text = 2131099661;
   public static final int abc_search_url_text_normal = 2131099662;
   public static final int abc_search_url_text_pressed = 2131099663;
   public static final int abc_search_url_text_selected = 2131099664;
   public static final int abc_secondary_text_material_dark = 2131099665;
   public static final int abc_secondary_text_material_light = 2131099666;
   public static final int abc_tint_btn_checkable = 2131099667;
   public static final int abc_tint_default = 2131099668;
   public static final int abc_tint_edittext = 2131099669;
   public static final int abc_tint_seek_thumb = 2131099670;
   public static final int abc_tint_spinner = 2131099671;
   public static final int abc_tint_switch_track = 2131099672;
   public static final int accent_material_dark = 2131099674;
   public static final int accent_material_light = 2131099675;
   public static final int background_floating_material_dark = 2131099705;
   public static final int background_floating_material_light = 2131099706;
   public static final int background_material_dark = 2131099707;
   public static final int background_material_light = 2131099708;
   public static final int background_tab_pressed = 2131099709;
   public static final int bright_foreground_disabled_material_dark = 2131099717;
   public static final int bright_foreground_disabled_material_light = 2131099718;
   public static final int bright_foreground_inverse_material_dark = 2131099719;
   public static final int bright_foreground_inverse_material_light = 2131099720;
   public static final int bright_foreground_material_dark = 2131099721;
   public static final int bright_foreground_material_light = 2131099722;
   public static final int button_material_dark = 2131099724;
   public static final int button_material_light = 2131099725;
   public static final int cardview_dark_background = 2131099726;
   public static final int cardview_light_background = 2131099727;
   public static final int cardview_shadow_end_color = 2131099728;
   public static final int cardview_shadow_start_color = 2131099729;
   /**
    * cclive_bg_blue and common_green are 27 apart. The blank final declared two lines below gets a
    * value that falls between common_green and design_bottom_navigation_shadow_color, so the
    * rising order still holds even though that value is set later.
    */
   public static final int cclive_bg_blue = 2131099730;
   public static final int common_green = 2131099757;
   /**
    * Declared without a value, so it is not a constant expression. It cannot be a switch case
    * label or part of another constant, and every read goes through this class, which runs its
    * static initializer on first use.
    */
   public static final int default_placeholder_color;
   public static final int design_bottom_navigation_shadow_color = 2131099764;
   public static final int design_default_color_primary = 2131099765;
   public static final int design_default_color_primary_dark = 2131099766;
   public static final int design_error = 2131099767;
   public static final int design_fab_shadow_end_color = 2131099768;
   public static final int design_fab_shadow_mid_color = 2131099769;
   public static final int design_fab_shadow_start_color = 2131099770;
   public static final int design_fab_stroke_end_inner_color = 2131099771;
   public static final int design_fab_stroke_end_outer_color = 2131099772;
   public static final int design_fab_stroke_top_inner_color = 2131099773;
   public static final int design_fab_stroke_top_outer_color = 2131099774;
   public static final int design_snackbar_background_color = 2131099775;
   public static final int design_tint_password_toggle = 2131099776;
   public static final int dialog_item_grey_pressed = 2131099777;
   public static final int dim_foreground_disabled_material_dark = 2131099778;
   public static final int dim_foreground_disabled_material_light = 2131099779;
   public static final int dim_foreground_material_dark = 2131099780;
   public static final int dim_foreground_material_light = 2131099781;
   public static final int divider_gray = 2131099784;
   public static final int error_color_material_dark = 2131099790;
   public static final int error_color_material_light = 2131099791;
   public static final int foreground_material_dark = 2131099793;
   public static final int foreground_material_light = 2131099794;
   public static final int highlighted_text_material_dark = 2131099800;
   public static final int highlighted_text_material_light = 2131099801;
   public static final int item_bg_grey_pressed = 2131099803;
   public static final int item_bg_grey_ripple = 2131099804;
   /**
    * These four fields are blank finals like default_placeholder_color. Their values, set in the
    * static block, are consecutive and fall between item_bg_grey_ripple and
    * material_blue_grey_800, leaving one value unused before material_blue_grey_800.
    */
   public static final int letter_view_bg;
   public static final int letter_view_blue_text;
   public static final int letter_view_grey_text;
   public static final int letter_view_popup_bg;
   /**
    * Names here are sorted as text, not by shade number: material_grey_50 comes after
    * material_grey_300, yet its value is still one higher, because values follow the line order
    * and not the number inside the name.
    */
   public static final int material_blue_grey_800 = 2131099810;
   public static final int material_blue_grey_900 = 2131099811;
   public static final int material_blue_grey_950 = 2131099812;
   public static final int material_deep_teal_200 = 2131099813;
   public static final int material_deep_teal_500 = 2131099814;
   public static final int material_grey_100 = 2131099815;
   public static final int material_grey_300 = 2131099816;
   public static final int material_grey_50 = 2131099817;
   public static final int material_grey_600 = 2131099818;
   public static final int material_grey_800 = 2131099819;
   public static final int material_grey_850 = 2131099820;
   public static final int material_grey_900 = 2131099821;
   public static final int mtrl_bottom_nav_colored_item_tint = 2131099822;
   public static final int mtrl_bottom_nav_item_tint = 2131099823;
   public static final int mtrl_btn_bg_color_disabled = 2131099824;
   public static final int mtrl_btn_bg_color_selector = 2131099825;
   public static final int mtrl_btn_ripple_color = 2131099826;
   public static final int mtrl_btn_stroke_color_selector = 2131099827;
   public static final int mtrl_btn_text_btn_ripple_color = 2131099828;
   public static final int mtrl_btn_text_color_disabled = 2131099829;
   public static final int mtrl_btn_text_color_selector = 2131099830;
   public static final int mtrl_btn_transparent_bg_color = 2131099831;
   public static final int mtrl_chip_background_color = 2131099832;
   public static final int mtrl_chip_close_icon_tint = 2131099833;
   public static final int mtrl_chip_ripple_color = 2131099834;
   public static final int mtrl_chip_text_color = 2131099835;
   public static final int mtrl_fab_ripple_color = 2131099836;
   public static final int mtrl_scrim_color = 2131099837;
   public static final int mtrl_tabs_colored_ripple_color = 2131099838;
   public static final int mtrl_tabs_icon_color_selector = 2131099839;
   public static final int mtrl_tabs_icon_color_selector_colored = 2131099840;
   public static final int mtrl_tabs_legacy_text_color_selector = 2131099841;
   public static final int mtrl_tabs_ripple_color = 2131099842;
   public static final int mtrl_text_btn_text_color_selector = 2131099843;
   public static final int mtrl_textinput_default_box_stroke_color = 2131099844;
   public static final int mtrl_textinput_disabled_color = 2131099845;
   public static final int mtrl_textinput_filled_box_default_background_color = 2131099846;
   public static final int mtrl_textinput_hovered_box_stroke_color = 2131099847;
   public static final int notification_action_color_filter = 2131099848;
   public static final int notification_icon_bg_color = 2131099849;
   public static final int notification_material_background_media_default_color = 2131099850;
   /**
    * There is a gap of four values after notification_material_background_media_default_color, and
    * another gap before text_gray further down. As elsewhere, only the name decides which value a
    * caller gets.
    */
   public static final int primary_dark_material_dark = 2131099855;
   public static final int primary_dark_material_light = 2131099856;
   public static final int primary_material_dark = 2131099857;
   public static final int primary_material_light = 2131099858;
   public static final int primary_text_default_material_dark = 2131099859;
   public static final int primary_text_default_material_light = 2131099860;
   public static final int primary_text_disabled_material_dark = 2131099861;
   public static final int primary_text_disabled_material_light = 2131099862;
   public static final int ripple_material_dark = 2131099869;
   public static final int ripple_material_light = 2131099870;
   public static final int secondary_text_default_material_dark = 2131099871;
   public static final int secondary_text_default_material_light = 2131099872;
   public static final int secondary_text_disabled_material_dark = 2131099873;
   public static final int secondary_text_disabled_material_light = 2131099874;
   public static final int switch_thumb_disabled_material_dark = 2131099875;
   public static final int switch_thumb_disabled_material_light = 2131099876;
   public static final int switch_thumb_material_dark = 2131099877;
   public static final int switch_thumb_material_light = 2131099878;
   public static final int switch_thumb_normal_material_dark = 2131099879;
   public static final int switch_thumb_normal_material_light = 2131099880;
   public static final int text_gray = 2131099889;
   public static final int tooltip_background_dark = 2131099892;
   public static final int tooltip_background_light = 2131099893;
   /**
    * The ucrop fields run without a gap, fourteen values one apart, and
    * ucrop_scale_text_view_selector holds the largest value in the class.
    */
   public static final int ucrop_color_crop_background = 2131099894;
   public static final int ucrop_color_default_crop_frame = 2131099895;
   public static final int ucrop_color_default_crop_grid = 2131099896;
   public static final int ucrop_color_default_dimmed = 2131099897;
   public static final int ucrop_color_default_logo = 2131099898;
   public static final int ucrop_color_progress_wheel_line = 2131099899;
   public static final int ucrop_color_statusbar = 2131099900;
   public static final int ucrop_color_toolbar = 2131099901;
   public static final int ucrop_color_toolbar_widget = 2131099902;
   public static final int ucrop_color_widget = 2131099903;
   public static final int ucrop_color_widget_active = 2131099904;
   public static final int ucrop_color_widget_background = 2131099905;
   public static final int ucrop_color_widget_text = 2131099906;
   public static final int ucrop_scale_text_view_selector = 2131099907;

   static {
      // Each blank final must be assigned exactly once in this block, and removing a line is a
      // compile error. Assigned in this order, the values keep the rising order of the fields
      // above.
      default_placeholder_color = 2131099762;
      letter_view_bg = 2131099805;
      letter_view_blue_text = 2131099806;
      letter_view_grey_text = 2131099807;
      letter_view_popup_bg = 2131099808;
   }
}

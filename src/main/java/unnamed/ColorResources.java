/*
 * Holds integer constants for named colours, one per field, with no methods or state. Every value
 * lies between 0x7f060001 and 0x7f0600f5 and shares the high half 0x7f06; the 84 values are all
 * distinct but not contiguous. Sorted by name in character order, the fields' values rise in step,
 * so the declaration order here looks random while the numbers do not.
 */
package unnamed;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into any class that reads it; after a value changes here, every
 * class that uses it must be recompiled or it keeps the old number.
 */
public final class ColorResources {
  public static final int abc_input_method_navigation_guard = 0x7f060008;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
  /**
   * Every _dark/_light pair takes two consecutive values, dark first:
   * abc_secondary_text_material_dark is 0x7f060011 and its light twin, declared further down, is
   * 0x7f060012.
   */
  public static final int abc_secondary_text_material_dark = 0x7f060011;
  public static final int bright_foreground_inverse_material_light = 0x7f060048;
  public static final int abc_search_url_text_pressed = 0x7f06000f;
  public static final int abc_tint_spinner = 0x7f060017;
  public static final int abc_tint_seek_thumb = 0x7f060016;
  public static final int abc_primary_text_material_dark = 0x7f06000b;
  /**
   * The two notification_ fields take 0x7f0600c8 and 0x7f0600c9, after a gap that follows
   * material_grey_900 at 0x7f0600ad.
   */
  public static final int notification_action_color_filter = 0x7f0600c8;
  public static final int bright_foreground_material_dark = 0x7f060049;
  public static final int abc_btn_colored_text_material = 0x7f060004;
  public static final int abc_tint_btn_checkable = 0x7f060013;
  public static final int background_floating_material_dark = 0x7f060039;
  public static final int bright_foreground_disabled_material_dark = 0x7f060045;
  public static final int foreground_material_light = 0x7f060092;
  public static final int material_grey_900 = 0x7f0600ad;
  public static final int material_blue_grey_900 = 0x7f0600a3;
  public static final int secondary_text_disabled_material_dark = 0x7f0600e1;
  public static final int secondary_text_default_material_dark = 0x7f0600df;
  /**
   * Highest value in the class, 0x7f0600f5, one above tooltip_background_dark.
   */
  public static final int tooltip_background_light = 0x7f0600f5;
  public static final int primary_material_light = 0x7f0600d2;
  public static final int error_color_material_dark = 0x7f06008e;
  public static final int background_material_dark = 0x7f06003b;
  public static final int primary_dark_material_dark = 0x7f0600cf;
  public static final int abc_color_highlight_material = 0x7f060005;
  public static final int primary_text_default_material_dark = 0x7f0600d3;
  public static final int highlighted_text_material_dark = 0x7f060098;
  public static final int abc_search_url_text_selected = 0x7f060010;
  public static final int abc_hint_foreground_material_light = 0x7f060007;
  public static final int accent_material_dark = 0x7f06001a;
  public static final int material_blue_grey_800 = 0x7f0600a2;
  public static final int abc_secondary_text_material_light = 0x7f060012;
  public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
  public static final int primary_text_disabled_material_dark = 0x7f0600d5;
  /**
   * Lowest value in the class, 0x7f060001; its light counterpart, declared near the top, is
   * 0x7f060002.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
  public static final int background_material_light = 0x7f06003c;
  public static final int material_deep_teal_500 = 0x7f0600a6;
  public static final int tooltip_background_dark = 0x7f0600f4;
  public static final int abc_tint_default = 0x7f060014;
  public static final int accent_material_light = 0x7f06001b;
  public static final int switch_thumb_disabled_material_light = 0x7f0600e4;
  public static final int abc_search_url_text_normal = 0x7f06000e;
  public static final int material_grey_850 = 0x7f0600ac;
  public static final int switch_thumb_normal_material_light = 0x7f0600e8;
  public static final int primary_dark_material_light = 0x7f0600d0;
  public static final int material_blue_grey_950 = 0x7f0600a4;
  public static final int bright_foreground_disabled_material_light = 0x7f060046;
  public static final int notification_icon_bg_color = 0x7f0600c9;
  public static final int switch_thumb_material_dark = 0x7f0600e5;
  public static final int material_grey_600 = 0x7f0600aa;
  public static final int error_color_material_light = 0x7f06008f;
  public static final int material_deep_teal_200 = 0x7f0600a5;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
  public static final int primary_material_dark = 0x7f0600d1;
  public static final int bright_foreground_inverse_material_dark = 0x7f060047;
  public static final int secondary_text_disabled_material_light = 0x7f0600e2;
  public static final int bright_foreground_material_light = 0x7f06004a;
  public static final int primary_text_disabled_material_light = 0x7f0600d6;
  public static final int dim_foreground_disabled_material_light = 0x7f060083;
  public static final int secondary_text_default_material_light = 0x7f0600e0;
  public static final int button_material_light = 0x7f06004d;
  public static final int primary_text_default_material_light = 0x7f0600d4;
  public static final int background_floating_material_light = 0x7f06003a;
  public static final int switch_thumb_disabled_material_dark = 0x7f0600e3;
  public static final int abc_hint_foreground_material_dark = 0x7f060006;
  public static final int abc_primary_text_material_light = 0x7f06000c;
  public static final int button_material_dark = 0x7f06004c;
  public static final int dim_foreground_disabled_material_dark = 0x7f060082;
  public static final int foreground_material_dark = 0x7f060091;
  public static final int switch_thumb_material_light = 0x7f0600e6;
  public static final int highlighted_text_material_light = 0x7f060099;
  public static final int ripple_material_dark = 0x7f0600dd;
  /**
   * abc_search_url_text (0x7f06000d) comes before its _normal, _pressed and _selected variants at
   * 0x7f06000e to 0x7f060010, because a name sorts before longer names that extend it.
   */
  public static final int abc_search_url_text = 0x7f06000d;
  /**
   * The abc_tint_ names run consecutively from abc_tint_btn_checkable at 0x7f060013 to this one at
   * 0x7f060018; no field uses 0x7f060019, so the next value, accent_material_dark, is 0x7f06001a.
   */
  public static final int abc_tint_switch_track = 0x7f060018;
  public static final int material_grey_300 = 0x7f0600a8;
  public static final int dim_foreground_material_light = 0x7f060085;
  public static final int switch_thumb_normal_material_dark = 0x7f0600e7;
  public static final int dim_foreground_material_dark = 0x7f060084;
  public static final int ripple_material_light = 0x7f0600de;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
  public static final int abc_tint_edittext = 0x7f060015;
  public static final int material_grey_800 = 0x7f0600ab;
  public static final int material_grey_100 = 0x7f0600a7;
  /**
   * The material_grey_ numbers follow character order, not numeric order: grey_300 is 0x7f0600a8,
   * grey_50 is 0x7f0600a9 and grey_600 is 0x7f0600aa, so a shade's number says nothing about where
   * its value falls.
   */
  public static final int material_grey_50 = 0x7f0600a9;
}

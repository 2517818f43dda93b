/*
 * Maps each mipmap resource name, mostly launcher icons and images, to the integer id that Android
 * resource lookups take. Every id uses the packed 0xPPTTEEEE layout: package byte 0x7f, type byte
 * 0x0d shared by the whole class, and a 16-bit entry index. The entry index counts up from zero in
 * alphabetical order of the names. The class holds only constants and cannot be instantiated, so
 * callers read the fields statically.
 */
package com.callerix.phone.assistant;

public final class R$mipmap {
  /**
   * Entry 0x0000 is the first mipmap id. These are static final int constants, so javac copies the
   * values into every class that reads them, and a changed id only takes effect once those classes
   * are recompiled too.
   */
  public static final int app_exit_dialog_bottom_bg = 0x7f0d0000;

  public static final int app_image_download_empty = 0x7f0d0001;

  public static final int app_image_nonetwork = 0x7f0d0002;

  public static final int app_image_upgrade_empty = 0x7f0d0003;

  /**
   * The three numbered list ids sit at consecutive entries 0x0004 to 0x0006, so as the values
   * stand number n maps to 0x7f0d0003 + n; for example, n = 2 gives 0x7f0d0005.
   */
  public static final int app_list_number_1 = 0x7f0d0004;

  public static final int app_list_number_2 = 0x7f0d0005;

  public static final int app_list_number_3 = 0x7f0d0006;

  /**
   * Each home tab has a normal and a select id, and the select id is the normal id plus one; for
   * example, apps is 0x7f0d0007 and 0x7f0d0008.
   */
  public static final int home_tab_icon_apps_normal = 0x7f0d0007;

  public static final int home_tab_icon_apps_select = 0x7f0d0008;

  public static final int home_tab_icon_games_normal = 0x7f0d0009;

  public static final int home_tab_icon_games_select = 0x7f0d000a;

  public static final int home_tab_icon_home_normal = 0x7f0d000b;

  public static final int home_tab_icon_home_select = 0x7f0d000c;

  public static final int home_tab_icon_mine_normal = 0x7f0d000d;

  public static final int home_tab_icon_mine_select = 0x7f0d000e;

  public static final int home_tab_icon_novel_normal = 0x7f0d000f;

  public static final int home_tab_icon_novel_select = 0x7f0d0010;

  public static final int ic_launcher = 0x7f0d0011;

  public static final int icon_app_detail_intro_img_place = 0x7f0d0012;

  public static final int icon_app_download_delete = 0x7f0d0013;

  public static final int icon_app_install_essential_right_grey_arrow = 0x7f0d0014;

  public static final int icon_app_soft_logo_placeholder = 0x7f0d0015;

  public static final int icon_collapse_arrow_up = 0x7f0d0016;

  public static final int icon_delete_image = 0x7f0d0017;

  public static final int icon_download = 0x7f0d0018;

  public static final int icon_download_arrow = 0x7f0d0019;

  public static final int icon_download_line = 0x7f0d001a;

  public static final int icon_download_progress = 0x7f0d001b;

  public static final int icon_exit_ad_close = 0x7f0d001c;

  public static final int icon_expand_arrow_down = 0x7f0d001d;

  public static final int icon_home_exit_ad_dialog_place_bg = 0x7f0d001e;

  public static final int icon_home_popup_close = 0x7f0d001f;

  public static final int icon_install_checkbox_checked = 0x7f0d0020;

  public static final int icon_install_checkbox_unchecked = 0x7f0d0021;

  public static final int icon_notification_arrow = 0x7f0d0022;

  public static final int icon_notification_logo = 0x7f0d0023;

  public static final int icon_notification_title_logo = 0x7f0d0024;

  public static final int icon_notify_app_upgrade = 0x7f0d0025;

  public static final int icon_notify_game_search = 0x7f0d0026;

  public static final int icon_notify_install_essential = 0x7f0d0027;

  public static final int icon_notify_soft_search = 0x7f0d0028;

  public static final int icon_refresh_finish = 0x7f0d0029;

  public static final int icon_refresh_loading = 0x7f0d002a;

  public static final int icon_refresh_wheel_arrow = 0x7f0d002b;

  public static final int icon_refresh_wifi_disable = 0x7f0d002c;

  public static final int icon_right_arrow_gray = 0x7f0d002d;

  public static final int icon_search_edit_clear = 0x7f0d002e;

  public static final int icon_search_hot_hotfill = 0x7f0d002f;

  public static final int mine_app_upgrade_rocket_image = 0x7f0d0030;

  public static final int nav_ic_back_black = 0x7f0d0031;

  public static final int nav_ic_back_white = 0x7f0d0032;

  public static final int nav_ic_close_gray = 0x7f0d0033;

  public static final int nav_ic_close_white = 0x7f0d0034;

  public static final int nav_ic_refresh_white = 0x7f0d0035;

  public static final int nav_icon_search = 0x7f0d0036;

  public static final int nav_icon_search_small = 0x7f0d0037;

  /**
   * Agenda, birthday, habit and notes each have image, phone and text ids in three consecutive
   * entries. Circle mask and cover image fall between birthday and habit only because of
   * alphabetical order.
   */
  public static final int novice_guide_agenda_image = 0x7f0d0038;

  public static final int novice_guide_agenda_phone = 0x7f0d0039;

  public static final int novice_guide_agenda_text = 0x7f0d003a;

  public static final int novice_guide_birthday_image = 0x7f0d003b;

  public static final int novice_guide_birthday_phone = 0x7f0d003c;

  public static final int novice_guide_birthday_text = 0x7f0d003d;

  public static final int novice_guide_circle_mask = 0x7f0d003e;

  public static final int novice_guide_cover_image = 0x7f0d003f;

  public static final int novice_guide_habit_image = 0x7f0d0040;

  public static final int novice_guide_habit_phone = 0x7f0d0041;

  public static final int novice_guide_habit_text = 0x7f0d0042;

  public static final int novice_guide_notes_image = 0x7f0d0043;

  public static final int novice_guide_notes_phone = 0x7f0d0044;

  public static final int novice_guide_notes_text = 0x7f0d0045;

  public static final int splash_window_bottom_logo = 0x7f0d0046;

  public static final int splash_window_middle_image = 0x7f0d0047;

  public static final int upgrade_dialog_title_top_image = 0x7f0d0048;

  /**
   * The last entry, 0x0049, is index 73, so the class holds 74 ids with no gaps in the indexes.
   */
  public static final int webview_scrollbar_image = 0x7f0d0049;

  /**
   * The private constructor blocks instantiation, leaving the class as a namespace for the
   * constants.
   */
  private R$mipmap() {}
}

package com.callerix.phone.assistant;

public final class R {
  public static final class string {
    private string() {}

    public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR = 2131755008;

    public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR_WRITE = 2131755009;

    public static final int REQUEST_PERMISSION_DESCRIPT_CALL_PHONE = 2131755010;

    public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131755011;

    public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131755012;

    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131755013;

    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE_SPACE = 2131755014;

    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131755015;

    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION_INFO = 2131755016;

    public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131755017;

    public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131755018;

    public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 2131755019;

    public static final int abc_action_bar_home_description = 2131755020;

    public static final int abc_action_bar_up_description = 2131755021;

    public static final int abc_action_menu_overflow_description = 2131755022;

    public static final int abc_action_mode_done = 2131755023;

    public static final int abc_activity_chooser_view_see_all = 2131755024;

    public static final int abc_activitychooserview_choose_application = 2131755025;

    public static final int abc_capital_off = 2131755026;

    public static final int abc_capital_on = 2131755027;

    public static final int abc_menu_alt_shortcut_label = 2131755028;

    public static final int abc_menu_ctrl_shortcut_label = 2131755029;

    public static final int abc_menu_delete_shortcut_label = 2131755030;

    public static final int abc_menu_enter_shortcut_label = 2131755031;

    public static final int abc_menu_function_shortcut_label = 2131755032;

    public static final int abc_menu_meta_shortcut_label = 2131755033;

    public static final int abc_menu_shift_shortcut_label = 2131755034;

    public static final int abc_menu_space_shortcut_label = 2131755035;

    public static final int abc_menu_sym_shortcut_label = 2131755036;

    public static final int abc_prepend_shortcut_label = 2131755037;

    public static final int abc_search_hint = 2131755038;

    public static final int abc_searchview_description_clear = 2131755039;

    public static final int abc_searchview_description_query = 2131755040;

    public static final int abc_searchview_description_search = 2131755041;

    public static final int abc_searchview_description_submit = 2131755042;

    public static final int abc_searchview_description_voice = 2131755043;

    public static final int abc_shareactionprovider_share_with = 2131755044;

    public static final int abc_shareactionprovider_share_with_application = 2131755045;

    public static final int abc_toolbar_collapse_description = 2131755046;

    public static final int activity_not_found = 2131755047;

    public static final int ad_sign_txt = 2131755048;

    public static final int androidn_multiwindow_user_toast = 2131755049;

    public static final int androidx_startup = 2131755050;

    public static final int app_detail_about_app_info = 2131755051;

    public static final int app_download_mgr_title_string = 2131755052;

    public static final int app_exit_cancel_string = 2131755053;

    public static final int app_exit_confirm_string = 2131755054;

    public static final int app_install_essential_cancel_select_all_text = 2131755055;

    public static final int app_install_essential_one_key_text = 2131755056;

    public static final int app_install_essential_select_all_text = 2131755057;

    public static final int app_install_essential_skip_text = 2131755058;

    public static final int app_install_essential_sub_title_text = 2131755059;

    public static final int app_name = 2131755060;

    public static final int app_notification_text_alert_download = 2131755061;

    public static final int app_notification_text_app_upgrade = 2131755062;

    public static final int app_notification_text_game_search = 2131755063;

    public static final int app_notification_text_install_essential = 2131755064;

    public static final int app_notification_text_soft_search = 2131755065;

    public static final int app_string_click_refresh = 2131755066;

    public static final int app_string_loading = 2131755067;

    public static final int app_string_more = 2131755068;

    public static final int app_string_network_failure = 2131755069;

    public static final int app_string_network_offline = 2131755070;

    public static final int app_string_start_download = 2131755071;

    public static final int app_upgrade_checking_update_tips = 2131755072;

    public static final int app_upgrade_checking_update_wait = 2131755073;

    public static final int app_upgrade_confirm_string = 2131755074;

    public static final int app_upgrade_current_is_latest_version = 2131755075;

    public static final int app_upgrade_dialog_title_string = 2131755076;

    public static final int app_upgrade_failed_tips = 2131755077;

    public static final int app_upgrade_format_find_new_version = 2131755078;

    public static final int app_upgrade_format_new_version_string = 2131755079;

    public static final int app_upgrade_format_version_update = 2131755080;

    public static final int app_upgrade_install_string = 2131755081;

    public static final int app_upgrade_mobile_data_warning = 2131755082;

    public static final int app_upgrade_upgrade_later = 2131755083;

    public static final int appbar_scrolling_view_behavior = 2131755084;

    public static final int ascending = 2131755085;

    public static final int auto_pay_chapter_switch = 2131755086;

    public static final int background = 2131755087;

    public static final int banner_ad_tip = 2131755088;

    public static final int banner_adapter_null_error = 2131755089;

    public static final int bar_name = 2131755090;

    public static final int bdbox_scheme_version_not_match = 2131755091;

    public static final int bdbox_scheme_version_not_match_cancel = 2131755092;

    public static final int bdbox_scheme_version_not_match_tip = 2131755093;

    public static final int bdbox_scheme_version_not_match_update = 2131755094;

    public static final int bdreader_action_bar_left_text = 2131755095;

    public static final int bdreader_add_bookmark_not_pay = 2131755096;

    public static final int bdreader_add_shelf = 2131755097;

    public static final int bdreader_author = 2131755098;

    public static final int bdreader_auto_buy_auto_scroll = 2131755099;

    public static final int bdreader_auto_buy_guide = 2131755100;

    public static final int bdreader_auto_scroll = 2131755101;

    public static final int bdreader_auto_scroll_exit = 2131755102;

    public static final int bdreader_auto_scroll_start = 2131755103;

    public static final int bdreader_auto_scroll_start_first = 2131755104;

    public static final int bdreader_auto_scroll_stop = 2131755105;

    public static final int bdreader_auto_scroll_volume = 2131755106;

    public static final int bdreader_background_color_default = 2131755107;

    public static final int bdreader_background_color_yellow = 2131755108;

    public static final int bdreader_book_limit_free = 2131755109;

    public static final int bdreader_brightness_follow_sys = 2131755110;

    public static final int bdreader_chapter_free = 2131755111;

    public static final int bdreader_chapter_menu_empty = 2131755112;

    public static final int bdreader_chapter_menu_empty_remind = 2131755113;

    public static final int bdreader_chapter_offline = 2131755114;

    public static final int bdreader_chapter_unoffline = 2131755115;

    public static final int bdreader_comment_count_unit = 2131755116;

    public static final int bdreader_copy_link_tip = 2131755117;

    public static final int bdreader_count_down_0min = 2131755118;

    public static final int bdreader_count_down_120min = 2131755119;

    public static final int bdreader_count_down_15min = 2131755120;

    public static final int bdreader_count_down_30min = 2131755121;

    public static final int bdreader_count_down_60min = 2131755122;

    public static final int bdreader_count_down_chapter_finish = 2131755123;

    public static final int bdreader_count_down_time120 = 2131755124;

    public static final int bdreader_count_down_time15 = 2131755125;

    public static final int bdreader_count_down_time30 = 2131755126;

    public static final int bdreader_count_down_time60 = 2131755127;

    public static final int bdreader_current_read = 2131755128;

    public static final int bdreader_danmu_closed_guide = 2131755129;

    public static final int bdreader_danmu_opened_guide = 2131755130;

    public static final int bdreader_detail_guide = 2131755131;

    public static final int bdreader_empty_bookmark_text = 2131755132;

    public static final int bdreader_emptyview_detail_text = 2131755133;

    public static final int bdreader_emptyview_footer_text = 2131755134;

    public static final int bdreader_emptyview_reload = 2131755135;

    public static final int bdreader_emptyview_retry_text = 2131755136;

    public static final int bdreader_exit_auto_scroll = 2131755137;

    public static final int bdreader_failed_site_change_button_text = 2131755138;

    public static final int bdreader_failed_site_report_button_success_text = 2131755139;

    public static final int bdreader_failed_site_report_button_text = 2131755140;

    public static final int bdreader_follow_sys_brightness_guide = 2131755141;

    public static final int bdreader_free_doc_day = 2131755142;

    public static final int bdreader_free_doc_hour = 2131755143;

    public static final int bdreader_free_doc_minute = 2131755144;

    public static final int bdreader_free_doc_prefix = 2131755145;

    public static final int bdreader_go_shelf = 2131755146;

    public static final int bdreader_image_loading = 2131755147;

    public static final int bdreader_interface_chapter_menu_empty = 2131755148;

    public static final int bdreader_interface_chapter_menu_empty_remind = 2131755149;

    public static final int bdreader_interface_empty_bookmark_text = 2131755150;

    public static final int bdreader_interface_emptyview_detail_text = 2131755151;

    public static final int bdreader_interface_emptyview_reload = 2131755152;

    public static final int bdreader_interface_pager_chapter_size = 2131755153;

    public static final int bdreader_interface_pager_tab_bookmark = 2131755154;

    public static final int bdreader_interface_pager_tab_dirctory = 2131755155;

    public static final int bdreader_interface_pager_tab_order = 2131755156;

    public static final int bdreader_interface_pager_tab_order_tip = 2131755157;

    public static final int bdreader_menu_introduction_button_text = 2131755158;

    public static final int bdreader_menu_introduction_text_tip = 2131755159;

    public static final int bdreader_menu_introduction_text_tip1 = 2131755160;

    public static final int bdreader_menu_seekbar_last_page = 2131755161;

    public static final int bdreader_menu_seekbar_next_page = 2131755162;

    public static final int bdreader_menu_speech_quality_high = 2131755163;

    public static final int bdreader_menu_speech_quality_normal = 2131755164;

    public static final int bdreader_more_setting = 2131755165;

    public static final int bdreader_offline = 2131755166;

    public static final int bdreader_pager_tab_bookmark = 2131755167;

    public static final int bdreader_pager_tab_dirctory = 2131755168;

    public static final int bdreader_pager_tab_goback = 2131755169;

    public static final int bdreader_pager_tab_order = 2131755170;

    public static final int bdreader_pager_tab_order_tip = 2131755171;

    public static final int bdreader_real_time_read_flow_str = 2131755172;

    public static final int bdreader_real_time_read_flow_str2 = 2131755173;

    public static final int bdreader_rest_text1 = 2131755174;

    public static final int bdreader_speech_border_open_vip = 2131755175;

    public static final int bdreader_speech_border_vip_title = 2131755176;

    public static final int bdreader_speech_button = 2131755177;

    public static final int bdreader_speech_count_down_end_text = 2131755178;

    public static final int bdreader_speech_quality = 2131755179;

    public static final int bdreader_speech_speed = 2131755180;

    public static final int bdreader_speech_timbre = 2131755181;

    public static final int bdreader_speech_timer = 2131755182;

    public static final int bdreader_speed_tip = 2131755183;

    public static final int bdreader_tts_guide = 2131755184;

    public static final int bdreader_txt_author = 2131755185;

    public static final int bdreader_update_day = 2131755186;

    public static final int bdreader_update_hour = 2131755187;

    public static final int bdreader_update_minute = 2131755188;

    public static final int bdreader_update_month = 2131755189;

    public static final int bdreader_update_now = 2131755190;

    public static final int bdreader_volume_turn_page = 2131755191;

    public static final int bdreader_webnovel_load_content_error = 2131755192;

    public static final int bdreader_webnovel_load_content_subtext = 2131755193;

    public static final int big_pic_toast_btn_text = 2131755194;

    public static final int big_pic_toast_title = 2131755195;

    public static final int bottom_sheet_behavior = 2131755196;

    public static final int bottomsheet_action_expand_halfway = 2131755197;

    public static final int browser_loading_video = 2131755198;

    public static final int btn_ding_manager_title_bar_refresh = 2131755199;

    public static final int button_toast_btn_text = 2131755200;

    public static final int button_toast_info_text = 2131755201;

    public static final int cancel = 2131755202;

    public static final int catalog = 2131755203;

    public static final int character_counter_content_description = 2131755204;

    public static final int character_counter_overflowed_content_description = 2131755205;

    public static final int character_counter_pattern = 2131755206;

    public static final int chip_text = 2131755207;

    public static final int clear_text_end_icon_content_description = 2131755208;

    public static final int click_no = 2131755209;

    public static final int click_ok = 2131755210;

    public static final int clickable_toast_check_text = 2131755211;

    public static final int close = 2131755212;

    public static final int comment_detail_liked = 2131755213;

    public static final int comment_sofa = 2131755214;

    public static final int common_comment_like = 2131755215;

    public static final int common_comment_ten_thousand = 2131755216;

    public static final int common_dialog_negative_text = 2131755217;

    public static final int common_dialog_positive_text = 2131755218;

    public static final int common_emptyview_detail_text = 2131755219;

    public static final int common_menu_about = 2131755220;

    public static final int common_menu_add_launcher = 2131755221;

    public static final int common_menu_ai_apps_home_page = 2131755222;

    public static final int common_menu_authority_management = 2131755223;

    public static final int common_menu_dislike = 2131755224;

    public static final int common_menu_float_window_add = 2131755225;

    public static final int common_menu_notification_message = 2131755226;

    public static final int common_menu_save_traffic_mode = 2131755227;

    public static final int common_menu_search_result_add_to_launcher = 2131755228;

    public static final int common_menu_text_cancel = 2131755229;

    public static final int common_menu_text_close = 2131755230;

    public static final int common_menu_text_copy_url = 2131755231;

    public static final int common_menu_text_download = 2131755232;

    public static final int common_menu_text_exit = 2131755233;

    public static final int common_menu_text_feedback = 2131755234;

    public static final int common_menu_text_font = 2131755235;

    public static final int common_menu_text_forward = 2131755236;

    public static final int common_menu_text_full_screen = 2131755237;

    public static final int common_menu_text_home = 2131755238;

    public static final int common_menu_text_message = 2131755239;

    public static final int common_menu_text_night_mode = 2131755240;

    public static final int common_menu_text_private = 2131755241;

    public static final int common_menu_text_refresh = 2131755242;

    public static final int common_menu_text_settings = 2131755243;

    public static final int common_menu_text_share = 2131755244;

    public static final int common_menu_text_star = 2131755245;

    public static final int common_menu_text_star_center = 2131755246;

    public static final int common_menu_text_view_history = 2131755247;

    public static final int common_tool_bar_item_comment_input_text = 2131755248;

    public static final int common_tool_item_back_text = 2131755249;

    public static final int common_tool_item_close_text = 2131755250;

    public static final int common_tool_item_home_text = 2131755251;

    public static final int common_tool_item_more_text = 2131755252;

    public static final int common_tool_item_share_text = 2131755253;

    public static final int common_tool_item_star_text = 2131755254;

    public static final int common_tool_item_voice = 2131755255;

    public static final int common_toolbar_drafthead = 2131755256;

    public static final int content_description_novel_loading = 2131755257;

    public static final int core_permission_go_setting = 2131755258;

    public static final int core_permission_go_setting_cancel = 2131755259;

    public static final int core_permission_go_setting_message = 2131755260;

    public static final int core_permission_go_setting_title = 2131755261;

    public static final int core_permission_guide_info = 2131755262;

    public static final int core_permission_guide_next_step = 2131755263;

    public static final int core_permission_guide_title = 2131755264;

    public static final int core_permission_location_text = 2131755265;

    public static final int core_permission_phone_text = 2131755266;

    public static final int core_permission_show_permission_cycle = 2131755267;

    public static final int core_permission_storage_text = 2131755268;

    public static final int coupon_reset_reminder = 2131755269;

    public static final int day = 2131755270;

    public static final int delete = 2131755271;

    public static final int descending = 2131755272;

    public static final int dialog_common_button_cancel = 2131755273;

    public static final int dialog_common_button_confirm = 2131755274;

    public static final int dialog_common_delete_string = 2131755275;

    public static final int dialog_common_done_string = 2131755276;

    public static final int dialog_common_ignore_year_string = 2131755277;

    public static final int dialog_common_save_string = 2131755278;

    public static final int dialog_common_title_string = 2131755279;

    public static final int dialog_delete_selected_novel_items = 2131755280;

    public static final int dialog_install_unknow_text = 2131755281;

    public static final int dialog_media_not_found = 2131755282;

    public static final int dialog_nagtive_button_text = 2131755283;

    public static final int dialog_negative_title_cancel = 2131755284;

    public static final int dialog_notification_open_explain = 2131755285;

    public static final int dialog_notification_open_title = 2131755286;

    public static final int dialog_positive_button_text = 2131755287;

    public static final int dialog_positive_title_ok = 2131755288;

    public static final int dialog_progress_next = 2131755289;

    public static final int dialog_progress_pre = 2131755290;

    public static final int dialog_protocol_content = 2131755291;

    public static final int dialog_protocol_content_for_stay = 2131755292;

    public static final int dialog_protocol_privacy_agreement = 2131755293;

    public static final int dialog_protocol_service_agreement = 2131755294;

    public static final int download_begin = 2131755295;

    public static final int download_finish_tip_novel_end = 2131755296;

    public static final int download_finish_visit_btn = 2131755297;

    public static final int download_has_pause = 2131755298;

    public static final int download_no_sdcard_dlg_title = 2131755299;

    public static final int download_noenough_space = 2131755300;

    public static final int download_select_all = 2131755301;

    public static final int download_story_string = 2131755302;

    public static final int download_unknown_title = 2131755303;

    public static final int edittext_wraper_clean = 2131755304;

    public static final int err_cant_open_txt = 2131755305;

    public static final int err_disconnect_server_desc_txt = 2131755306;

    public static final int err_disconnect_txt = 2131755307;

    public static final int err_host_lookup_desc_txt = 2131755308;

    public static final int err_not_found_desc_txt = 2131755309;

    public static final int err_proxy_auth_desc_txt = 2131755310;

    public static final int err_server_txt = 2131755311;

    public static final int err_timeout_txt = 2131755312;

    public static final int error_icon_content_description = 2131755313;

    public static final int exit_auto_read = 2131755314;

    public static final int exposed_dropdown_menu_content_description = 2131755315;

    public static final int fab_transformation_scrim_behavior = 2131755316;

    public static final int fab_transformation_sheet_behavior = 2131755317;

    public static final int fast = 2131755318;

    public static final int feed_back_tip = 2131755319;

    public static final int feed_close_tab = 2131755320;

    public static final int feed_pull_to_refresh_header_hint_loading = 2131755321;

    public static final int font_setting_default_title = 2131755322;

    public static final int frag_mine_check_upgrade_string = 2131755323;

    public static final int frag_mine_download_mgr_string = 2131755324;

    public static final int frag_mine_download_net_tip_string = 2131755325;

    public static final int frag_mine_installed_del_apk_string = 2131755326;

    public static final int frag_mine_suggestion_string = 2131755327;

    public static final int frag_mine_title_string = 2131755328;

    public static final int frag_mine_upgrade_string = 2131755329;

    public static final int frag_mine_user_privacy_string = 2131755330;

    public static final int frag_mine_user_service_string = 2131755331;

    public static final int go_novel_book_store_homepage = 2131755332;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755333;

    public static final int home_tab_novel_hot = 2131755334;

    public static final int home_tab_novel_new = 2131755335;

    public static final int hot_novel = 2131755336;

    public static final int hours_ago = 2131755337;

    public static final int icon_content_description = 2131755338;

    public static final int indicator_color_error = 2131755339;

    public static final int input_file_no_permission_note_text = 2131755340;

    public static final int item_view_role_description = 2131755341;

    public static final int just_now = 2131755342;

    public static final int ksad_ad_default_username_normal = 2131755343;

    public static final int ksad_card_tips_interested = 2131755344;

    public static final int ksad_card_tips_pre = 2131755345;

    public static final int ksad_click_immediate = 2131755346;

    public static final int ksad_data_error_toast = 2131755347;

    public static final int ksad_deep_link_dialog_content = 2131755348;

    public static final int ksad_default_no_more_tip_or_toast_txt = 2131755349;

    public static final int ksad_download_kwai_waiting = 2131755350;

    public static final int ksad_half_page_loading_error_tip = 2131755351;

    public static final int ksad_install_tips = 2131755352;

    public static final int ksad_launch_tips = 2131755353;

    public static final int ksad_leave_persist = 2131755354;

    public static final int ksad_left_slide_to_next = 2131755355;

    public static final int ksad_network_error_toast = 2131755356;

    public static final int ksad_no_title_common_dialog_negativebtn_title = 2131755357;

    public static final int ksad_no_title_common_dialog_positivebtn_title = 2131755358;

    public static final int ksad_page_load_no_more_tip = 2131755359;

    public static final int ksad_page_loading_data_error_sub_title = 2131755360;

    public static final int ksad_page_loading_data_error_title = 2131755361;

    public static final int ksad_page_loading_error_retry = 2131755362;

    public static final int ksad_page_loading_network_error_sub_title = 2131755363;

    public static final int ksad_page_loading_network_error_title = 2131755364;

    public static final int ksad_request_install_content = 2131755365;

    public static final int ksad_request_install_nagative = 2131755366;

    public static final int ksad_request_install_positive = 2131755367;

    public static final int ksad_request_install_title = 2131755368;

    public static final int ksad_reward_playable_load_error_toast = 2131755369;

    public static final int ksad_reward_success_tip = 2131755370;

    public static final int ksad_right_slide_to_return = 2131755371;

    public static final int ksad_see_detail = 2131755372;

    public static final int ksad_skip_text = 2131755373;

    public static final int ksad_splash_preload_tips_text = 2131755374;

    public static final int ksad_watch_continue = 2131755375;

    public static final int label_back = 2131755376;

    public static final int magicbox_on_empty_reload = 2131755377;

    public static final int main_tag_catalog = 2131755378;

    public static final int main_tag_progress = 2131755379;

    public static final int material_clock_display_divider = 2131755380;

    public static final int material_clock_toggle_content_description = 2131755381;

    public static final int material_hour_selection = 2131755382;

    public static final int material_hour_suffix = 2131755383;

    public static final int material_minute_selection = 2131755384;

    public static final int material_minute_suffix = 2131755385;

    public static final int material_slider_range_end = 2131755386;

    public static final int material_slider_range_start = 2131755387;

    public static final int material_timepicker_am = 2131755388;

    public static final int material_timepicker_clock_mode_description = 2131755389;

    public static final int material_timepicker_hour = 2131755390;

    public static final int material_timepicker_minute = 2131755391;

    public static final int material_timepicker_pm = 2131755392;

    public static final int material_timepicker_select_time = 2131755393;

    public static final int material_timepicker_text_input_mode_description = 2131755394;

    public static final int minutes_ago = 2131755395;

    public static final int more = 2131755396;

    public static final int mtrl_badge_numberless_content_description = 2131755397;

    public static final int mtrl_chip_close_icon_content_description = 2131755398;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131755399;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131755400;

    public static final int mtrl_picker_a11y_next_month = 2131755401;

    public static final int mtrl_picker_a11y_prev_month = 2131755402;

    public static final int mtrl_picker_announce_current_selection = 2131755403;

    public static final int mtrl_picker_cancel = 2131755404;

    public static final int mtrl_picker_confirm = 2131755405;

    public static final int mtrl_picker_date_header_selected = 2131755406;

    public static final int mtrl_picker_date_header_title = 2131755407;

    public static final int mtrl_picker_date_header_unselected = 2131755408;

    public static final int mtrl_picker_day_of_week_column_header = 2131755409;

    public static final int mtrl_picker_invalid_format = 2131755410;

    public static final int mtrl_picker_invalid_format_example = 2131755411;

    public static final int mtrl_picker_invalid_format_use = 2131755412;

    public static final int mtrl_picker_invalid_range = 2131755413;

    public static final int mtrl_picker_navigate_to_year_description = 2131755414;

    public static final int mtrl_picker_out_of_range = 2131755415;

    public static final int mtrl_picker_range_header_only_end_selected = 2131755416;

    public static final int mtrl_picker_range_header_only_start_selected = 2131755417;

    public static final int mtrl_picker_range_header_selected = 2131755418;

    public static final int mtrl_picker_range_header_title = 2131755419;

    public static final int mtrl_picker_range_header_unselected = 2131755420;

    public static final int mtrl_picker_save = 2131755421;

    public static final int mtrl_picker_text_input_date_hint = 2131755422;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755423;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755424;

    public static final int mtrl_picker_text_input_day_abbr = 2131755425;

    public static final int mtrl_picker_text_input_month_abbr = 2131755426;

    public static final int mtrl_picker_text_input_year_abbr = 2131755427;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755428;

    public static final int mtrl_picker_toggle_to_day_selection = 2131755429;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755430;

    public static final int mtrl_picker_toggle_to_year_selection = 2131755431;

    public static final int new_user_guide_tip_left = 2131755432;

    public static final int new_user_guide_tip_middle = 2131755433;

    public static final int new_user_guide_tip_right = 2131755434;

    public static final int new_user_task_bonus = 2131755435;

    public static final int new_user_task_left = 2131755436;

    public static final int new_user_task_next = 2131755437;

    public static final int new_user_task_right = 2131755438;

    public static final int new_user_task_title = 2131755439;

    public static final int night = 2131755440;

    public static final int no_net_no_tts = 2131755441;

    public static final int notification_download_complete = 2131755442;

    public static final int notification_download_failed = 2131755443;

    public static final int novel_1day_free_prefix = 2131755444;

    public static final int novel_activity_util_not_found = 2131755445;

    public static final int novel_ad_bottom_banner_btn = 2131755446;

    public static final int novel_ad_brand = 2131755447;

    public static final int novel_ad_close = 2131755448;

    public static final int novel_ad_close_tips = 2131755449;

    public static final int novel_ad_comment_num = 2131755450;

    public static final int novel_ad_comment_num_10W = 2131755451;

    public static final int novel_ad_comment_num_K = 2131755452;

    public static final int novel_ad_comment_num_W = 2131755453;

    public static final int novel_ad_comment_symbol = 2131755454;

    public static final int novel_ad_continue = 2131755455;

    public static final int novel_ad_go_download = 2131755456;

    public static final int novel_ad_jili_comment_num = 2131755457;

    public static final int novel_ad_jili_comment_num_10W = 2131755458;

    public static final int novel_ad_jili_comment_num_K = 2131755459;

    public static final int novel_ad_jili_comment_num_W = 2131755460;

    public static final int novel_ad_jili_video_close = 2131755461;

    public static final int novel_ad_reward_dig_btn = 2131755462;

    public static final int novel_ad_reward_dig_content_freechapter = 2131755463;

    public static final int novel_ad_reward_dig_content_freetime = 2131755464;

    public static final int novel_ad_reward_dig_title = 2131755465;

    public static final int novel_ad_reward_success_content_freechapter = 2131755466;

    public static final int novel_ad_reward_success_content_freetime = 2131755467;

    public static final int novel_ad_reward_success_title = 2131755468;

    public static final int novel_ad_reward_watch_video_btn = 2131755469;

    public static final int novel_ad_sign = 2131755470;

    public static final int novel_ad_video_fail = 2131755471;

    public static final int novel_ad_video_parse_fail = 2131755472;

    public static final int novel_add_book_toshelf_tip = 2131755473;

    public static final int novel_add_to_shelf = 2131755474;

    public static final int novel_add_to_shelf_hint = 2131755475;

    public static final int novel_add_to_shelf_shortcut = 2131755476;

    public static final int novel_add_to_shelf_title = 2131755477;

    public static final int novel_all_comment = 2131755478;

    public static final int novel_assistant_fast_click_hint = 2131755479;

    public static final int novel_assistant_no_network_click_hint = 2131755480;

    public static final int novel_assistant_no_network_hint = 2131755481;

    public static final int novel_bdreader_bookmark_add_mark = 2131755482;

    public static final int novel_bdreader_bookmark_comment = 2131755483;

    public static final int novel_bdreader_bookmark_detail = 2131755484;

    public static final int novel_bdreader_multy_user_sub_title = 2131755485;

    public static final int novel_bdreader_multy_user_title = 2131755486;

    public static final int novel_bdreader_multy_user_try_listen = 2131755487;

    public static final int novel_bookshelf = 2131755488;

    public static final int novel_bookshelf_no_book = 2131755489;

    public static final int novel_bookshelf_selected_book_recommend_no_illegal = 2131755490;

    public static final int novel_bookshelf_slected_book_recommend_no_web = 2131755491;

    public static final int novel_buy_error_msg_for_balance_is_not_enough = 2131755492;

    public static final int novel_buy_free_ad_auth_dialog_btn = 2131755493;

    public static final int novel_buy_free_ad_auth_dialog_btn_desc = 2131755494;

    public static final int novel_buy_free_ad_auth_dialog_btn_rebuy = 2131755495;

    public static final int novel_buy_free_ad_auth_dialog_desc = 2131755496;

    public static final int novel_buy_free_ad_auth_dialog_rule_desc = 2131755497;

    public static final int novel_buy_free_ad_auth_dialog_rule_title = 2131755498;

    public static final int novel_buy_free_ad_auth_dialog_title = 2131755499;

    public static final int novel_buy_free_ad_auth_remind_time_postfix = 2131755500;

    public static final int novel_buy_free_ad_auth_remind_time_prefix = 2131755501;

    public static final int novel_buy_free_ad_auth_remind_time_prefix_1 = 2131755502;

    public static final int novel_buy_free_ad_auth_remind_time_prefix_new = 2131755503;

    public static final int novel_buy_free_ad_auth_rule_dialog_title = 2131755504;

    public static final int novel_buy_login_cancel_msg = 2131755505;

    public static final int novel_buy_muti_chapters_tag_text_6_8 = 2131755506;

    public static final int novel_buy_muti_chapters_tag_text_7 = 2131755507;

    public static final int novel_buy_muti_chapters_title = 2131755508;

    public static final int novel_buy_success_msg_for_free_ad = 2131755509;

    public static final int novel_buy_successed_add_to_shelf = 2131755510;

    public static final int novel_buy_title = 2131755511;

    public static final int novel_buy_vip_enjoy = 2131755512;

    public static final int novel_buy_vip_overdue = 2131755513;

    public static final int novel_buy_vip_remind_time_prefix = 2131755514;

    public static final int novel_cancel_auto_pay = 2131755515;

    public static final int novel_category = 2131755516;

    public static final int novel_chapter = 2131755517;

    public static final int novel_chapter_exception = 2131755518;

    public static final int novel_chapter_free = 2131755519;

    public static final int novel_chapter_limit_free = 2131755520;

    public static final int novel_chapter_no_update = 2131755521;

    public static final int novel_chapter_offline = 2131755522;

    public static final int novel_chapter_unoffline = 2131755523;

    public static final int novel_check_pay_status = 2131755524;

    public static final int novel_choose_favorite_book = 2131755525;

    public static final int novel_chose_right_clickable_template_header_tag = 2131755526;

    public static final int novel_chose_right_clickable_template_header_title = 2131755527;

    public static final int novel_close_ad_video = 2131755528;

    public static final int novel_close_cancel_btn = 2131755529;

    public static final int novel_close_confirm_btn = 2131755530;

    public static final int novel_close_hint = 2131755531;

    public static final int novel_close_hint_title = 2131755532;

    public static final int novel_close_pirated_btn = 2131755533;

    public static final int novel_cloud_sync_guide_bind_phone = 2131755534;

    public static final int novel_cloud_sync_guide_login = 2131755535;

    public static final int novel_cloud_sync_success_tip = 2131755536;

    public static final int novel_comment = 2131755537;

    public static final int novel_comment_content_is_null = 2131755538;

    public static final int novel_comment_content_too_much = 2131755539;

    public static final int novel_comment_follow_num_suffix = 2131755540;

    public static final int novel_comment_goto_tieba = 2131755541;

    public static final int novel_comment_menu_empty = 2131755542;

    public static final int novel_comment_more = 2131755543;

    public static final int novel_comment_pushing = 2131755544;

    public static final int novel_comment_send_suc = 2131755545;

    public static final int novel_comment_text_num = 2131755546;

    public static final int novel_comment_time_five_minutes = 2131755547;

    public static final int novel_comment_time_one_hour = 2131755548;

    public static final int novel_comment_time_one_minute = 2131755549;

    public static final int novel_comment_time_ten_minutes = 2131755550;

    public static final int novel_comment_time_thirty_minutes = 2131755551;

    public static final int novel_comment_time_today = 2131755552;

    public static final int novel_comment_time_two_hours = 2131755553;

    public static final int novel_comment_time_yesterday = 2131755554;

    public static final int novel_comment_tip = 2131755555;

    public static final int novel_comment_tip_error = 2131755556;

    public static final int novel_comment_tip_name_error = 2131755557;

    public static final int novel_comment_tip_repeat = 2131755558;

    public static final int novel_comment_tip_too_long = 2131755559;

    public static final int novel_comment_tip_yellow = 2131755560;

    public static final int novel_comment_title_searchbox = 2131755561;

    public static final int novel_comment_title_tieba = 2131755562;

    public static final int novel_comment_total_num_suffix = 2131755563;

    public static final int novel_comment_web_more = 2131755564;

    public static final int novel_comment_write = 2131755565;

    public static final int novel_common_cancel = 2131755566;

    public static final int novel_common_delete = 2131755567;

    public static final int novel_common_net_error = 2131755568;

    public static final int novel_common_no_sdcard = 2131755569;

    public static final int novel_common_select_all = 2131755570;

    public static final int novel_count_down_time120 = 2131755571;

    public static final int novel_count_down_time15 = 2131755572;

    public static final int novel_count_down_time30 = 2131755573;

    public static final int novel_count_down_time60 = 2131755574;

    public static final int novel_data_update_fail = 2131755575;

    public static final int novel_debug_url_switch_confirm = 2131755576;

    public static final int novel_debug_url_switch_edit_hint = 2131755577;

    public static final int novel_debug_url_switch_fe_hint = 2131755578;

    public static final int novel_debug_url_switch_hint = 2131755579;

    public static final int novel_debug_url_switch_server_hint = 2131755580;

    public static final int novel_dec_add_confirm_btn = 2131755581;

    public static final int novel_dec_add_shelf_hint = 2131755582;

    public static final int novel_dec_cancel_btn = 2131755583;

    public static final int novel_dec_del_confirm_btn = 2131755584;

    public static final int novel_dec_del_shelf_hint = 2131755585;

    public static final int novel_dec_del_shelf_title = 2131755586;

    public static final int novel_del_from_shelf = 2131755587;

    public static final int novel_delete_novel_message = 2131755588;

    public static final int novel_desc_book_name = 2131755589;

    public static final int novel_desc_book_num = 2131755590;

    public static final int novel_desktop_shortcut_title = 2131755591;

    public static final int novel_detail = 2131755592;

    public static final int novel_dialog_confirm_buy = 2131755593;

    public static final int novel_dialog_confirm_buy_continue = 2131755594;

    public static final int novel_dialog_rule_content_merge = 2131755595;

    public static final int novel_dialog_title_expire = 2131755596;

    public static final int novel_dialog_title_open = 2131755597;

    public static final int novel_disable_auto_pay_toast = 2131755598;

    public static final int novel_disallow_offline_confirm = 2131755599;

    public static final int novel_disallow_offline_desc = 2131755600;

    public static final int novel_disallow_offline_title = 2131755601;

    public static final int novel_download_cancel = 2131755602;

    public static final int novel_download_chapter_open_reader_toast = 2131755603;

    public static final int novel_download_complete = 2131755604;

    public static final int novel_download_continue = 2131755605;

    public static final int novel_download_downloading = 2131755606;

    public static final int novel_download_install = 2131755607;

    public static final int novel_download_list_chapter_cell_title = 2131755608;

    public static final int novel_download_list_interval_cell_duration = 2131755609;

    public static final int novel_download_list_process = 2131755610;

    public static final int novel_download_list_title = 2131755611;

    public static final int novel_download_list_title_all_select = 2131755612;

    public static final int novel_download_list_title_close = 2131755613;

    public static final int novel_download_list_toast_charge = 2131755614;

    public static final int novel_download_list_toast_failed = 2131755615;

    public static final int novel_download_list_toast_failed_network = 2131755616;

    public static final int novel_download_list_toast_failed_try = 2131755617;

    public static final int novel_download_list_toast_finish = 2131755618;

    public static final int novel_download_list_toast_part_failed_try = 2131755619;

    public static final int novel_download_list_toast_select = 2131755620;

    public static final int novel_download_list_toast_try = 2131755621;

    public static final int novel_download_list_toast_uncheck = 2131755622;

    public static final int novel_download_list_vip_balance = 2131755623;

    public static final int novel_download_list_vip_balance_default = 2131755624;

    public static final int novel_download_list_vip_btn_charge_pay_download = 2131755625;

    public static final int novel_download_list_vip_btn_charge_pay_download_whole = 2131755626;

    public static final int novel_download_list_vip_btn_continue_download = 2131755627;

    public static final int novel_download_list_vip_btn_free_download = 2131755628;

    public static final int novel_download_list_vip_btn_loading = 2131755629;

    public static final int novel_download_list_vip_btn_no_chapters = 2131755630;

    public static final int novel_download_list_vip_btn_pay_download = 2131755631;

    public static final int novel_download_list_vip_btn_pay_download_whole = 2131755632;

    public static final int novel_download_list_vip_chapters_select = 2131755633;

    public static final int novel_download_list_vip_chapters_select_default = 2131755634;

    public static final int novel_download_list_vip_coupon_baidu_loading = 2131755635;

    public static final int novel_download_list_vip_coupon_baidu_price = 2131755636;

    public static final int novel_download_list_vip_coupon_free_loading = 2131755637;

    public static final int novel_download_list_vip_coupon_vip_loading = 2131755638;

    public static final int novel_download_list_vip_coupon_vip_price = 2131755639;

    public static final int novel_download_list_vip_pay_diff = 2131755640;

    public static final int novel_download_list_vip_price = 2131755641;

    public static final int novel_download_list_vip_price_default = 2131755642;

    public static final int novel_download_open = 2131755643;

    public static final int novel_download_pause = 2131755644;

    public static final int novel_download_resume = 2131755645;

    public static final int novel_download_retry = 2131755646;

    public static final int novel_download_select_need_pay_for_whole_buy = 2131755647;

    public static final int novel_download_speech_lib_dialog_message = 2131755648;

    public static final int novel_download_speech_lib_dialog_title = 2131755649;

    public static final int novel_download_speech_lib_fail_msg = 2131755650;

    public static final int novel_download_speech_lib_finish_msg = 2131755651;

    public static final int novel_download_speech_lib_is_downloading = 2131755652;

    public static final int novel_download_speech_lib_is_installing = 2131755653;

    public static final int novel_download_speech_lib_pause_download_continue = 2131755654;

    public static final int novel_download_speech_lib_pause_download_msg = 2131755655;

    public static final int novel_download_speech_lib_pause_download_stop = 2131755656;

    public static final int novel_download_speech_lib_start_download = 2131755657;

    public static final int novel_download_try_again = 2131755658;

    public static final int novel_downloading_toast_string = 2131755659;

    public static final int novel_encourage_message = 2131755660;

    public static final int novel_error_report_sent = 2131755661;

    public static final int novel_explore_back = 2131755662;

    public static final int novel_explore_clear_tags = 2131755663;

    public static final int novel_explore_select_tags = 2131755664;

    public static final int novel_feed_tab_shelf_from_third = 2131755665;

    public static final int novel_feed_tab_shelf_go_content = 2131755666;

    public static final int novel_feed_tab_shelf_go_third = 2131755667;

    public static final int novel_feed_tab_shelf_hasread = 2131755668;

    public static final int novel_feed_tab_shelf_noread = 2131755669;

    public static final int novel_female = 2131755670;

    public static final int novel_female_love = 2131755671;

    public static final int novel_free_ad_now = 2131755672;

    public static final int novel_global_tts_guide_dialog_message_downgrade = 2131755673;

    public static final int novel_global_tts_guide_dialog_message_downgrade_bookshelf = 2131755674;

    public static final int novel_global_tts_guide_dialog_message_upgrade = 2131755675;

    public static final int novel_global_tts_guide_dialog_title_downgrade = 2131755676;

    public static final int novel_global_tts_guide_dialog_title_upgrade = 2131755677;

    public static final int novel_global_tts_jili_video_dialog_button1 = 2131755678;

    public static final int novel_global_tts_jili_video_dialog_message = 2131755679;

    public static final int novel_global_tts_jili_video_dialog_title = 2131755680;

    public static final int novel_global_tts_mobile_network_dialog_button1 = 2131755681;

    public static final int novel_global_tts_mobile_network_dialog_button2 = 2131755682;

    public static final int novel_global_tts_mobile_network_dialog_checkbox_tips = 2131755683;

    public static final int novel_global_tts_mobile_network_dialog_message = 2131755684;

    public static final int novel_global_tts_mobile_network_dialog_title = 2131755685;

    public static final int novel_global_tts_multi_roles_trail_dialog_button1 = 2131755686;

    public static final int novel_global_tts_multi_roles_trail_dialog_message = 2131755687;

    public static final int novel_global_tts_multi_roles_trail_dialog_message_ad = 2131755688;

    public static final int novel_global_tts_multi_roles_trail_dialog_title = 2131755689;

    public static final int novel_global_tts_not_support_button = 2131755690;

    public static final int novel_global_tts_open_vip_dialog_button = 2131755691;

    public static final int novel_global_tts_trail_now_button = 2131755692;

    public static final int novel_group_book_desc = 2131755693;

    public static final int novel_group_recommend = 2131755694;

    public static final int novel_group_selected = 2131755695;

    public static final int novel_have_no_data = 2131755696;

    public static final int novel_have_update = 2131755697;

    public static final int novel_hot_rank = 2131755698;

    public static final int novel_init_fail = 2131755699;

    public static final int novel_input_name = 2131755700;

    public static final int novel_later = 2131755701;

    public static final int novel_layout_ad_video_force_time_default = 2131755702;

    public static final int novel_layout_ad_video_force_time_desc = 2131755703;

    public static final int novel_layout_ad_video_layer_default_time = 2131755704;

    public static final int novel_layout_buy_free_ad_auth_remind_time_1 = 2131755705;

    public static final int novel_layout_buy_free_ad_auth_remind_time_2 = 2131755706;

    public static final int novel_layout_buy_free_ad_auth_remind_time_unit_1 = 2131755707;

    public static final int novel_layout_buy_free_ad_auth_remind_time_unit_2 = 2131755708;

    public static final int novel_left_book_name_mark = 2131755709;

    public static final int novel_litereader_bookrecommend_item_hasread_allbook = 2131755710;

    public static final int novel_litereader_bookrecommend_item_hasread_allupdate = 2131755711;

    public static final int novel_litereader_bookrecommend_item_title = 2131755712;

    public static final int novel_load_offline_file_error = 2131755713;

    public static final int novel_loading = 2131755714;

    public static final int novel_loading_error_down = 2131755715;

    public static final int novel_loading_error_tip = 2131755716;

    public static final int novel_loading_error_up = 2131755717;

    public static final int novel_magicbox_on_empty_wait = 2131755718;

    public static final int novel_male = 2131755719;

    public static final int novel_male_love = 2131755720;

    public static final int novel_native_back2fe_jump_text = 2131755721;

    public static final int novel_native_bc_jump_text = 2131755722;

    public static final int novel_native_bg_green_color = 2131755723;

    public static final int novel_native_bg_pink_color = 2131755724;

    public static final int novel_native_book_error = 2131755725;

    public static final int novel_native_chapter_error = 2131755726;

    public static final int novel_native_indicator = 2131755727;

    public static final int novel_native_moon_mode = 2131755728;

    public static final int novel_native_more_settings_button = 2131755729;

    public static final int novel_native_network_error = 2131755730;

    public static final int novel_native_reader_author = 2131755731;

    public static final int novel_native_reader_channel_dialog_hint = 2131755732;

    public static final int novel_native_reader_channel_dialog_tip = 2131755733;

    public static final int novel_native_reader_close_parse = 2131755734;

    public static final int novel_native_reader_gift = 2131755735;

    public static final int novel_native_reader_shelf = 2131755736;

    public static final int novel_native_reader_source_page = 2131755737;

    public static final int novel_native_refresh_jump_text = 2131755738;

    public static final int novel_native_source_website_button = 2131755739;

    public static final int novel_native_sun_mode = 2131755740;

    public static final int novel_net_error = 2131755741;

    public static final int novel_new_act_adopt_bonus = 2131755742;

    public static final int novel_new_act_countdown_day = 2131755743;

    public static final int novel_new_act_countdown_day_hour = 2131755744;

    public static final int novel_new_act_countdown_week = 2131755745;

    public static final int novel_new_act_countdown_week_hour = 2131755746;

    public static final int novel_new_user_bonus_congratulations = 2131755747;

    public static final int novel_new_user_bonus_roll_back = 2131755748;

    public static final int novel_newest = 2131755749;

    public static final int novel_newest_update_time = 2131755750;

    public static final int novel_next_page = 2131755751;

    public static final int novel_no_ad_encourage_video_close_tips = 2131755752;

    public static final int novel_no_ad_encourage_video_not_complete = 2131755753;

    public static final int novel_no_comment_tip = 2131755754;

    public static final int novel_no_update = 2131755755;

    public static final int novel_no_updatetime = 2131755756;

    public static final int novel_not_read = 2131755757;

    public static final int novel_num_unit_hundred_million = 2131755758;

    public static final int novel_num_unit_ten_million = 2131755759;

    public static final int novel_num_unit_ten_thousand = 2131755760;

    public static final int novel_offline_pay_remain_title = 2131755761;

    public static final int novel_offline_pay_tip_msg = 2131755762;

    public static final int novel_offline_pay_total_title = 2131755763;

    public static final int novel_offline_remain_title = 2131755764;

    public static final int novel_offline_total_title = 2131755765;

    public static final int novel_open_pirated_mode = 2131755766;

    public static final int novel_pay_autopay_failed = 2131755767;

    public static final int novel_pay_preview_autobuy_tip_new = 2131755768;

    public static final int novel_pay_preview_book_sale_bonus_dialog_submit_text = 2131755769;

    public static final int novel_pay_preview_buy_failed = 2131755770;

    public static final int novel_pay_preview_buy_more = 2131755771;

    public static final int novel_pay_preview_buy_successed = 2131755772;

    public static final int novel_pay_preview_chapter_pay = 2131755773;

    public static final int novel_pay_preview_coupon_detail_tip = 2131755774;

    public static final int novel_pay_preview_half_buy_account_balance = 2131755775;

    public static final int novel_pay_preview_half_buy_account_pay = 2131755776;

    public static final int novel_pay_preview_half_buy_balance_bean = 2131755777;

    public static final int novel_pay_preview_half_buy_balance_coupon = 2131755778;

    public static final int novel_pay_preview_half_buy_cell_text_1800 = 2131755779;

    public static final int novel_pay_preview_half_buy_cell_text_19800 = 2131755780;

    public static final int novel_pay_preview_half_buy_cell_text_3000 = 2131755781;

    public static final int novel_pay_preview_half_buy_cell_text_600 = 2131755782;

    public static final int novel_pay_preview_half_buy_cell_text_800 = 2131755783;

    public static final int novel_pay_preview_half_buy_cell_text_9800 = 2131755784;

    public static final int novel_pay_preview_half_buy_cell_text_RMB_18 = 2131755785;

    public static final int novel_pay_preview_half_buy_cell_text_RMB_198 = 2131755786;

    public static final int novel_pay_preview_half_buy_cell_text_RMB_30 = 2131755787;

    public static final int novel_pay_preview_half_buy_cell_text_RMB_6 = 2131755788;

    public static final int novel_pay_preview_half_buy_cell_text_RMB_8 = 2131755789;

    public static final int novel_pay_preview_half_buy_cell_text_RMB_98 = 2131755790;

    public static final int novel_pay_preview_half_buy_operation_text = 2131755791;

    public static final int novel_pay_preview_half_buy_pay = 2131755792;

    public static final int novel_pay_preview_half_buy_price = 2131755793;

    public static final int novel_pay_preview_half_buy_top_operation = 2131755794;

    public static final int novel_pay_preview_half_buy_top_operation_default = 2131755795;

    public static final int novel_pay_preview_loading_text = 2131755796;

    public static final int novel_pay_preview_login_btn_text = 2131755797;

    public static final int novel_pay_preview_login_sub_tip = 2131755798;

    public static final int novel_pay_preview_login_tip = 2131755799;

    public static final int novel_pay_preview_muti_chapter_buy_chapter_loading = 2131755800;

    public static final int novel_pay_preview_muti_chapter_buy_chapters_beans_affordable = 2131755801;

    public static final int novel_pay_preview_muti_chapter_buy_chapters_selfcount = 2131755802;

    public static final int novel_pay_preview_muti_chapter_buy_chargesubmit = 2131755803;

    public static final int novel_pay_preview_muti_chapter_buy_submit = 2131755804;

    public static final int novel_pay_preview_muti_chapter_self_recharge_bean = 2131755805;

    public static final int novel_pay_preview_muti_chapter_self_total_bean = 2131755806;

    public static final int novel_pay_preview_pay_button_coupon = 2131755807;

    public static final int novel_pay_preview_total_pay_count = 2131755808;

    public static final int novel_pay_preview_total_pay_evavideo_text_tip = 2131755809;

    public static final int novel_pay_preview_total_pay_rechage_siglechapter = 2131755810;

    public static final int novel_pay_preview_total_pay_rechage_wholebook = 2131755811;

    public static final int novel_pay_preview_total_pay_siglechapter = 2131755812;

    public static final int novel_pay_preview_total_pay_whole_book_cancel = 2131755813;

    public static final int novel_pay_preview_total_pay_wholebook = 2131755814;

    public static final int novel_pay_vip_bai_du_du_desc = 2131755815;

    public static final int novel_percent = 2131755816;

    public static final int novel_positive_button_text = 2131755817;

    public static final int novel_processing = 2131755818;

    public static final int novel_prompt_normal_num = 2131755819;

    public static final int novel_prompt_over_num = 2131755820;

    public static final int novel_prompt_serious_over_num = 2131755821;

    public static final int novel_prompt_update = 2131755822;

    public static final int novel_purchase_bottom_dialog_tip = 2131755823;

    public static final int novel_rank = 2131755824;

    public static final int novel_read_task_adopt_fail = 2131755825;

    public static final int novel_read_task_done = 2131755826;

    public static final int novel_read_task_known = 2131755827;

    public static final int novel_read_task_more = 2131755828;

    public static final int novel_readed = 2131755829;

    public static final int novel_reader_day_mode = 2131755830;

    public static final int novel_reader_descending = 2131755831;

    public static final int novel_reader_error_tip = 2131755832;

    public static final int novel_reader_night_mode = 2131755833;

    public static final int novel_recommand_title = 2131755834;

    public static final int novel_recommend = 2131755835;

    public static final int novel_recommend_book_list = 2131755836;

    public static final int novel_recommend_book_list_count = 2131755837;

    public static final int novel_recommend_book_list_desc = 2131755838;

    public static final int novel_recommend_book_list_prefix = 2131755839;

    public static final int novel_recommend_book_list_title = 2131755840;

    public static final int novel_recommend_group_book_count = 2131755841;

    public static final int novel_recommend_group_book_list_desc = 2131755842;

    public static final int novel_recommend_mark = 2131755843;

    public static final int novel_recommend_refresh_tip = 2131755844;

    public static final int novel_replay = 2131755845;

    public static final int novel_reward = 2131755846;

    public static final int novel_right_book_name_mark = 2131755847;

    public static final int novel_sd_unmount = 2131755848;

    public static final int novel_search = 2131755849;

    public static final int novel_seekbar_invalid = 2131755850;

    public static final int novel_send = 2131755851;

    public static final int novel_shelf_edit_delete_number = 2131755852;

    public static final int novel_shelf_group_book_count = 2131755853;

    public static final int novel_shelf_group_create_success = 2131755854;

    public static final int novel_shelf_group_create_title = 2131755855;

    public static final int novel_shelf_group_delete = 2131755856;

    public static final int novel_shelf_group_desc_hint = 2131755857;

    public static final int novel_shelf_group_desc_word_count = 2131755858;

    public static final int novel_shelf_group_desc_word_zero = 2131755859;

    public static final int novel_shelf_group_edit = 2131755860;

    public static final int novel_shelf_group_edit_cancel = 2131755861;

    public static final int novel_shelf_group_edit_description = 2131755862;

    public static final int novel_shelf_group_edit_name = 2131755863;

    public static final int novel_shelf_group_edit_save = 2131755864;

    public static final int novel_shelf_group_edit_title = 2131755865;

    public static final int novel_shelf_group_empty_desc = 2131755866;

    public static final int novel_shelf_group_finished = 2131755867;

    public static final int novel_shelf_group_guide_hint = 2131755868;

    public static final int novel_shelf_group_guide_title = 2131755869;

    public static final int novel_shelf_group_modify_success = 2131755870;

    public static final int novel_shelf_group_move_success = 2131755871;

    public static final int novel_shelf_group_move_to = 2131755872;

    public static final int novel_shelf_group_name_exists = 2131755873;

    public static final int novel_shelf_group_name_hint = 2131755874;

    public static final int novel_shelf_group_no_book = 2131755875;

    public static final int novel_shelf_group_recom_desc = 2131755876;

    public static final int novel_shelf_group_recom_desc_baidu = 2131755877;

    public static final int novel_shelf_group_recom_name = 2131755878;

    public static final int novel_shelf_group_remove_success = 2131755879;

    public static final int novel_shelf_group_select_title = 2131755880;

    public static final int novel_shelf_list = 2131755881;

    public static final int novel_shelf_pop_menu_add_group = 2131755882;

    public static final int novel_shelf_pop_menu_desktop_shortcut = 2131755883;

    public static final int novel_shelf_pop_menu_edit = 2131755884;

    public static final int novel_shelf_pop_menu_grid_mode = 2131755885;

    public static final int novel_shelf_pop_menu_list_mode = 2131755886;

    public static final int novel_shelf_pop_menu_read_history = 2131755887;

    public static final int novel_shelf_pos_guide_done = 2131755888;

    public static final int novel_shelf_pos_guide_hint = 2131755889;

    public static final int novel_shelf_pos_guide_title = 2131755890;

    public static final int novel_shelf_shortcut_add_confirm = 2131755891;

    public static final int novel_shelf_shortcut_add_success_hint = 2131755892;

    public static final int novel_shelf_shortcut_add_success_title = 2131755893;

    public static final int novel_shelf_shortcut_add_unknown_reason = 2131755894;

    public static final int novel_shelf_shortcut_add_unknown_title = 2131755895;

    public static final int novel_shelf_tip = 2131755896;

    public static final int novel_shelf_title = 2131755897;

    public static final int novel_shelf_wording = 2131755898;

    public static final int novel_signin_done = 2131755899;

    public static final int novel_sort = 2131755900;

    public static final int novel_speech_fail_unknown = 2131755901;

    public static final int novel_task_read = 2131755902;

    public static final int novel_task_roll_back_tip = 2131755903;

    public static final int novel_task_tts = 2131755904;

    public static final int novel_temp_free_day = 2131755905;

    public static final int novel_temp_free_hour = 2131755906;

    public static final int novel_temp_free_minute = 2131755907;

    public static final int novel_temp_free_prefix = 2131755908;

    public static final int novel_template_import_recommand = 2131755909;

    public static final int novel_text_free_chapter = 2131755910;

    public static final int novel_text_free_time = 2131755911;

    public static final int novel_tieba_comment = 2131755912;

    public static final int novel_tieba_plugin_version_tip = 2131755913;

    public static final int novel_tts_change_to_online_better = 2131755914;

    public static final int novel_tts_forbid_dialog_button = 2131755915;

    public static final int novel_tts_forbid_dialog_message_default = 2131755916;

    public static final int novel_tts_forbid_dialog_title = 2131755917;

    public static final int novel_tts_no_net_cannot_change_mode = 2131755918;

    public static final int novel_tts_tag_tone_click = 2131755919;

    public static final int novel_txt_file_no_exists_tips = 2131755920;

    public static final int novel_under_shelf = 2131755921;

    public static final int novel_update_catalog = 2131755922;

    public static final int novel_update_day = 2131755923;

    public static final int novel_update_fail = 2131755924;

    public static final int novel_update_hour = 2131755925;

    public static final int novel_update_minute = 2131755926;

    public static final int novel_update_month = 2131755927;

    public static final int novel_update_n_days = 2131755928;

    public static final int novel_update_now = 2131755929;

    public static final int novel_update_year = 2131755930;

    public static final int novel_video_arc_warning = 2131755931;

    public static final int novel_video_complete = 2131755932;

    public static final int novel_video_next_chapter = 2131755933;

    public static final int novel_video_no_network = 2131755934;

    public static final int novel_video_not_complete = 2131755935;

    public static final int novel_video_pause_tips = 2131755936;

    public static final int novel_view_shelf_cloud_sync_guide = 2131755937;

    public static final int novel_vip = 2131755938;

    public static final int novel_vip_disallow_offline_desc = 2131755939;

    public static final int novel_wait_next = 2131755940;

    public static final int novel_write_comment = 2131755941;

    public static final int novel_write_comment_tip = 2131755942;

    public static final int novice_guide_enter_string = 2131755943;

    public static final int novice_guide_skip_string = 2131755944;

    public static final int offline_pay_dialog_toast_text = 2131755945;

    public static final int op_js_location_name = 2131755946;

    public static final int open_histroy_private_mode = 2131755947;

    public static final int other_upgrade_mgr_title_string = 2131755948;

    public static final int page_turning = 2131755949;

    public static final int password_toggle_content_description = 2131755950;

    public static final int path_password_eye = 2131755951;

    public static final int path_password_eye_mask_strike_through = 2131755952;

    public static final int path_password_eye_mask_visible = 2131755953;

    public static final int path_password_strike_through = 2131755954;

    public static final int pay_dialog_positive_button_text = 2131755955;

    public static final int pay_dialog_title = 2131755956;

    public static final int permission_camera = 2131755957;

    public static final int permission_cancel = 2131755958;

    public static final int permission_go_to_settings = 2131755959;

    public static final int permission_grant_confirm = 2131755960;

    public static final int permission_grant_deny = 2131755961;

    public static final int permission_grant_message_camera = 2131755962;

    public static final int permission_grant_message_location = 2131755963;

    public static final int permission_grant_message_microphone = 2131755964;

    public static final int permission_grant_message_read_contacts = 2131755965;

    public static final int permission_grant_message_read_phone_state = 2131755966;

    public static final int permission_grant_message_read_sms = 2131755967;

    public static final int permission_grant_message_write_external_storage = 2131755968;

    public static final int permission_grant_title = 2131755969;

    public static final int permission_location = 2131755970;

    public static final int permission_message_camera = 2131755971;

    public static final int permission_message_location = 2131755972;

    public static final int permission_message_microphone = 2131755973;

    public static final int permission_message_read_contacts = 2131755974;

    public static final int permission_message_read_phone_state = 2131755975;

    public static final int permission_message_read_sms = 2131755976;

    public static final int permission_message_write_external_storage = 2131755977;

    public static final int permission_microphone = 2131755978;

    public static final int permission_multi_tip = 2131755979;

    public static final int permission_read_contacts = 2131755980;

    public static final int permission_read_phone_state = 2131755981;

    public static final int permission_read_sms = 2131755982;

    public static final int permission_request = 2131755983;

    public static final int permission_title_pre = 2131755984;

    public static final int permission_write_external_storage = 2131755985;

    public static final int picture_image_loading = 2131755986;

    public static final int plugin_update = 2131755987;

    public static final int plugin_update_hint_doc = 2131755988;

    public static final int progress_deleting = 2131755989;

    public static final int protocol_agree_string = 2131755990;

    public static final int protocol_cancel_string = 2131755991;

    public static final int protocol_confirm_string = 2131755992;

    public static final int protocol_disagree_string = 2131755993;

    public static final int pull_down_refresh_success = 2131755994;

    public static final int pull_to_refresh_header_hint_go_home = 2131755995;

    public static final int pull_to_refresh_header_hint_loading = 2131755996;

    public static final int pull_to_refresh_header_hint_normal = 2131755997;

    public static final int pull_to_refresh_header_hint_ready = 2131755998;

    public static final int pull_to_refresh_header_last_time = 2131755999;

    public static final int pull_to_refresh_header_no_more_msg = 2131756000;

    public static final int pull_to_refresh_header_updateing = 2131756001;

    public static final int read_flow_dialog_cancel = 2131756002;

    public static final int read_flow_dialog_confirm = 2131756003;

    public static final int read_flow_dialog_main = 2131756004;

    public static final int read_flow_dialog_title = 2131756005;

    public static final int read_novel_float_tip = 2131756006;

    public static final int reader_audio_play_current_page = 2131756007;

    public static final int reader_cloud_progress_jump = 2131756008;

    public static final int reader_cloud_progress_notification = 2131756009;

    public static final int reader_cloud_progress_title = 2131756010;

    public static final int reader_cover_abstract_title = 2131756011;

    public static final int reader_cover_reader_count_description = 2131756012;

    public static final int reader_cover_reader_count_unit = 2131756013;

    public static final int reader_cover_score_unit = 2131756014;

    public static final int reader_cover_tag = 2131756015;

    public static final int reader_cover_tips_left = 2131756016;

    public static final int reader_cover_tips_up = 2131756017;

    public static final int reader_cover_word_count_unit = 2131756018;

    public static final int reader_eye_protection = 2131756019;

    public static final int reader_lib_app_name = 2131756020;

    public static final int reader_lib_more_settings = 2131756021;

    public static final int reader_setting_auto_night_mode = 2131756022;

    public static final int reader_setting_auto_switch_day = 2131756023;

    public static final int reader_setting_auto_switch_night = 2131756024;

    public static final int reader_setting_autobuy = 2131756025;

    public static final int reader_setting_feedback = 2131756026;

    public static final int reader_setting_left_hand_mode = 2131756027;

    public static final int reader_setting_page_animation = 2131756028;

    public static final int reader_setting_prefetch = 2131756029;

    public static final int reader_setting_reader_jianju = 2131756030;

    public static final int reader_setting_rest_timeout = 2131756031;

    public static final int reader_setting_screen_direction = 2131756032;

    public static final int reader_setting_screen_timeout = 2131756033;

    public static final int reader_setting_volume_key = 2131756034;

    public static final int reward_luckycat_award_coin = 2131756035;

    public static final int reward_luckycat_award_toast_content = 2131756036;

    public static final int reward_luckycat_award_toast_string = 2131756037;

    public static final int screen_brightness = 2131756038;

    public static final int search_menu_title = 2131756039;

    public static final int search_result_text_clear = 2131756040;

    public static final int search_view_text_search = 2131756041;

    public static final int setting = 2131756042;

    public static final int setting_auto_read = 2131756043;

    public static final int simulation = 2131756044;

    public static final int sliding_page = 2131756045;

    public static final int slow = 2131756046;

    public static final int srl_component_falsify = 2131756047;

    public static final int srl_content_empty = 2131756048;

    public static final int standard = 2131756049;

    public static final int status_bar_notification_info_overflow = 2131756050;

    public static final int story_offline = 2131756051;

    public static final int story_read_progress = 2131756052;

    public static final int story_unread = 2131756053;

    public static final int text_size = 2131756054;

    public static final int time_liveshow_teletext_time_day_before = 2131756055;

    public static final int time_liveshow_teletext_time_hour_before = 2131756056;

    public static final int time_liveshow_teletext_time_min_before = 2131756057;

    public static final int time_liveshow_teletext_time_sec_before = 2131756058;

    public static final int tips_first_chapter = 2131756059;

    public static final int tips_last_add_shelf = 2131756060;

    public static final int tips_last_chapter = 2131756061;

    public static final int tips_new = 2131756062;

    public static final int total_chapter_info_finished = 2131756063;

    public static final int total_chapter_info_ing = 2131756064;

    public static final int total_chapter_info_num = 2131756065;

    public static final int translation = 2131756066;

    public static final int tt_appdownloader_button_cancel_download = 2131756067;

    public static final int tt_appdownloader_button_queue_for_wifi = 2131756068;

    public static final int tt_appdownloader_button_start_now = 2131756069;

    public static final int tt_appdownloader_download_percent = 2131756070;

    public static final int tt_appdownloader_download_remaining = 2131756071;

    public static final int tt_appdownloader_download_unknown_title = 2131756072;

    public static final int tt_appdownloader_duration_hours = 2131756073;

    public static final int tt_appdownloader_duration_minutes = 2131756074;

    public static final int tt_appdownloader_duration_seconds = 2131756075;

    public static final int tt_appdownloader_jump_unknown_source = 2131756076;

    public static final int tt_appdownloader_label_cancel = 2131756077;

    public static final int tt_appdownloader_label_cancel_directly = 2131756078;

    public static final int tt_appdownloader_label_ok = 2131756079;

    public static final int tt_appdownloader_label_reserve_wifi = 2131756080;

    public static final int tt_appdownloader_notification_download = 2131756081;

    public static final int tt_appdownloader_notification_download_complete_open = 2131756082;

    public static final int tt_appdownloader_notification_download_complete_with_install = 2131756083;

    public static final int tt_appdownloader_notification_download_complete_without_install = 2131756084;

    public static final int tt_appdownloader_notification_download_continue = 2131756085;

    public static final int tt_appdownloader_notification_download_delete = 2131756086;

    public static final int tt_appdownloader_notification_download_failed = 2131756087;

    public static final int tt_appdownloader_notification_download_install = 2131756088;

    public static final int tt_appdownloader_notification_download_open = 2131756089;

    public static final int tt_appdownloader_notification_download_pause = 2131756090;

    public static final int tt_appdownloader_notification_download_restart = 2131756091;

    public static final int tt_appdownloader_notification_download_resume = 2131756092;

    public static final int tt_appdownloader_notification_download_space_failed = 2131756093;

    public static final int tt_appdownloader_notification_download_waiting_net = 2131756094;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131756095;

    public static final int tt_appdownloader_notification_downloading = 2131756096;

    public static final int tt_appdownloader_notification_install_finished_open = 2131756097;

    public static final int tt_appdownloader_notification_insufficient_space_error = 2131756098;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131756099;

    public static final int tt_appdownloader_notification_no_internet_error = 2131756100;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131756101;

    public static final int tt_appdownloader_notification_paused_in_background = 2131756102;

    public static final int tt_appdownloader_notification_pausing = 2131756103;

    public static final int tt_appdownloader_notification_prepare = 2131756104;

    public static final int tt_appdownloader_notification_request_btn_no = 2131756105;

    public static final int tt_appdownloader_notification_request_btn_yes = 2131756106;

    public static final int tt_appdownloader_notification_request_message = 2131756107;

    public static final int tt_appdownloader_notification_request_title = 2131756108;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131756109;

    public static final int tt_appdownloader_resume_in_wifi = 2131756110;

    public static final int tt_appdownloader_tip = 2131756111;

    public static final int tt_appdownloader_wifi_recommended_body = 2131756112;

    public static final int tt_appdownloader_wifi_recommended_title = 2131756113;

    public static final int tt_appdownloader_wifi_required_body = 2131756114;

    public static final int tt_appdownloader_wifi_required_title = 2131756115;

    public static final int tt_mediation_format_adapter_name = 2131756116;

    public static final int tt_mediation_format_error_msg = 2131756117;

    public static final int tt_mediation_format_no_ad_error_msg = 2131756118;

    public static final int tt_mediation_format_setting_error_msg = 2131756119;

    public static final int tt_mediation_format_show_success_msg = 2131756120;

    public static final int tt_mediation_format_success_msg = 2131756121;

    public static final int tt_mediation_label_cancel = 2131756122;

    public static final int tt_mediation_label_ok = 2131756123;

    public static final int tt_mediation_permission_denied = 2131756124;

    public static final int tt_mediation_request_permission_descript_external_storage = 2131756125;

    public static final int tt_mediation_request_permission_descript_location = 2131756126;

    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131756127;

    public static final int ttdp_author_desc_more = 2131756128;

    public static final int ttdp_author_loadmore_no = 2131756129;

    public static final int ttdp_author_loadmore_yes = 2131756130;

    public static final int ttdp_author_works_count = 2131756131;

    public static final int ttdp_back_tip = 2131756132;

    public static final int ttdp_block_author = 2131756133;

    public static final int ttdp_block_author_dialog_hint = 2131756134;

    public static final int ttdp_block_author_dialog_hint1 = 2131756135;

    public static final int ttdp_block_author_dialog_hint2 = 2131756136;

    public static final int ttdp_block_author_dialog_hint3 = 2131756137;

    public static final int ttdp_block_author_failed = 2131756138;

    public static final int ttdp_block_author_hint1 = 2131756139;

    public static final int ttdp_block_author_hint2 = 2131756140;

    public static final int ttdp_block_author_success = 2131756141;

    public static final int ttdp_comment_add_fail = 2131756142;

    public static final int ttdp_comment_base_msg = 2131756143;

    public static final int ttdp_comment_base_msg2 = 2131756144;

    public static final int ttdp_comment_cancel = 2131756145;

    public static final int ttdp_comment_delete = 2131756146;

    public static final int ttdp_comment_delete_fail = 2131756147;

    public static final int ttdp_comment_delete_success = 2131756148;

    public static final int ttdp_comment_delete_v2 = 2131756149;

    public static final int ttdp_complete = 2131756150;

    public static final int ttdp_contract_text = 2131756151;

    public static final int ttdp_dislike_index_dislike_hint = 2131756152;

    public static final int ttdp_dislike_index_dislike_text = 2131756153;

    public static final int ttdp_dislike_toast = 2131756154;

    public static final int ttdp_dislike_video = 2131756155;

    public static final int ttdp_double_lick_to_like = 2131756156;

    public static final int ttdp_draw_ad_coupon_click_txt = 2131756157;

    public static final int ttdp_draw_ad_coupon_tips = 2131756158;

    public static final int ttdp_draw_ad_coupon_title = 2131756159;

    public static final int ttdp_draw_follow_no_body = 2131756160;

    public static final int ttdp_draw_follow_no_body_btn = 2131756161;

    public static final int ttdp_draw_follow_succ = 2131756162;

    public static final int ttdp_draw_item_native_ad_avatar_pendent = 2131756163;

    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131756164;

    public static final int ttdp_draw_item_native_ad_enter_live_room = 2131756165;

    public static final int ttdp_draw_item_native_ad_enter_live_tv = 2131756166;

    public static final int ttdp_dynamic_skip = 2131756167;

    public static final int ttdp_empty_favorite_video_hint1 = 2131756168;

    public static final int ttdp_empty_favorite_video_hint2 = 2131756169;

    public static final int ttdp_empty_focus_hint1 = 2131756170;

    public static final int ttdp_empty_focus_hint2 = 2131756171;

    public static final int ttdp_expand_text = 2131756172;

    public static final int ttdp_follow_blocked_author_hint = 2131756173;

    public static final int ttdp_follow_failed_tips = 2131756174;

    public static final int ttdp_follow_hint = 2131756175;

    public static final int ttdp_follow_hint_title = 2131756176;

    public static final int ttdp_follow_part = 2131756177;

    public static final int ttdp_follow_part_hint = 2131756178;

    public static final int ttdp_follow_when_author_blocked = 2131756179;

    public static final int ttdp_go_to_watch_video = 2131756180;

    public static final int ttdp_got_it = 2131756181;

    public static final int ttdp_guest = 2131756182;

    public static final int ttdp_guide_for_follow_step1_content_1 = 2131756183;

    public static final int ttdp_guide_for_follow_step1_content_2 = 2131756184;

    public static final int ttdp_guide_for_follow_step1_title = 2131756185;

    public static final int ttdp_home_page_focus_text = 2131756186;

    public static final int ttdp_home_page_focused_text = 2131756187;

    public static final int ttdp_home_page_my_favorite_video_count = 2131756188;

    public static final int ttdp_home_page_my_focus_count = 2131756189;

    public static final int ttdp_invalid_video_hint = 2131756190;

    public static final int ttdp_network_error_hint = 2131756191;

    public static final int ttdp_news_draw_video_text = 2131756192;

    public static final int ttdp_news_error_toast_text = 2131756193;

    public static final int ttdp_news_favor_cancel_text = 2131756194;

    public static final int ttdp_news_favor_success_text = 2131756195;

    public static final int ttdp_news_favor_text = 2131756196;

    public static final int ttdp_news_has_favor_text = 2131756197;

    public static final int ttdp_news_has_like_text = 2131756198;

    public static final int ttdp_news_like_text = 2131756199;

    public static final int ttdp_news_loading_text = 2131756200;

    public static final int ttdp_news_no_data = 2131756201;

    public static final int ttdp_news_no_network_tip = 2131756202;

    public static final int ttdp_news_no_update_toast_text = 2131756203;

    public static final int ttdp_news_share_text = 2131756204;

    public static final int ttdp_news_stick_text = 2131756205;

    public static final int ttdp_news_update_toast_text = 2131756206;

    public static final int ttdp_news_update_toast_text_for_recommendation = 2131756207;

    public static final int ttdp_next_step = 2131756208;

    public static final int ttdp_no_more_data_tip = 2131756209;

    public static final int ttdp_no_more_follow_hint1 = 2131756210;

    public static final int ttdp_no_more_follow_hint2 = 2131756211;

    public static final int ttdp_no_more_mix_data_tip = 2131756212;

    public static final int ttdp_no_more_video_hint1 = 2131756213;

    public static final int ttdp_no_more_video_hint2 = 2131756214;

    public static final int ttdp_open_live_from_micro_video_failed_hint = 2131756215;

    public static final int ttdp_privacy_desc = 2131756216;

    public static final int ttdp_product_sales = 2131756217;

    public static final int ttdp_red_first_tip = 2131756218;

    public static final int ttdp_report_commit = 2131756219;

    public static final int ttdp_report_fail_tip = 2131756220;

    public static final int ttdp_report_item_select_tip = 2131756221;

    public static final int ttdp_report_link_guide_known = 2131756222;

    public static final int ttdp_report_link_guide_tip = 2131756223;

    public static final int ttdp_report_link_guide_title = 2131756224;

    public static final int ttdp_report_mail = 2131756225;

    public static final int ttdp_report_no_network_tip = 2131756226;

    public static final int ttdp_report_original_correct_link_tip = 2131756227;

    public static final int ttdp_report_original_link_tip = 2131756228;

    public static final int ttdp_report_phone = 2131756229;

    public static final int ttdp_report_please_input = 2131756230;

    public static final int ttdp_report_real_name = 2131756231;

    public static final int ttdp_report_reporter_profile = 2131756232;

    public static final int ttdp_report_success_tip = 2131756233;

    public static final int ttdp_request_fail_tip = 2131756234;

    public static final int ttdp_search_related = 2131756235;

    public static final int ttdp_skip = 2131756236;

    public static final int ttdp_small_video = 2131756237;

    public static final int ttdp_str_author_page_error = 2131756238;

    public static final int ttdp_str_back = 2131756239;

    public static final int ttdp_str_cancel = 2131756240;

    public static final int ttdp_str_choose = 2131756241;

    public static final int ttdp_str_clear = 2131756242;

    public static final int ttdp_str_comment_count = 2131756243;

    public static final int ttdp_str_comment_count2 = 2131756244;

    public static final int ttdp_str_comment_tag1 = 2131756245;

    public static final int ttdp_str_comment_tag2 = 2131756246;

    public static final int ttdp_str_copy_success = 2131756247;

    public static final int ttdp_str_copylink = 2131756248;

    public static final int ttdp_str_draw_comment_error = 2131756249;

    public static final int ttdp_str_draw_guide = 2131756250;

    public static final int ttdp_str_draw_more = 2131756251;

    public static final int ttdp_str_draw_ringtone = 2131756252;

    public static final int ttdp_str_error_tip1 = 2131756253;

    public static final int ttdp_str_fav_invalid_clear_msg = 2131756254;

    public static final int ttdp_str_fav_invalid_clear_title = 2131756255;

    public static final int ttdp_str_follow = 2131756256;

    public static final int ttdp_str_follow_no = 2131756257;

    public static final int ttdp_str_live_error = 2131756258;

    public static final int ttdp_str_look_more = 2131756259;

    public static final int ttdp_str_mine = 2131756260;

    public static final int ttdp_str_network_error = 2131756261;

    public static final int ttdp_str_network_error_retry = 2131756262;

    public static final int ttdp_str_no_comment_tip = 2131756263;

    public static final int ttdp_str_no_network_tip = 2131756264;

    public static final int ttdp_str_no_wifi_tip = 2131756265;

    public static final int ttdp_str_privacy_setting = 2131756266;

    public static final int ttdp_str_product_error = 2131756267;

    public static final int ttdp_str_refresh_error_retry = 2131756268;

    public static final int ttdp_str_report = 2131756269;

    public static final int ttdp_str_retry = 2131756270;

    public static final int ttdp_str_seek_net_tip = 2131756271;

    public static final int ttdp_str_settle = 2131756272;

    public static final int ttdp_str_share_tag1 = 2131756273;

    public static final int ttdp_str_video_error = 2131756274;

    public static final int ttdp_str_video_replay = 2131756275;

    public static final int ttdp_title_personalized_recommendation = 2131756276;

    public static final int ttdp_today_hot = 2131756277;

    public static final int ttdp_unblock_author = 2131756278;

    public static final int ttdp_unblock_author_failed = 2131756279;

    public static final int ttdp_unblock_author_success = 2131756280;

    public static final int ttdp_video_card_load_text = 2131756281;

    public static final int ttdp_video_card_refresh_text = 2131756282;

    public static final int ttdp_video_card_text = 2131756283;

    public static final int txt_viewer = 2131756284;

    public static final int united_scheme_confirm_content = 2131756285;

    public static final int united_scheme_confirm_title = 2131756286;

    public static final int united_scheme_err_message_action_acl_check_fail = 2131756287;

    public static final int united_scheme_err_message_action_allow_close = 2131756288;

    public static final int united_scheme_err_message_action_notfound = 2131756289;

    public static final int united_scheme_err_message_action_sec_check_fail = 2131756290;

    public static final int united_scheme_err_message_module_notfound = 2131756291;

    public static final int united_scheme_err_message_not_support = 2131756292;

    public static final int united_scheme_err_message_ok = 2131756293;

    public static final int united_scheme_err_message_params_parse_fail = 2131756294;

    public static final int united_scheme_err_message_parse_fail = 2131756295;

    public static final int up_and_down = 2131756296;

    public static final int video_dlg_content = 2131756297;

    public static final int video_dlg_download = 2131756298;

    public static final int video_dlg_play = 2131756299;

    public static final int video_dlg_title = 2131756300;

    public static final int video_local_start_scan_text = 2131756301;

    public static final int weak_network_load_txt = 2131756302;

    public static final int web_setting2 = 2131756303;

    public static final int web_title_protocol_privacy_agreement = 2131756304;

    public static final int web_title_protocol_service_agreement = 2131756305;

    public static final int web_title_suggestion = 2131756306;

    public static final int webview_block_btn_text = 2131756307;

    public static final int webview_block_content_text = 2131756308;

    public static final int webview_block_desc_title_text = 2131756309;

    public static final int webview_block_title_text = 2131756310;

    public static final int webview_error_desc_sub_text = 2131756311;
  }
}

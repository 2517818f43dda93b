package com.callerix.phone.assistant;

/**
 * One int id per name, all in a single resource type. Each value has the form 0xPPTTEEEE: a
 * package byte, a type byte, then a 16-bit entry index. Every constant here shares 0x7f09 in its
 * top half, so only the low 16 bits tell them apart. A value must equal the one the packaged
 * resource table gives the same name, or a lookup by this id reaches a different view or none.
 */
public final class R$id {
  /**
   * Worked split: 0x7f090cb8 is package 0x7f, type 0x09 and entry 0x0cb8, which is 3256. From here
   * to the end of the class the entry rises by exactly one per constant. Each field is a static
   * final int with a constant initializer, so it is a compile-time constant. The Java compiler
   * copies the number itself into every class that reads it, and the field may be used as a switch
   * case label. Renumbering therefore reaches only the classes compiled again against this file.
   */
  public static final int tts_countdown_iv_icon = 0x7f090cb8;

  public static final int tts_countdown_tv_name = 0x7f090cb9;

  public static final int tts_countdown_view_line = 0x7f090cba;

  public static final int tts_pay_bbiv_auto_buy_check_icon = 0x7f090cbb;

  public static final int tts_pay_close_icon = 0x7f090cbc;

  public static final int tts_pay_content_container = 0x7f090cbd;

  public static final int tts_pay_iv_back = 0x7f090cbe;

  public static final int tts_pay_ll_auto_buy_container = 0x7f090cbf;

  public static final int tts_pay_pcv_container = 0x7f090cc0;

  public static final int tts_pay_psv_multi = 0x7f090cc1;

  public static final int tts_pay_psv_single = 0x7f090cc2;

  public static final int tts_pay_rl_title_container = 0x7f090cc3;

  public static final int tts_pay_single_desc = 0x7f090cc4;

  public static final int tts_pay_single_login = 0x7f090cc5;

  public static final int tts_pay_single_price = 0x7f090cc6;

  public static final int tts_pay_title = 0x7f090cc7;

  public static final int tts_pay_tv_auto_buy_check_tip = 0x7f090cc8;

  public static final int tts_pay_tv_price = 0x7f090cc9;

  public static final int tts_speed_tv_title = 0x7f090cca;

  public static final int tts_speed_view_line = 0x7f090ccb;

  public static final int tts_tone_tv_high_quality = 0x7f090ccc;

  public static final int tts_tone_tv_high_quality_desc = 0x7f090ccd;

  public static final int tts_tone_tv_low_quality = 0x7f090cce;

  public static final int tts_tone_tv_low_quality_desc = 0x7f090ccf;

  public static final int tts_tone_view_line = 0x7f090cd0;

  /**
   * Names sort by character code, not case-folded. 'T' (0x54) is below '_' (0x5f), so tvTop falls
   * between tts_tone_view_line and tv_ad. Adding, removing or renaming a name shifts every later
   * value by one.
   */
  public static final int tvTop = 0x7f090cd1;

  public static final int tv_ad = 0x7f090cd2;

  public static final int tv_ad_all_remain_time = 0x7f090cd3;

  public static final int tv_ad_close = 0x7f090cd4;

  public static final int tv_ad_close_split_line = 0x7f090cd5;

  public static final int tv_ad_desc = 0x7f090cd6;

  public static final int tv_ad_force_remain_time = 0x7f090cd7;

  public static final int tv_ad_remain_time = 0x7f090cd8;

  public static final int tv_ad_tag = 0x7f090cd9;

  public static final int tv_ad_title = 0x7f090cda;

  public static final int tv_app_detail = 0x7f090cdb;

  public static final int tv_app_developer = 0x7f090cdc;

  public static final int tv_app_name = 0x7f090cdd;

  public static final int tv_app_privacy = 0x7f090cde;

  public static final int tv_app_version = 0x7f090cdf;

  public static final int tv_auto_buy_check_tip = 0x7f090ce0;

  public static final int tv_auto_buy_more = 0x7f090ce1;

  public static final int tv_bcak_to_bookstore_home_text = 0x7f090ce2;

  public static final int tv_book_count = 0x7f090ce3;

  public static final int tv_book_list_name = 0x7f090ce4;

  public static final int tv_btn = 0x7f090ce5;

  public static final int tv_btn_1 = 0x7f090ce6;

  public static final int tv_btn_2 = 0x7f090ce7;

  public static final int tv_button = 0x7f090ce8;

  public static final int tv_buy_account_balance = 0x7f090ce9;

  public static final int tv_buy_account_pay = 0x7f090cea;

  public static final int tv_buy_desc = 0x7f090ceb;

  public static final int tv_buy_free_ad_auth_desc = 0x7f090cec;

  public static final int tv_buy_free_ad_auth_title = 0x7f090ced;

  /**
   * Do not derive one cell's id from another by adding a fixed offset. Here cell_N_text and
   * cell_N_text_container interleave, so cell_1_text is cell_0_text + 2 (0x7f090cee to
   * 0x7f090cf0). The gap depends only on which names happen to sort between them.
   */
  public static final int tv_buy_muti_chapter_cell_0_text = 0x7f090cee;

  public static final int tv_buy_muti_chapter_cell_0_text_container = 0x7f090cef;

  public static final int tv_buy_muti_chapter_cell_1_text = 0x7f090cf0;

  public static final int tv_buy_muti_chapter_cell_1_text_container = 0x7f090cf1;

  public static final int tv_buy_muti_chapter_cell_2_text = 0x7f090cf2;

  public static final int tv_buy_muti_chapter_cell_2_text_container = 0x7f090cf3;

  public static final int tv_buy_muti_chapter_cell_3_text = 0x7f090cf4;

  public static final int tv_buy_muti_chapter_cell_3_text_container = 0x7f090cf5;

  public static final int tv_buy_muti_chapter_cell_4_text = 0x7f090cf6;

  public static final int tv_buy_muti_chapter_cell_4_text_container = 0x7f090cf7;

  public static final int tv_buy_muti_chapter_cell_5_text = 0x7f090cf8;

  public static final int tv_buy_muti_chapter_cell_5_text_container = 0x7f090cf9;

  /**
   * self_text and text alternate per index, so vip_1_text is vip_0_text + 2 (0x7f090cfb to
   * 0x7f090cfd). This family runs 0 through 5, as the non-vip cells above do.
   */
  public static final int tv_buy_muti_chapter_cell_vip_0_self_text = 0x7f090cfa;

  public static final int tv_buy_muti_chapter_cell_vip_0_text = 0x7f090cfb;

  public static final int tv_buy_muti_chapter_cell_vip_1_self_text = 0x7f090cfc;

  public static final int tv_buy_muti_chapter_cell_vip_1_text = 0x7f090cfd;

  public static final int tv_buy_muti_chapter_cell_vip_2_self_text = 0x7f090cfe;

  public static final int tv_buy_muti_chapter_cell_vip_2_text = 0x7f090cff;

  public static final int tv_buy_muti_chapter_cell_vip_3_self_text = 0x7f090d00;

  public static final int tv_buy_muti_chapter_cell_vip_3_text = 0x7f090d01;

  public static final int tv_buy_muti_chapter_cell_vip_4_self_text = 0x7f090d02;

  public static final int tv_buy_muti_chapter_cell_vip_4_text = 0x7f090d03;

  public static final int tv_buy_muti_chapter_cell_vip_5_self_text = 0x7f090d04;

  public static final int tv_buy_muti_chapter_cell_vip_5_text = 0x7f090d05;

  /**
   * In this family three names share each index (self_left, self_right, tag_text). So
   * cell_1_self_left is cell_0_self_left + 3 (0x7f090d06 to 0x7f090d09), a different stride from
   * the chapter_cell family above.
   */
  public static final int tv_buy_muti_chapters_cell_0_self_left = 0x7f090d06;

  public static final int tv_buy_muti_chapters_cell_0_self_right = 0x7f090d07;

  public static final int tv_buy_muti_chapters_cell_0_tag_text = 0x7f090d08;

  public static final int tv_buy_muti_chapters_cell_1_self_left = 0x7f090d09;

  public static final int tv_buy_muti_chapters_cell_1_self_right = 0x7f090d0a;

  public static final int tv_buy_muti_chapters_cell_1_tag_text = 0x7f090d0b;

  public static final int tv_buy_muti_chapters_cell_2_self_left = 0x7f090d0c;

  public static final int tv_buy_muti_chapters_cell_2_self_right = 0x7f090d0d;

  public static final int tv_buy_muti_chapters_cell_2_tag_text = 0x7f090d0e;

  public static final int tv_buy_muti_chapters_cell_3_self_left = 0x7f090d0f;

  public static final int tv_buy_muti_chapters_cell_3_self_right = 0x7f090d10;

  public static final int tv_buy_muti_chapters_cell_3_tag_text = 0x7f090d11;

  public static final int tv_buy_muti_chapters_cell_4_self_left = 0x7f090d12;

  public static final int tv_buy_muti_chapters_cell_4_self_right = 0x7f090d13;

  public static final int tv_buy_muti_chapters_cell_4_tag_text = 0x7f090d14;

  public static final int tv_buy_muti_chapters_cell_5_self_left = 0x7f090d15;

  public static final int tv_buy_muti_chapters_cell_5_self_right = 0x7f090d16;

  public static final int tv_buy_muti_chapters_cell_5_tag_text = 0x7f090d17;

  public static final int tv_buy_muti_chapters_title = 0x7f090d18;

  public static final int tv_buy_mutichapters_self_charge = 0x7f090d19;

  public static final int tv_buy_mutichapters_self_total = 0x7f090d1a;

  public static final int tv_buy_mutichapters_total_price = 0x7f090d1b;

  public static final int tv_cancel = 0x7f090d1c;

  public static final int tv_category = 0x7f090d1d;

  public static final int tv_chapter_finish = 0x7f090d1e;

  public static final int tv_content = 0x7f090d1f;

  public static final int tv_curr_count = 0x7f090d20;

  public static final int tv_delete = 0x7f090d21;

  public static final int tv_desc = 0x7f090d22;

  public static final int tv_desc_scrollview = 0x7f090d23;

  public static final int tv_download = 0x7f090d24;

  public static final int tv_download_desc = 0x7f090d25;

  public static final int tv_empty = 0x7f090d26;

  public static final int tv_encourage_message = 0x7f090d27;

  public static final int tv_exit_auto_read = 0x7f090d28;

  public static final int tv_eye_protection = 0x7f090d29;

  public static final int tv_fast = 0x7f090d2a;

  public static final int tv_give_up = 0x7f090d2b;

  public static final int tv_grade_text = 0x7f090d2c;

  public static final int tv_group_book_desc = 0x7f090d2d;

  public static final int tv_group_book_desc_detail = 0x7f090d2e;

  public static final int tv_group_desc = 0x7f090d2f;

  public static final int tv_half_buy_bottom_operation_icon = 0x7f090d30;

  public static final int tv_half_buy_bottom_operation_text = 0x7f090d31;

  /**
   * Three names per index again (price, tag_text, text). cell_1_price is cell_0_price + 3
   * (0x7f090d32 to 0x7f090d35). A new name sorting inside this block would change every stride
   * after it.
   */
  public static final int tv_half_buy_cell_0_price = 0x7f090d32;

  public static final int tv_half_buy_cell_0_tag_text = 0x7f090d33;

  public static final int tv_half_buy_cell_0_text = 0x7f090d34;

  public static final int tv_half_buy_cell_1_price = 0x7f090d35;

  public static final int tv_half_buy_cell_1_tag_text = 0x7f090d36;

  public static final int tv_half_buy_cell_1_text = 0x7f090d37;

  public static final int tv_half_buy_cell_2_price = 0x7f090d38;

  public static final int tv_half_buy_cell_2_tag_text = 0x7f090d39;

  public static final int tv_half_buy_cell_2_text = 0x7f090d3a;

  public static final int tv_half_buy_cell_3_price = 0x7f090d3b;

  public static final int tv_half_buy_cell_3_tag_text = 0x7f090d3c;

  public static final int tv_half_buy_cell_3_text = 0x7f090d3d;

  public static final int tv_half_buy_cell_4_price = 0x7f090d3e;

  public static final int tv_half_buy_cell_4_tag_text = 0x7f090d3f;

  public static final int tv_half_buy_cell_4_text = 0x7f090d40;

  public static final int tv_half_buy_cell_5_price = 0x7f090d41;

  public static final int tv_half_buy_cell_5_tag_text = 0x7f090d42;

  public static final int tv_half_buy_cell_5_text = 0x7f090d43;

  public static final int tv_half_buy_title = 0x7f090d44;

  public static final int tv_half_buy_top_operation = 0x7f090d45;

  public static final int tv_jili_text = 0x7f090d46;

  public static final int tv_left = 0x7f090d47;

  public static final int tv_litereader_bookrecommend_book_autor = 0x7f090d48;

  public static final int tv_litereader_bookrecommend_book_class1 = 0x7f090d49;

  public static final int tv_litereader_bookrecommend_book_class2 = 0x7f090d4a;

  public static final int tv_litereader_bookrecommend_book_describe = 0x7f090d4b;

  public static final int tv_litereader_bookrecommend_book_title = 0x7f090d4c;

  public static final int tv_litereader_bookrecommend_item_title = 0x7f090d4d;

  public static final int tv_litereader_bookrecommend_item_toptitle = 0x7f090d4e;

  public static final int tv_login = 0x7f090d4f;

  public static final int tv_message_count = 0x7f090d50;

  public static final int tv_mid_text = 0x7f090d51;

  /**
   * Numeric suffixes sort as text, not as numbers. '2' sorts below '5', so tv_minutes_120 comes
   * before tv_minutes_15, 30 and 60. Id order is therefore no guide to the minute values.
   */
  public static final int tv_minutes_120 = 0x7f090d52;

  public static final int tv_minutes_15 = 0x7f090d53;

  public static final int tv_minutes_30 = 0x7f090d54;

  public static final int tv_minutes_60 = 0x7f090d55;

  public static final int tv_minutes_no = 0x7f090d56;

  public static final int tv_more = 0x7f090d57;

  public static final int tv_move = 0x7f090d58;

  public static final int tv_name = 0x7f090d59;

  public static final int tv_next_page = 0x7f090d5a;

  public static final int tv_nobook = 0x7f090d5b;

  public static final int tv_novel_pay_preview_login_sub_tip = 0x7f090d5c;

  public static final int tv_novel_pay_preview_login_tip = 0x7f090d5d;

  public static final int tv_num_des = 0x7f090d5e;

  public static final int tv_pay_preview_buy_bottom_tip_text = 0x7f090d5f;

  public static final int tv_pay_preview_buy_more = 0x7f090d60;

  public static final int tv_pay_preview_buy_oprate_tip_text = 0x7f090d61;

  public static final int tv_pay_preview_coupon_detail_tip = 0x7f090d62;

  public static final int tv_pay_preview_pay_button_coupon = 0x7f090d63;

  public static final int tv_pay_preview_sigle_price_tip = 0x7f090d64;

  public static final int tv_pay_preview_title_lite = 0x7f090d65;

  public static final int tv_permission_description = 0x7f090d66;

  public static final int tv_permission_title = 0x7f090d67;

  public static final int tv_personalize_prompt = 0x7f090d68;

  public static final int tv_recommend = 0x7f090d69;

  public static final int tv_recommend_book_list = 0x7f090d6a;

  public static final int tv_recommend_dialog_desc = 0x7f090d6b;

  public static final int tv_recommend_dialog_title = 0x7f090d6c;

  public static final int tv_recommend_group_tip = 0x7f090d6d;

  public static final int tv_remain_time = 0x7f090d6e;

  public static final int tv_remind_time_postfix = 0x7f090d6f;

  public static final int tv_remind_time_prefix = 0x7f090d70;

  public static final int tv_replay_text = 0x7f090d71;

  public static final int tv_right = 0x7f090d72;

  public static final int tv_right_text = 0x7f090d73;

  public static final int tv_rule_desc = 0x7f090d74;

  public static final int tv_rule_title = 0x7f090d75;

  public static final int tv_send = 0x7f090d76;

  public static final int tv_send_text = 0x7f090d77;

  public static final int tv_setting_auto_read = 0x7f090d78;

  public static final int tv_shelf_book_desc = 0x7f090d79;

  public static final int tv_shelf_book_name = 0x7f090d7a;

  public static final int tv_shelf_user_btn = 0x7f090d7b;

  public static final int tv_shelf_user_first_content = 0x7f090d7c;

  public static final int tv_shelf_user_second_content = 0x7f090d7d;

  public static final int tv_shelf_user_third_content = 0x7f090d7e;

  public static final int tv_sign = 0x7f090d7f;

  public static final int tv_slow = 0x7f090d80;

  public static final int tv_speech_quality_high = 0x7f090d81;

  public static final int tv_speech_quality_normal = 0x7f090d82;

  public static final int tv_speech_tune_1 = 0x7f090d83;

  public static final int tv_speech_tune_1_red_point = 0x7f090d84;

  public static final int tv_speech_tune_2 = 0x7f090d85;

  public static final int tv_speech_tune_3 = 0x7f090d86;

  public static final int tv_speech_tune_4 = 0x7f090d87;

  public static final int tv_standard = 0x7f090d88;

  public static final int tv_text = 0x7f090d89;

  public static final int tv_time_1 = 0x7f090d8a;

  public static final int tv_time_2 = 0x7f090d8b;

  public static final int tv_title = 0x7f090d8c;

  public static final int tv_toast_text = 0x7f090d8d;

  public static final int tv_total_count = 0x7f090d8e;

  public static final int tv_unit_1 = 0x7f090d8f;

  public static final int tv_unit_2 = 0x7f090d90;

  public static final int tv_video_force_time = 0x7f090d91;

  public static final int tv_video_force_time_desc = 0x7f090d92;

  public static final int tv_video_time = 0x7f090d93;

  public static final int tv_word_current_count = 0x7f090d94;

  public static final int tv_word_max_count = 0x7f090d95;

  /**
   * 'l' (0x6c) is above '_' (0x5f), so tvlink sorts after every tv_ name rather than next to
   * tvTop.
   */
  public static final int tvlink = 0x7f090d96;

  public static final int two_image_item_first_view = 0x7f090d97;

  public static final int two_image_item_second_view = 0x7f090d98;

  public static final int ui_loading_bar = 0x7f090d99;

  public static final int unchecked = 0x7f090d9a;

  public static final int uniform = 0x7f090d9b;

  public static final int unit = 0x7f090d9c;

  public static final int unlabeled = 0x7f090d9d;

  public static final int unmap_webview_reserved = 0x7f090d9e;

  public static final int up = 0x7f090d9f;

  public static final int update_dialog_content_message_content = 0x7f090da0;

  public static final int update_dialog_progress_bar = 0x7f090da1;

  public static final int upgrade_brief_arrow_view = 0x7f090da2;

  public static final int upgrade_brief_number_view = 0x7f090da3;

  public static final int upgrade_brief_recycler_view = 0x7f090da4;

  public static final int upgrade_brief_rocket_view = 0x7f090da5;

  public static final int upgrade_dialog_cancel_view = 0x7f090da6;

  public static final int upgrade_dialog_confirm_view = 0x7f090da7;

  public static final int upgrade_dialog_content_view = 0x7f090da8;

  public static final int upgrade_dialog_control_layout = 0x7f090da9;

  public static final int upgrade_dialog_desc_view = 0x7f090daa;

  public static final int upgrade_dialog_progress_layout = 0x7f090dab;

  public static final int upgrade_dialog_progress_view = 0x7f090dac;

  public static final int upload_data = 0x7f090dad;

  public static final int upload_event = 0x7f090dae;

  /**
   * 'L' (0x4c) is below '_' (0x5f), so useLogo precedes use_online_so and use_ttwebview.
   */
  public static final int useLogo = 0x7f090daf;

  public static final int use_online_so = 0x7f090db0;

  public static final int use_ttwebview = 0x7f090db1;

  public static final int user_comment_title = 0x7f090db2;

  public static final int username = 0x7f090db3;

  public static final int v_bg = 0x7f090db4;

  public static final int v_divider = 0x7f090db5;

  public static final int v_line_1 = 0x7f090db6;

  public static final int v_line_2 = 0x7f090db7;

  public static final int v_mask = 0x7f090db8;

  public static final int v_night_mask = 0x7f090db9;

  public static final int v_rule_title_postfix = 0x7f090dba;

  public static final int v_rule_title_prefix = 0x7f090dbb;

  public static final int v_send_text_divider = 0x7f090dbc;

  public static final int v_shadow = 0x7f090dbd;

  public static final int v_top_bg = 0x7f090dbe;

  public static final int v_top_placeholder_view = 0x7f090dbf;

  public static final int v_top_right_hot_area = 0x7f090dc0;

  public static final int version_info = 0x7f090dc1;

  public static final int vertical = 0x7f090dc2;

  public static final int vertical_decor_view_one = 0x7f090dc3;

  public static final int vertical_decor_view_two = 0x7f090dc4;

  public static final int vertical_divider = 0x7f090dc5;

  public static final int vertical_divider_1 = 0x7f090dc6;

  public static final int vertical_divider_2 = 0x7f090dc7;

  public static final int video_bg = 0x7f090dc8;

  public static final int video_container = 0x7f090dc9;

  public static final int video_cover = 0x7f090dca;

  public static final int video_remain_time_view = 0x7f090dcb;

  public static final int video_seekbar = 0x7f090dcc;

  public static final int video_tab_container = 0x7f090dcd;

  public static final int view = 0x7f090dce;

  public static final int view_app_download_item_delete_view = 0x7f090dcf;

  public static final int view_app_download_item_desc_view = 0x7f090dd0;

  public static final int view_app_download_item_download_view = 0x7f090dd1;

  public static final int view_app_download_item_icon_view = 0x7f090dd2;

  public static final int view_app_download_item_is_ding_container = 0x7f090dd3;

  public static final int view_app_download_item_not_ding_container = 0x7f090dd4;

  public static final int view_app_download_item_percent_desc_view = 0x7f090dd5;

  public static final int view_app_download_item_progress_view = 0x7f090dd6;

  public static final int view_app_download_item_size_desc_view = 0x7f090dd7;

  public static final int view_app_download_item_states_view = 0x7f090dd8;

  public static final int view_app_download_item_title_view = 0x7f090dd9;

  public static final int view_app_download_item_version_view = 0x7f090dda;

  public static final int view_app_upgrade_item_desc_view = 0x7f090ddb;

  public static final int view_app_upgrade_item_download_view = 0x7f090ddc;

  public static final int view_app_upgrade_item_icon_view = 0x7f090ddd;

  public static final int view_app_upgrade_item_is_ding_container = 0x7f090dde;

  public static final int view_app_upgrade_item_not_ding_container = 0x7f090ddf;

  public static final int view_app_upgrade_item_percent_desc_view = 0x7f090de0;

  public static final int view_app_upgrade_item_progress_view = 0x7f090de1;

  public static final int view_app_upgrade_item_size_desc_view = 0x7f090de2;

  public static final int view_app_upgrade_item_states_view = 0x7f090de3;

  public static final int view_app_upgrade_item_title_view = 0x7f090de4;

  public static final int view_app_upgrade_item_version_view = 0x7f090de5;

  public static final int view_bottom_stub_view = 0x7f090de6;

  public static final int view_cancel = 0x7f090de7;

  public static final int view_content_guide = 0x7f090de8;

  public static final int view_data_tab_category_text = 0x7f090de9;

  public static final int view_data_tab_index_text = 0x7f090dea;

  public static final int view_data_tab_indicator_view = 0x7f090deb;

  public static final int view_data_tab_red_point = 0x7f090dec;

  public static final int view_grids_app_more_view = 0x7f090ded;

  public static final int view_grids_app_recycler_view = 0x7f090dee;

  public static final int view_grids_app_title_view = 0x7f090def;

  public static final int view_line = 0x7f090df0;

  public static final int view_litereader_bookrecommend_book_graydot1 = 0x7f090df1;

  public static final int view_litereader_bookrecommend_book_graydot2 = 0x7f090df2;

  public static final int view_litereader_bookrecommend_item_bottomdivider = 0x7f090df3;

  public static final int view_litereader_bookrecommend_item_cover_filter = 0x7f090df4;

  public static final int view_litereader_bookrecommend_item_topdivider = 0x7f090df5;

  public static final int view_loop_image_view_pager = 0x7f090df6;

  public static final int view_loop_item_download_container = 0x7f090df7;

  public static final int view_loop_item_download_view = 0x7f090df8;

  public static final int view_loop_item_icon_view = 0x7f090df9;

  public static final int view_loop_item_image_view = 0x7f090dfa;

  public static final int view_loop_item_loop_banner_item_view = 0x7f090dfb;

  public static final int view_loop_item_title_view = 0x7f090dfc;

  public static final int view_micro_app_ad_logo = 0x7f090dfd;

  public static final int view_micro_app_download_view = 0x7f090dfe;

  public static final int view_micro_app_icon_view = 0x7f090dff;

  public static final int view_micro_app_title_view = 0x7f090e00;

  public static final int view_offset_helper = 0x7f090e01;

  public static final int view_series_app_more_view = 0x7f090e02;

  public static final int view_series_app_recycler_view = 0x7f090e03;

  public static final int view_series_app_title_view = 0x7f090e04;

  public static final int view_single_app_ad_logo = 0x7f090e05;

  public static final int view_single_app_desc_view = 0x7f090e06;

  public static final int view_single_app_download_container = 0x7f090e07;

  public static final int view_single_app_download_view = 0x7f090e08;

  public static final int view_single_app_icon_view = 0x7f090e09;

  public static final int view_single_app_more_container = 0x7f090e0a;

  public static final int view_single_app_more_view = 0x7f090e0b;

  public static final int view_single_app_title_view = 0x7f090e0c;

  public static final int view_single_number_image_view = 0x7f090e0d;

  public static final int view_single_number_text_view = 0x7f090e0e;

  public static final int view_small_micro_app_download_view = 0x7f090e0f;

  public static final int view_small_micro_app_icon_view = 0x7f090e10;

  public static final int view_small_micro_app_title_view = 0x7f090e11;

  public static final int view_stub_action_bar = 0x7f090e12;

  public static final int view_stub_action_bar_landscape = 0x7f090e13;

  public static final int view_top_stub_view = 0x7f090e14;

  public static final int view_tree_lifecycle_owner = 0x7f090e15;

  public static final int view_tree_saved_state_registry_owner = 0x7f090e16;

  public static final int view_tree_view_model_store_owner = 0x7f090e17;

  public static final int view_upgrade_brief_item_image_view = 0x7f090e18;

  public static final int viewpager = 0x7f090e19;

  public static final int vip_charge_bubble = 0x7f090e1a;

  public static final int vip_charge_close = 0x7f090e1b;

  public static final int vip_charge_container = 0x7f090e1c;

  public static final int vip_charge_content = 0x7f090e1d;

  public static final int visible = 0x7f090e1e;

  public static final int visible_removing_fragment_view_tag = 0x7f090e1f;

  public static final int voice_view = 0x7f090e20;

  public static final int vp_emotion_type = 0x7f090e21;

  public static final int warm_up = 0x7f090e22;

  public static final int warm_up_render_process_host = 0x7f090e23;

  public static final int web_container = 0x7f090e24;

  public static final int web_container_full = 0x7f090e25;

  public static final int web_error_container = 0x7f090e26;

  public static final int web_error_icon = 0x7f090e27;

  public static final int webcontent_error_code = 0x7f090e28;

  public static final int webview_close_container = 0x7f090e29;

  public static final int webview_close_view = 0x7f090e2a;

  public static final int webview_data_empty = 0x7f090e2b;

  public static final int webview_data_loading = 0x7f090e2c;

  public static final int webview_progress_bar = 0x7f090e2d;

  public static final int webview_status_bar = 0x7f090e2e;

  public static final int webview_title_back = 0x7f090e2f;

  public static final int webview_title_refresh = 0x7f090e30;

  public static final int webview_title_view = 0x7f090e31;

  public static final int webview_webview = 0x7f090e32;

  public static final int wheel_hour = 0x7f090e33;

  public static final int wheel_minute = 0x7f090e34;

  public static final int widget_frame = 0x7f090e35;

  /**
   * 'T' (0x54) is below 'i' (0x69), so withText precedes withinBounds even though "withT" and
   * "within" first differ at that letter.
   */
  public static final int withText = 0x7f090e36;

  public static final int withinBounds = 0x7f090e37;

  public static final int word_count = 0x7f090e38;

  public static final int wrap = 0x7f090e39;

  public static final int wrap_content = 0x7f090e3a;

  public static final int write_comment_button = 0x7f090e3b;

  /**
   * Last entry, 0x0e3c, which is 3644. With the first at 3256, that gives 3644 - 3256 + 1 = 389
   * ids, one per constant, with no gaps and no repeats. Two names sharing a value would make a
   * lookup by that id ambiguous. The entry field is 16 bits, so indices end at 0xffff; a larger
   * one would spill into the type byte.
   */
  public static final int zero_corner_chip = 0x7f090e3c;

  /**
   * Private and empty, so the class only holds constants and is never instantiated. Being final,
   * it also cannot be subclassed.
   */
  private R$id() {}
}

package com.callerix.phone.assistant;

/**
 * Holds the view id constants of this package, one int per id name. Views are matched by comparing
 * these int values, so every value here must stay distinct, or a lookup by one name could find the
 * view meant for another.
 */
public final class R$id {
    /**
     * Names are in sorted order and each value is one above the previous. Here that runs from
     * 0x7f090b52 on this line to 0x7f090cb7 on the last field, which is 0xcb7 - 0xb52 + 1 = 358
     * entries, one for each field.
     */
    public static final int ttdp_draw_ad_coupon_type = 0x7f090b52;
    public static final int ttdp_draw_box_pager = 0x7f090b53;
    public static final int ttdp_draw_box_title_bar = 0x7f090b54;
    public static final int ttdp_draw_box_title_refresh = 0x7f090b55;
    public static final int ttdp_draw_comment_close = 0x7f090b56;
    public static final int ttdp_draw_comment_container = 0x7f090b57;
    public static final int ttdp_draw_comment_container_layout = 0x7f090b58;
    public static final int ttdp_draw_comment_error_view = 0x7f090b59;
    public static final int ttdp_draw_comment_frame = 0x7f090b5a;
    public static final int ttdp_draw_comment_line = 0x7f090b5b;
    public static final int ttdp_draw_comment_out = 0x7f090b5c;
    public static final int ttdp_draw_comment_swipeback = 0x7f090b5d;
    public static final int ttdp_draw_comment_title = 0x7f090b5e;
    public static final int ttdp_draw_comment_web = 0x7f090b5f;
    public static final int ttdp_draw_copy_link = 0x7f090b60;
    public static final int ttdp_draw_error_view = 0x7f090b61;
    public static final int ttdp_draw_follow_no_data_stub = 0x7f090b62;
    public static final int ttdp_draw_follow_tip1_btn = 0x7f090b63;
    public static final int ttdp_draw_follow_tip1_btn_text = 0x7f090b64;
    public static final int ttdp_draw_follow_tip1_tip = 0x7f090b65;
    public static final int ttdp_draw_item_ad_avatar = 0x7f090b66;
    public static final int ttdp_draw_item_ad_comm_layout = 0x7f090b67;
    public static final int ttdp_draw_item_ad_comment = 0x7f090b68;
    public static final int ttdp_draw_item_ad_comment_icon = 0x7f090b69;
    public static final int ttdp_draw_item_ad_control_layout = 0x7f090b6a;
    public static final int ttdp_draw_item_ad_enter_live_btn = 0x7f090b6b;
    public static final int ttdp_draw_item_ad_enter_live_tv = 0x7f090b6c;
    public static final int ttdp_draw_item_ad_frame = 0x7f090b6d;
    public static final int ttdp_draw_item_ad_inner_stroke = 0x7f090b6e;
    public static final int ttdp_draw_item_ad_interstitial = 0x7f090b6f;
    public static final int ttdp_draw_item_ad_l2 = 0x7f090b70;
    public static final int ttdp_draw_item_ad_like = 0x7f090b71;
    public static final int ttdp_draw_item_ad_like_button = 0x7f090b72;
    public static final int ttdp_draw_item_ad_music_layout = 0x7f090b73;
    public static final int ttdp_draw_item_ad_music_name = 0x7f090b74;
    public static final int ttdp_draw_item_ad_music_name_layout = 0x7f090b75;
    public static final int ttdp_draw_item_ad_outer_stroke = 0x7f090b76;
    public static final int ttdp_draw_item_ad_player = 0x7f090b77;
    public static final int ttdp_draw_item_ad_share = 0x7f090b78;
    public static final int ttdp_draw_item_ad_share_icon = 0x7f090b79;
    public static final int ttdp_draw_item_avatar = 0x7f090b7a;
    public static final int ttdp_draw_item_comment = 0x7f090b7b;
    public static final int ttdp_draw_item_comment_icon = 0x7f090b7c;
    public static final int ttdp_draw_item_control_layout = 0x7f090b7d;
    public static final int ttdp_draw_item_cover = 0x7f090b7e;
    public static final int ttdp_draw_item_desc = 0x7f090b7f;
    public static final int ttdp_draw_item_desc_scroll_view = 0x7f090b80;
    public static final int ttdp_draw_item_error = 0x7f090b81;
    public static final int ttdp_draw_item_expand_text = 0x7f090b82;
    public static final int ttdp_draw_item_follow = 0x7f090b83;
    public static final int ttdp_draw_item_follow_succ = 0x7f090b84;
    public static final int ttdp_draw_item_follow_tip1 = 0x7f090b85;
    /**
     * Sorting compares characters, not numbers, so "l11" comes before "l2" because '1' is below
     * '2'. Its value 0x7f090b86 is one below ttdp_draw_item_l2 at 0x7f090b87.
     */
    public static final int ttdp_draw_item_l11 = 0x7f090b86;
    public static final int ttdp_draw_item_l2 = 0x7f090b87;
    public static final int ttdp_draw_item_like = 0x7f090b88;
    public static final int ttdp_draw_item_like_anim_layout = 0x7f090b89;
    public static final int ttdp_draw_item_like_button = 0x7f090b8a;
    public static final int ttdp_draw_item_line_bar = 0x7f090b8b;
    public static final int ttdp_draw_item_live_frame = 0x7f090b8c;
    public static final int ttdp_draw_item_music_layout = 0x7f090b8d;
    public static final int ttdp_draw_item_music_name = 0x7f090b8e;
    public static final int ttdp_draw_item_music_name_layout = 0x7f090b8f;
    public static final int ttdp_draw_item_name = 0x7f090b90;
    public static final int ttdp_draw_item_play = 0x7f090b91;
    public static final int ttdp_draw_item_player = 0x7f090b92;
    public static final int ttdp_draw_item_publish_time = 0x7f090b93;
    public static final int ttdp_draw_item_ringtone = 0x7f090b94;
    public static final int ttdp_draw_item_ringtone_icon = 0x7f090b95;
    public static final int ttdp_draw_item_ringtone_title = 0x7f090b96;
    public static final int ttdp_draw_item_seek_layout = 0x7f090b97;
    public static final int ttdp_draw_item_share = 0x7f090b98;
    public static final int ttdp_draw_item_share_icon = 0x7f090b99;
    /**
     * "big_card1_layout" sorts before "big_card_layout" because '1' (0x31) is below '_' (0x5f).
     * That is why this field takes 0x7f090b9a and the shorter name takes 0x7f090b9b.
     */
    public static final int ttdp_draw_item_video_ad_big_card1_layout = 0x7f090b9a;
    public static final int ttdp_draw_item_video_ad_big_card_layout = 0x7f090b9b;
    public static final int ttdp_draw_item_video_ad_btn = 0x7f090b9c;
    public static final int ttdp_draw_item_video_ad_btn_layout = 0x7f090b9d;
    public static final int ttdp_draw_item_video_ad_close = 0x7f090b9e;
    public static final int ttdp_draw_item_video_ad_content = 0x7f090b9f;
    public static final int ttdp_draw_item_video_ad_coupon_layout = 0x7f090ba0;
    public static final int ttdp_draw_item_video_ad_cover = 0x7f090ba1;
    public static final int ttdp_draw_item_video_ad_desc = 0x7f090ba2;
    public static final int ttdp_draw_item_video_ad_desc_tv = 0x7f090ba3;
    public static final int ttdp_draw_item_video_ad_icon = 0x7f090ba4;
    public static final int ttdp_draw_item_video_ad_logo = 0x7f090ba5;
    public static final int ttdp_draw_item_video_ad_over_layout = 0x7f090ba6;
    public static final int ttdp_draw_item_video_ad_play = 0x7f090ba7;
    public static final int ttdp_draw_item_video_ad_retry = 0x7f090ba8;
    /**
     * The same character order puts small_card1 (0x7f090ba9) and small_card2 (0x7f090baa) ahead of
     * small_card_layout (0x7f090bab).
     */
    public static final int ttdp_draw_item_video_ad_small_card1_layout = 0x7f090ba9;
    public static final int ttdp_draw_item_video_ad_small_card2_layout = 0x7f090baa;
    public static final int ttdp_draw_item_video_ad_small_card_layout = 0x7f090bab;
    public static final int ttdp_draw_item_video_ad_source = 0x7f090bac;
    public static final int ttdp_draw_item_video_ad_source_layout = 0x7f090bad;
    public static final int ttdp_draw_item_video_ad_title = 0x7f090bae;
    public static final int ttdp_draw_linebar_line_below = 0x7f090baf;
    public static final int ttdp_draw_linebar_line_up = 0x7f090bb0;
    public static final int ttdp_draw_mix_dialog_title = 0x7f090bb1;
    public static final int ttdp_draw_mix_inner_layout = 0x7f090bb2;
    public static final int ttdp_draw_mix_inner_title = 0x7f090bb3;
    public static final int ttdp_draw_mix_item_layout = 0x7f090bb4;
    public static final int ttdp_draw_mix_layout = 0x7f090bb5;
    public static final int ttdp_draw_mix_title = 0x7f090bb6;
    public static final int ttdp_draw_pager = 0x7f090bb7;
    public static final int ttdp_draw_play_frame = 0x7f090bb8;
    public static final int ttdp_draw_refresh = 0x7f090bb9;
    public static final int ttdp_draw_report_frame = 0x7f090bba;
    public static final int ttdp_draw_seekview_seekbar = 0x7f090bbb;
    public static final int ttdp_draw_seekview_seekcontainer = 0x7f090bbc;
    public static final int ttdp_draw_seekview_tip_current = 0x7f090bbd;
    public static final int ttdp_draw_seekview_tip_layout = 0x7f090bbe;
    public static final int ttdp_draw_seekview_tip_total = 0x7f090bbf;
    public static final int ttdp_draw_title_bar_close = 0x7f090bc0;
    public static final int ttdp_draw_title_bar_enter_live_icon = 0x7f090bc1;
    public static final int ttdp_draw_title_bar_loading = 0x7f090bc2;
    public static final int ttdp_draw_title_bar_tabs = 0x7f090bc3;
    public static final int ttdp_draw_title_bar_tabs_layout = 0x7f090bc4;
    public static final int ttdp_draw_title_bar_top_layout = 0x7f090bc5;
    public static final int ttdp_draw_title_refresh_content = 0x7f090bc6;
    public static final int ttdp_draw_title_refresh_loading = 0x7f090bc7;
    public static final int ttdp_empty_content_hint1 = 0x7f090bc8;
    public static final int ttdp_empty_content_hint2 = 0x7f090bc9;
    public static final int ttdp_empty_content_icon = 0x7f090bca;
    public static final int ttdp_enter_live_room_tv = 0x7f090bcb;
    public static final int ttdp_error_btn = 0x7f090bcc;
    public static final int ttdp_error_tip = 0x7f090bcd;
    public static final int ttdp_fav_invalid_layout_bg = 0x7f090bce;
    public static final int ttdp_fav_invalid_layout_cancel = 0x7f090bcf;
    public static final int ttdp_fav_invalid_layout_yes = 0x7f090bd0;
    public static final int ttdp_favorite_video_recycler_view = 0x7f090bd1;
    public static final int ttdp_feed_survey_option_iv = 0x7f090bd2;
    public static final int ttdp_feed_survey_option_text = 0x7f090bd3;
    public static final int ttdp_feed_survey_title = 0x7f090bd4;
    /**
     * Placed by its exact spelling. "suv" sorts after "sur", so this field follows
     * ttdp_feed_survey_title and takes the next value, 0x7f090bd5.
     */
    public static final int ttdp_feed_suvey_option_container = 0x7f090bd5;
    public static final int ttdp_finger = 0x7f090bd6;
    public static final int ttdp_follow_no_data_go = 0x7f090bd7;
    public static final int ttdp_follow_step1_content = 0x7f090bd8;
    public static final int ttdp_footer_status = 0x7f090bd9;
    public static final int ttdp_footer_text = 0x7f090bda;
    public static final int ttdp_fragment_container = 0x7f090bdb;
    public static final int ttdp_gesture_effect = 0x7f090bdc;
    public static final int ttdp_got_it = 0x7f090bdd;
    public static final int ttdp_grid_error_view = 0x7f090bde;
    public static final int ttdp_grid_item_ad_frame = 0x7f090bdf;
    public static final int ttdp_grid_item_anchor_view = 0x7f090be0;
    public static final int ttdp_grid_item_author = 0x7f090be1;
    public static final int ttdp_grid_item_author_layout = 0x7f090be2;
    public static final int ttdp_grid_item_avatar = 0x7f090be3;
    public static final int ttdp_grid_item_close = 0x7f090be4;
    public static final int ttdp_grid_item_coupon = 0x7f090be5;
    public static final int ttdp_grid_item_cover = 0x7f090be6;
    public static final int ttdp_grid_item_desc = 0x7f090be7;
    public static final int ttdp_grid_item_layout = 0x7f090be8;
    public static final int ttdp_grid_item_like = 0x7f090be9;
    public static final int ttdp_grid_item_like_icon = 0x7f090bea;
    public static final int ttdp_grid_item_price = 0x7f090beb;
    public static final int ttdp_grid_item_price_ll = 0x7f090bec;
    public static final int ttdp_grid_item_sales = 0x7f090bed;
    public static final int ttdp_grid_layout = 0x7f090bee;
    public static final int ttdp_grid_loading_view = 0x7f090bef;
    public static final int ttdp_grid_progress = 0x7f090bf0;
    public static final int ttdp_grid_recycler_view = 0x7f090bf1;
    public static final int ttdp_grid_refresh = 0x7f090bf2;
    public static final int ttdp_header_layout = 0x7f090bf3;
    public static final int ttdp_home_page_title = 0x7f090bf4;
    public static final int ttdp_icon = 0x7f090bf5;
    public static final int ttdp_icon_pen = 0x7f090bf6;
    public static final int ttdp_id_dpplayer_view_host = 0x7f090bf7;
    public static final int ttdp_id_draw_video_music = 0x7f090bf8;
    public static final int ttdp_id_guide_line = 0x7f090bf9;
    public static final int ttdp_id_guide_link_image_view = 0x7f090bfa;
    public static final int ttdp_id_tt_player__media_source = 0x7f090bfb;
    public static final int ttdp_indicator_layout = 0x7f090bfc;
    public static final int ttdp_input_hint = 0x7f090bfd;
    public static final int ttdp_item_author2_cover = 0x7f090bfe;
    public static final int ttdp_item_author2_like = 0x7f090bff;
    /**
     * The value goes from 0x7f090bff on the field above to 0x7f090c00 here. This is an ordinary
     * carry inside the 16-bit entry number, and the type byte stays 0x09.
     */
    public static final int ttdp_item_dislike = 0x7f090c00;
    public static final int ttdp_item_radio_btn = 0x7f090c01;
    public static final int ttdp_iv_icon = 0x7f090c02;
    public static final int ttdp_iv_live_circle = 0x7f090c03;
    public static final int ttdp_layer_bottom_container = 0x7f090c04;
    public static final int ttdp_layer_bottom_current = 0x7f090c05;
    public static final int ttdp_layer_bottom_fullscreen = 0x7f090c06;
    public static final int ttdp_layer_bottom_pg = 0x7f090c07;
    public static final int ttdp_layer_bottom_play_btn = 0x7f090c08;
    public static final int ttdp_layer_bottom_seekbar = 0x7f090c09;
    public static final int ttdp_layer_bottom_total = 0x7f090c0a;
    public static final int ttdp_layer_error_error = 0x7f090c0b;
    public static final int ttdp_layer_error_replay_btn = 0x7f090c0c;
    public static final int ttdp_layer_error_replay_layout = 0x7f090c0d;
    public static final int ttdp_layer_error_replay_tip = 0x7f090c0e;
    public static final int ttdp_layer_fullscreen_title_back = 0x7f090c0f;
    public static final int ttdp_layer_fullscreen_title_title = 0x7f090c10;
    public static final int ttdp_layout_report_commit = 0x7f090c11;
    public static final int ttdp_like_btn_icon = 0x7f090c12;
    public static final int ttdp_like_btn_line = 0x7f090c13;
    public static final int ttdp_like_count = 0x7f090c14;
    public static final int ttdp_live_card_item_ad_card = 0x7f090c15;
    public static final int ttdp_live_card_item_frame = 0x7f090c16;
    public static final int ttdp_live_card_refresh_layout = 0x7f090c17;
    public static final int ttdp_live_card_rv = 0x7f090c18;
    public static final int ttdp_live_error_toast_layout = 0x7f090c19;
    public static final int ttdp_live_error_toast_text = 0x7f090c1a;
    public static final int ttdp_live_error_view = 0x7f090c1b;
    public static final int ttdp_live_follow_list_frame = 0x7f090c1c;
    public static final int ttdp_live_loading_layout = 0x7f090c1d;
    public static final int ttdp_live_loading_view = 0x7f090c1e;
    public static final int ttdp_live_tag = 0x7f090c1f;
    public static final int ttdp_ll_channel = 0x7f090c20;
    public static final int ttdp_ll_report_original_link = 0x7f090c21;
    public static final int ttdp_load_more_text = 0x7f090c22;
    public static final int ttdp_loading_layout = 0x7f090c23;
    public static final int ttdp_loading_view = 0x7f090c24;
    public static final int ttdp_network_error_hint = 0x7f090c25;
    public static final int ttdp_news_big_image = 0x7f090c26;
    public static final int ttdp_news_bottom_divide_line = 0x7f090c27;
    public static final int ttdp_news_bottom_layout = 0x7f090c28;
    public static final int ttdp_news_comment_count = 0x7f090c29;
    public static final int ttdp_news_comment_scroll_layout = 0x7f090c2a;
    public static final int ttdp_news_comment_text = 0x7f090c2b;
    public static final int ttdp_news_detail_close = 0x7f090c2c;
    public static final int ttdp_news_detail_frame = 0x7f090c2d;
    public static final int ttdp_news_detail_like_img = 0x7f090c2e;
    public static final int ttdp_news_detail_like_text = 0x7f090c2f;
    public static final int ttdp_news_detail_more = 0x7f090c30;
    public static final int ttdp_news_detail_status_view = 0x7f090c31;
    public static final int ttdp_news_dislike_close = 0x7f090c32;
    public static final int ttdp_news_error_iv = 0x7f090c33;
    public static final int ttdp_news_error_layout = 0x7f090c34;
    public static final int ttdp_news_error_toast_layout = 0x7f090c35;
    public static final int ttdp_news_error_toast_text = 0x7f090c36;
    public static final int ttdp_news_error_tv = 0x7f090c37;
    public static final int ttdp_news_error_view = 0x7f090c38;
    public static final int ttdp_news_full_ad_button_text = 0x7f090c39;
    public static final int ttdp_news_item_ad_frame = 0x7f090c3a;
    public static final int ttdp_news_item_ad_frame_mix = 0x7f090c3b;
    public static final int ttdp_news_item_dislike = 0x7f090c3c;
    public static final int ttdp_news_item_view_layout = 0x7f090c3d;
    public static final int ttdp_news_ll_source = 0x7f090c3e;
    public static final int ttdp_news_ll_three_img = 0x7f090c3f;
    public static final int ttdp_news_loading_view = 0x7f090c40;
    public static final int ttdp_news_refresh_frame = 0x7f090c41;
    public static final int ttdp_news_refresh_layout = 0x7f090c42;
    public static final int ttdp_news_refresh_view = 0x7f090c43;
    public static final int ttdp_news_related_item_ad_frame = 0x7f090c44;
    public static final int ttdp_news_rv = 0x7f090c45;
    public static final int ttdp_news_small_image = 0x7f090c46;
    public static final int ttdp_news_source = 0x7f090c47;
    public static final int ttdp_news_stick = 0x7f090c48;
    public static final int ttdp_news_tab_channel = 0x7f090c49;
    public static final int ttdp_news_three_image1 = 0x7f090c4a;
    public static final int ttdp_news_three_image2 = 0x7f090c4b;
    public static final int ttdp_news_three_image3 = 0x7f090c4c;
    public static final int ttdp_news_title = 0x7f090c4d;
    public static final int ttdp_news_tv_video_duration = 0x7f090c4e;
    public static final int ttdp_news_video_image = 0x7f090c4f;
    public static final int ttdp_news_video_layout = 0x7f090c50;
    public static final int ttdp_news_vp_content = 0x7f090c51;
    public static final int ttdp_next_step = 0x7f090c52;
    public static final int ttdp_outside = 0x7f090c53;
    public static final int ttdp_pager_sliding_tab = 0x7f090c54;
    public static final int ttdp_profile_like = 0x7f090c55;
    public static final int ttdp_push_cover = 0x7f090c56;
    public static final int ttdp_push_layout = 0x7f090c57;
    public static final int ttdp_push_title = 0x7f090c58;
    public static final int ttdp_push_watch_text = 0x7f090c59;
    public static final int ttdp_question_container = 0x7f090c5a;
    public static final int ttdp_rbottom_progress = 0x7f090c5b;
    public static final int ttdp_recycler_view = 0x7f090c5c;
    public static final int ttdp_refresh_empty_content = 0x7f090c5d;
    public static final int ttdp_refresh_empty_height = 0x7f090c5e;
    public static final int ttdp_refresh_layout = 0x7f090c5f;
    public static final int ttdp_report_complain_des = 0x7f090c60;
    public static final int ttdp_report_des_count = 0x7f090c61;
    public static final int ttdp_report_how_to_get_link = 0x7f090c62;
    public static final int ttdp_report_limit_sum = 0x7f090c63;
    public static final int ttdp_report_link_guide_btn_known = 0x7f090c64;
    public static final int ttdp_report_list = 0x7f090c65;
    public static final int ttdp_report_original_link = 0x7f090c66;
    public static final int ttdp_report_original_link_layout = 0x7f090c67;
    public static final int ttdp_report_reporter_mail_edit = 0x7f090c68;
    public static final int ttdp_report_reporter_name_edit = 0x7f090c69;
    public static final int ttdp_report_reporter_phone_edit = 0x7f090c6a;
    public static final int ttdp_report_reporter_profile = 0x7f090c6b;
    public static final int ttdp_report_scroll_container = 0x7f090c6c;
    public static final int ttdp_rheader_container = 0x7f090c6d;
    public static final int ttdp_rheader_image = 0x7f090c6e;
    public static final int ttdp_rheader_second = 0x7f090c6f;
    public static final int ttdp_rl_dislike_container = 0x7f090c70;
    public static final int ttdp_root_view = 0x7f090c71;
    public static final int ttdp_scroll_layout = 0x7f090c72;
    public static final int ttdp_scroller_layout = 0x7f090c73;
    public static final int ttdp_search_word = 0x7f090c74;
    public static final int ttdp_share_layout_cancel1 = 0x7f090c75;
    public static final int ttdp_share_layout_cancel2 = 0x7f090c76;
    public static final int ttdp_step_skip = 0x7f090c77;
    public static final int ttdp_survey_container = 0x7f090c78;
    public static final int ttdp_switch_personalized_recommendation = 0x7f090c79;
    public static final int ttdp_tabs_loading_view = 0x7f090c7a;
    public static final int ttdp_text_chain_item_count = 0x7f090c7b;
    public static final int ttdp_text_chain_item_text = 0x7f090c7c;
    public static final int ttdp_title = 0x7f090c7d;
    public static final int ttdp_title_layout = 0x7f090c7e;
    public static final int ttdp_toast_tip = 0x7f090c7f;
    public static final int ttdp_top_banner = 0x7f090c80;
    public static final int ttdp_tv_cancel = 0x7f090c81;
    public static final int ttdp_tv_comment_count = 0x7f090c82;
    public static final int ttdp_tv_desc = 0x7f090c83;
    public static final int ttdp_tv_report_star = 0x7f090c84;
    public static final int ttdp_tv_report_title = 0x7f090c85;
    public static final int ttdp_tv_settle = 0x7f090c86;
    public static final int ttdp_tv_share_dialog_title = 0x7f090c87;
    public static final int ttdp_tv_title = 0x7f090c88;
    public static final int ttdp_tv_title_personalized_recommendation = 0x7f090c89;
    public static final int ttdp_user_avatar = 0x7f090c8a;
    public static final int ttdp_user_follow_text = 0x7f090c8b;
    public static final int ttdp_user_home_page_title_bar = 0x7f090c8c;
    public static final int ttdp_user_home_page_view_pager = 0x7f090c8d;
    public static final int ttdp_user_name = 0x7f090c8e;
    public static final int ttdp_user_nickname = 0x7f090c8f;
    public static final int ttdp_video_card_dislike = 0x7f090c90;
    public static final int ttdp_video_card_footer_load_view = 0x7f090c91;
    public static final int ttdp_video_card_footer_text = 0x7f090c92;
    public static final int ttdp_video_card_item_ad_frame = 0x7f090c93;
    public static final int ttdp_video_card_item_iv = 0x7f090c94;
    public static final int ttdp_video_card_item_tv = 0x7f090c95;
    public static final int ttdp_video_card_layout = 0x7f090c96;
    public static final int ttdp_video_card_rv = 0x7f090c97;
    public static final int ttdp_video_card_title_layout = 0x7f090c98;
    public static final int ttdp_video_card_title_tv = 0x7f090c99;
    public static final int ttdp_video_cover = 0x7f090c9a;
    public static final int ttdp_video_duration = 0x7f090c9b;
    public static final int ttdp_video_like_count = 0x7f090c9c;
    public static final int ttdp_video_single_card_content_container = 0x7f090c9d;
    public static final int ttdp_video_single_card_empty_view = 0x7f090c9e;
    public static final int ttdp_video_single_card_iv = 0x7f090c9f;
    public static final int ttdp_video_single_card_news_cover = 0x7f090ca0;
    public static final int ttdp_video_single_card_news_duration = 0x7f090ca1;
    public static final int ttdp_video_single_card_news_other = 0x7f090ca2;
    public static final int ttdp_video_single_card_news_play = 0x7f090ca3;
    public static final int ttdp_video_single_card_news_title = 0x7f090ca4;
    public static final int ttdp_video_single_card_play = 0x7f090ca5;
    public static final int ttdp_video_single_card_tv = 0x7f090ca6;
    public static final int ttdp_video_single_card_tv_bg = 0x7f090ca7;
    public static final int ttdp_video_title = 0x7f090ca8;
    public static final int ttdp_view_author_follow_key = 0x7f090ca9;
    public static final int ttdp_view_author_follow_value = 0x7f090caa;
    public static final int ttdp_view_cancel1 = 0x7f090cab;
    public static final int ttdp_view_draw_guide_hand = 0x7f090cac;
    public static final int ttdp_view_flipper = 0x7f090cad;
    public static final int ttdp_view_music_layout_box = 0x7f090cae;
    public static final int ttdp_view_music_layout_icon = 0x7f090caf;
    public static final int ttdp_view_music_layout_note = 0x7f090cb0;
    public static final int ttdp_view_pager = 0x7f090cb1;
    public static final int ttdp_watch_video = 0x7f090cb2;
    public static final int ttdp_word_layout = 0x7f090cb3;
    /**
     * "ttpd_" sorts after every "ttdp_" name because 'p' is above 'd' at the third character. It
     * still continues the run by one, as 0x7f090cb4.
     */
    public static final int ttpd_author2_draw_mix_layout = 0x7f090cb4;
    /**
     * The "tts_" names sort after "ttpd_" because 's' is above 'p', so they take the last three
     * values, 0x7f090cb5 to 0x7f090cb7.
     */
    public static final int tts_catalog_line = 0x7f090cb5;
    public static final int tts_catalog_title = 0x7f090cb6;
    /**
     * This is the highest value in the class, 0x7f090cb7. Any value added after it has to stay
     * distinct from all 358 values above, for the lookup rule given on the class.
     */
    public static final int tts_countdown_item_rl_container = 0x7f090cb7;
}

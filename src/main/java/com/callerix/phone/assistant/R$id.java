/*
 * Holds a flat table of 747 int constants, one per name, kept in ASCII name order, with values
 * that rise by one from each field to the next, from 0x7f090b52 up to 0x7f090e3c. The class has no
 * behaviour: it is final and its only constructor is private, so code only reads its fields
 * statically. Each field is a static final int with a constant initializer, which makes it a
 * compile-time constant that Java copies into every class that reads it. A changed value therefore
 * reaches a caller only after that caller is recompiled too.
 */
package com.callerix.phone.assistant;

/**
 * No two fields share a value, so any set of them can serve as case labels in one switch. Java
 * rejects a switch with two equal labels, so adding a field with a reused value would break such a
 * switch at compile time. The values also stay below 0x80000000, so every one is a positive int
 * with the sign bit clear.
 */
public final class R$id {
    /**
     * This is the lowest value in the table. A field's value is 0x7f090b52 plus its position
     * counted from zero. ttdp_draw_box_pager sits at position 1 and so holds 0x7f090b53.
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
    /**
     * The ad variants of the item fields sort ahead of ttdp_draw_item_avatar because, after the
     * shared prefix ttdp_draw_item_a, 'd' comes before 'v'. This field is at position 20, and
     * 0x7f090b52 + 0x14 gives 0x7f090b66.
     */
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
    /**
     * This field sits at position 40 (0x28), so its value is 0x7f090b52 + 0x28 = 0x7f090b7a. It
     * comes right after the last ad field, ttdp_draw_item_ad_share_icon at 0x7f090b79.
     */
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
     * Names that differ only by a digit or suffix still follow plain character order.
     * ttdp_draw_item_video_ad_big_card1_layout comes before ..._big_card_layout because '1' (code
     * 49) is lower than '_' (code 95).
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
    public static final int ttdp_draw_item_video_ad_small_card1_layout = 0x7f090ba9;
    public static final int ttdp_draw_item_video_ad_small_card2_layout = 0x7f090baa;
    public static final int ttdp_draw_item_video_ad_small_card_layout = 0x7f090bab;
    public static final int ttdp_draw_item_video_ad_source = 0x7f090bac;
    public static final int ttdp_draw_item_video_ad_source_layout = 0x7f090bad;
    public static final int ttdp_draw_item_video_ad_title = 0x7f090bae;
    /**
     * At position 93 (0x5d), 0x7f090b52 + 0x5d = 0x7f090baf. The linebar fields follow every
     * ttdp_draw_item_ field because 'l' is greater than 'i' at the first place where the names
     * differ.
     */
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
    /**
     * This field begins the title bar group. The group runs without gaps to
     * ttdp_draw_title_bar_top_layout at 0x7f090bc5, six consecutive values starting at 0x7f090bc0.
     */
    public static final int ttdp_draw_title_bar_close = 0x7f090bc0;
    public static final int ttdp_draw_title_bar_enter_live_icon = 0x7f090bc1;
    public static final int ttdp_draw_title_bar_loading = 0x7f090bc2;
    public static final int ttdp_draw_title_bar_tabs = 0x7f090bc3;
    public static final int ttdp_draw_title_bar_tabs_layout = 0x7f090bc4;
    public static final int ttdp_draw_title_bar_top_layout = 0x7f090bc5;
    public static final int ttdp_draw_title_refresh_content = 0x7f090bc6;
    public static final int ttdp_draw_title_refresh_loading = 0x7f090bc7;
    /**
     * At position 118 (0x76), 0x7f090b52 + 0x76 gives 0x7f090bc8. Here the ttdp_draw_ names end
     * and ttdp_e names begin, with no gap in the values.
     */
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
     * The names ttdp_feed_suvey_option_container and ttdp_feed_survey_title are used exactly as
     * they are spelled. Any lookup has to match these spellings character for character, because
     * sorting and access both go by the literal name.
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
    /**
     * ttdp_id_dpplayer_view_host sorts after ttdp_icon_pen because 'd' comes after 'c' in
     * ttdp_i?_. The ttdp_id_ group then runs from 0x7f090bf7 to 0x7f090bfb.
     */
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
     * At position 174 (0xae), 0x7f090b52 + 0xae = 0x7f090c00. The previous field holds 0x7f090bff,
     * so the carry into the third hex digit is just the next step and does not leave a gap.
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
    /**
     * ttdp_like_count follows ttdp_like_btn_line because 'c' comes after 'b'. It precedes the
     * ttdp_live_ names because 'k' comes before 'v' at the fifth letter of like and live.
     */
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
    /**
     * Position 212 (0xd4) gives 0x7f090b52 + 0xd4 = 0x7f090c26. The ttdp_news_ group starts here
     * and runs to ttdp_news_vp_content at 0x7f090c51, 44 consecutive values.
     */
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
    /**
     * These three fields differ only in their last digit, so their values are consecutive, from
     * 0x7f090c4a to 0x7f090c4c, in digit order.
     */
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
    /**
     * Position 265 (0x109) gives 0x7f090b52 + 0x109 = 0x7f090c5b. ttdp_rbottom_progress sorts
     * after ttdp_question_container because 'r' comes after 'q', and before ttdp_recycler_view
     * because 'b' comes before 'e'.
     */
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
    /**
     * The two cancel fields differ only in the final digit, so cancel1 takes 0x7f090c75 and
     * cancel2 takes the next value, 0x7f090c76.
     */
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
     * ttpd_author2_draw_mix_layout follows every ttdp_ name because 'p' comes after 'd' at the
     * fourth character. At position 354 (0x162), 0x7f090b52 + 0x162 = 0x7f090cb4.
     */
    public static final int ttpd_author2_draw_mix_layout = 0x7f090cb4;
    public static final int tts_catalog_line = 0x7f090cb5;
    public static final int tts_catalog_title = 0x7f090cb6;
    /**
     * From the next field on, each declaration is separated by a blank line. The blank lines do
     * not affect any value, which still rises by one per field. This field is at position 357, and
     * tts_countdown_iv_icon below is at position 358 with 0x7f090cb8.
     */
    public static final int tts_countdown_item_rl_container = 0x7f090cb7;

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
   * tvTop sorts before tv_ad because 'T' (code 84) is lower than '_' (code 95). Its position is
   * 383 (0x17f), so 0x7f090b52 + 0x17f = 0x7f090cd1.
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
   * The plain cells 0 to 5 take ten and two fields apart: each index has a text field and a
   * text_container field. Digits sort before 'v', so all twelve come ahead of the vip cells. This
   * field is at position 412 (0x19c), which gives 0x7f090cee.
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
   * Each vip index has a self_text field before its text field, because 's' comes before 't'.
   * Index 0 starts at position 424 (0x1a8), 0x7f090b52 + 0x1a8 = 0x7f090cfa.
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
   * Names with chapters_ sort after every name with chapter_ because '_' (95) is lower than 's'
   * (115). Position 436 (0x1b4) gives 0x7f090d06. Each index then has three fields: self_left,
   * self_right and tag_text.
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
   * Each half-buy cell index has price, then tag_text, then text. 'p' comes before 't', and "ta"
   * comes before "te". Cell 0 starts at position 480 (0x1e0), 0x7f090b52 + 0x1e0 = 0x7f090d32, and
   * cell 5 ends at 0x7f090d43.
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
   * Names compare character by character, not by number, so tv_minutes_120 sorts ahead of
   * tv_minutes_15: '2' comes before '5'. Then come _30, _60 and _no. This field is at position 512
   * (0x200), and its value is exactly 0x7f090b52 + 0x200 = 0x7f090d52.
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

  /**
   * A name that is a prefix of another sorts first, so tv_speech_tune_1 takes 0x7f090d83 and
   * tv_speech_tune_1_red_point takes 0x7f090d84, both before tv_speech_tune_2. Position 561
   * (0x231) gives the first of these.
   */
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
   * tvlink follows every tv_ name because 'l' (108) is greater than '_' (95). Yet it comes after
   * tvTop, since 'T' is lower than both. At position 580 (0x244) its value is 0x7f090d96.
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
   * useLogo comes before use_online_so because 'L' (76) is lower than '_' (95). Position 605
   * (0x25d) gives 0x7f090daf.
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

  /**
   * The two numbered dividers follow the bare vertical_divider because that name is a prefix of
   * both. The three take 0x7f090dc5, 0x7f090dc6 and 0x7f090dc7.
   */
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

  /**
   * The upgrade item fields repeat the download item field names one for one, apart from
   * delete_view, which only the download group has. The download group spans twelve values up to
   * 0x7f090dda, and the upgrade group spans eleven, from 0x7f090ddb to 0x7f090de5.
   */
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

  /**
   * The three view_tree_ fields run in consecutive order: lifecycle, saved_state and view_model
   * ('l' before 's' before 'v'). Position 707 (0x2c3) gives 0x7f090e15 for the first.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090e15;

  public static final int view_tree_saved_state_registry_owner = 0x7f090e16;

  public static final int view_tree_view_model_store_owner = 0x7f090e17;

  public static final int view_upgrade_brief_item_image_view = 0x7f090e18;

  public static final int viewpager = 0x7f090e19;

  public static final int vip_charge_bubble = 0x7f090e1a;

  public static final int vip_charge_close = 0x7f090e1b;

  public static final int vip_charge_container = 0x7f090e1c;

  public static final int vip_charge_content = 0x7f090e1d;

  /**
   * visible comes before visible_removing_fragment_view_tag because it is that name's prefix. So
   * the two hold 0x7f090e1e and 0x7f090e1f.
   */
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
   * withText comes before withinBounds because 'T' (84) is lower than 'i' (105). Position 740
   * (0x2e4) gives 0x7f090e36, with withinBounds next at 0x7f090e37.
   */
  public static final int withText = 0x7f090e36;

  public static final int withinBounds = 0x7f090e37;

  public static final int word_count = 0x7f090e38;

  /**
   * wrap, a prefix of wrap_content, takes 0x7f090e39, and wrap_content takes the next value,
   * 0x7f090e3a.
   */
  public static final int wrap = 0x7f090e39;

  public static final int wrap_content = 0x7f090e3a;

  public static final int write_comment_button = 0x7f090e3b;

  /**
   * This is the last and highest value. At position 746 (0x2ea), 0x7f090b52 + 0x2ea = 0x7f090e3c,
   * which with position 0 gives the table its 747 fields.
   */
  public static final int zero_corner_chip = 0x7f090e3c;

  /**
   * The private constructor replaces the default public one. Code outside this class cannot create
   * an instance, and because the class is final it cannot be subclassed either, so its fields are
   * only reached through the class name.
   */
  private R$id() {}
}

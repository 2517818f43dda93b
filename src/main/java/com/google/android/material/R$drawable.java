/*
 * Maps drawable resource names to int identifiers held as public static final fields, listed in
 * alphabetical order of name, with values that rise strictly down the list. Most fields are
 * compile-time constants set where they are declared. Eight are blank finals that get their values
 * only in the static initializer at the end of the class. The class holds no mutable state and has
 * no methods, so no call order matters. The one ordering rule is the JVM's: the static block has
 * run before any of those eight fields can be read.
 */
package com.google.android.material;

/**
 * Declared final, and its only constructor is private, so it can be neither subclassed nor
 * instantiated; its fields are used only as static members.
 */
public final class R$drawable {
    /**
     * Values within a run of related names go up by one: this entry is 2131230729,
     * abc_action_bar_item_background_material is 2131230730, and abc_btn_borderless_material is
     * 2131230731. Any renamed or inserted field must keep a value distinct from every other field
     * here, because two equal ids would be indistinguishable to code comparing them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

    public static final int abc_action_bar_item_background_material = 2131230730;

    public static final int abc_btn_borderless_material = 2131230731;

    public static final int abc_btn_check_material = 2131230732;

    public static final int abc_btn_check_material_anim = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

    public static final int abc_btn_colored_material = 2131230736;

    public static final int abc_btn_default_mtrl_shape = 2131230737;

    public static final int abc_btn_radio_material = 2131230738;

    public static final int abc_btn_radio_material_anim = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

    public static final int abc_cab_background_internal_bg = 2131230744;

    public static final int abc_cab_background_top_material = 2131230745;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

    public static final int abc_control_background_material = 2131230747;

    public static final int abc_dialog_material_background = 2131230748;

    public static final int abc_edit_text_material = 2131230749;

    public static final int abc_ic_ab_back_material = 2131230750;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

    public static final int abc_ic_clear_material = 2131230752;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

    public static final int abc_ic_go_search_api_material = 2131230754;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

    public static final int abc_ic_menu_overflow_material = 2131230757;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

    public static final int abc_ic_search_api_material = 2131230761;

    public static final int abc_ic_star_black_16dp = 2131230762;

    public static final int abc_ic_star_black_36dp = 2131230763;

    public static final int abc_ic_star_black_48dp = 2131230764;

    public static final int abc_ic_star_half_black_16dp = 2131230765;

    public static final int abc_ic_star_half_black_36dp = 2131230766;

    public static final int abc_ic_star_half_black_48dp = 2131230767;

    public static final int abc_ic_voice_search_api_material = 2131230768;

    public static final int abc_item_background_holo_dark = 2131230769;

    public static final int abc_item_background_holo_light = 2131230770;

    public static final int abc_list_divider_material = 2131230771;

    public static final int abc_list_divider_mtrl_alpha = 2131230772;

    public static final int abc_list_focused_holo = 2131230773;

    public static final int abc_list_longpressed_holo = 2131230774;

    public static final int abc_list_pressed_holo_dark = 2131230775;

    public static final int abc_list_pressed_holo_light = 2131230776;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;

    public static final int abc_list_selector_background_transition_holo_light = 2131230778;

    public static final int abc_list_selector_disabled_holo_dark = 2131230779;

    public static final int abc_list_selector_disabled_holo_light = 2131230780;

    public static final int abc_list_selector_holo_dark = 2131230781;

    public static final int abc_list_selector_holo_light = 2131230782;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;

    /**
     * The value jumps here from 2131230783 to 2131230883, a step of 100 rather than one, so
     * consecutive fields are not guaranteed consecutive ids.
     */
    public static final int abc_popup_background_mtrl_mult = 2131230883;

    public static final int abc_ratingbar_indicator_material = 2131230884;

    public static final int abc_ratingbar_material = 2131230885;

    public static final int abc_ratingbar_small_material = 2131230886;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230887;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230888;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230889;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230890;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230891;

    public static final int abc_seekbar_thumb_material = 2131230892;

    public static final int abc_seekbar_tick_mark_material = 2131230893;

    public static final int abc_seekbar_track_material = 2131230894;

    public static final int abc_spinner_mtrl_am_alpha = 2131230895;

    public static final int abc_spinner_textfield_background_material = 2131230896;

    public static final int abc_switch_thumb_material = 2131230897;

    public static final int abc_switch_track_mtrl_alpha = 2131230898;

    public static final int abc_tab_indicator_material = 2131230899;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230900;

    public static final int abc_text_cursor_material = 2131230901;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230902;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230903;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230904;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230905;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230906;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230907;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230908;

    public static final int abc_textfield_default_mtrl_alpha = 2131230909;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230910;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230911;

    public static final int abc_textfield_search_material = 2131230912;

    public static final int abc_vector_test = 2131230913;

    /**
     * Another jump, from 2131230913 to 2131230956; ascending order still holds across it.
     */
    public static final int avd_hide_password = 2131230956;

    public static final int avd_show_password = 2131230957;

    public static final int btn_checkbox_checked_mtrl = 2131231258;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231259;

    public static final int btn_checkbox_unchecked_mtrl = 2131231260;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231261;

    /**
     * From the previous field's 2131231261 the value skips to 2131231263, a step of two between
     * neighbours in this run.
     */
    public static final int btn_radio_off_mtrl = 2131231263;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231264;

    public static final int btn_radio_on_mtrl = 2131231265;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231266;

    /**
     * A blank final with no initializer here; Java requires it to be assigned exactly once, which
     * the static block does with 2131231340. Because of that it is not a constant expression.
     * Other classes therefore read it at run time instead of copying the value in at compile time,
     * and it cannot serve as a case label in a switch statement.
     */
    public static final int design_bottom_navigation_item_background;

    public static final int design_fab_background = 2131231341;

    public static final int design_ic_visibility = 2131231342;

    public static final int design_ic_visibility_off = 2131231343;

    /**
     * Blank final like the one above; the static block gives it 2131231344, which fits between
     * design_ic_visibility_off (2131231343) and design_snackbar_background (2131231345) and so
     * keeps the ascending order.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131231345;

    public static final int ic_clock_black_24dp = 2131231423;

    public static final int ic_keyboard_black_24dp = 2131231424;

    public static final int ic_mtrl_checked_circle = 2131231429;

    public static final int ic_mtrl_chip_checked_black = 2131231430;

    public static final int ic_mtrl_chip_checked_circle = 2131231431;

    public static final int ic_mtrl_chip_close_circle = 2131231432;

    public static final int material_cursor_drawable = 2131231705;

    /**
     * Assigned 2131231706 in the static block, sitting between material_cursor_drawable
     * (2131231705) and material_ic_clear_black_24dp (2131231707).
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131231707;

    /**
     * Assigned 2131231708 in the static block; like the other blank finals it is not usable where
     * Java demands a compile-time constant.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231709;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231710;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231711;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231712;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231713;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231714;

    public static final int mtrl_dialog_background = 2131231717;

    /**
     * This field and the next are both set in the static block, to 2131231718 and 2131231719,
     * leading into mtrl_ic_arrow_drop_up at 2131231720.
     */
    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up = 2131231720;

    /**
     * Set to 2131231721 in the static block, between mtrl_ic_arrow_drop_up (2131231720) and
     * mtrl_ic_error (2131231722).
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 2131231722;

    public static final int mtrl_popupmenu_background = 2131231723;

    public static final int mtrl_popupmenu_background_dark = 2131231724;

    public static final int mtrl_tabs_default_indicator = 2131231725;

    /**
     * Assigned 2131231772 in the static block; the next field, notification_action_background, is
     * 2131231780, so the sequence jumps again here.
     */
    public static final int navigation_empty_icon;

    /**
     * The notification entries from here through notify_panel_notification_icon_bg run one apart,
     * 2131231780 to 2131231791.
     */
    public static final int notification_action_background = 2131231780;

    public static final int notification_bg = 2131231781;

    public static final int notification_bg_low = 2131231782;

    public static final int notification_bg_low_normal = 2131231783;

    public static final int notification_bg_low_pressed = 2131231784;

    public static final int notification_bg_normal = 2131231785;

    public static final int notification_bg_normal_pressed = 2131231786;

    public static final int notification_icon_background = 2131231787;

    public static final int notification_template_icon_bg = 2131231788;

    public static final int notification_template_icon_low_bg = 2131231789;

    public static final int notification_tile_bg = 2131231790;

    public static final int notify_panel_notification_icon_bg = 2131231791;

    /**
     * A large jump follows from 2131231791 to 2131232638, and the last two fields continue the
     * ascending order at 2131232654 and 2131232655.
     */
    public static final int test_custom_background = 2131232638;

    public static final int tooltip_frame_dark = 2131232654;

    public static final int tooltip_frame_light = 2131232655;

    /**
     * Empty private constructor; it replaces the implicit public one so the class cannot be
     * instantiated from outside.
     */
    private R$drawable() {
    }

    static {
        // Runs once, during class initialization, before any static field of this class can be
        // observed. It assigns each of the eight blank finals exactly once. Leaving one out, or
        // assigning one twice, is a compile error, so this list must match the uninitialized
        // declarations above it. The assignments run in source order, but none depends on another.
        design_bottom_navigation_item_background = 2131231340;
        design_password_eye = 2131231344;
        material_ic_calendar_black_24dp = 2131231706;
        material_ic_edit_black_24dp = 2131231708;
        mtrl_dropdown_arrow = 2131231718;
        mtrl_ic_arrow_drop_down = 2131231719;
        mtrl_ic_cancel = 2131231721;
        // The last assignment; after this block finishes, every field in the class holds its final
        // value and none can change.
        navigation_empty_icon = 2131231772;
    }
}

/*
 * Holds a flat table of named int constants, each marked @DrawableRes, that other code passes
 * wherever a drawable resource identifier is expected. No method here reads or changes them. Each
 * field is a compile-time constant, so the compiler copies its number into every class that names
 * it, and the private constructor leaves the class as nothing more than a namespace. Values
 * strictly increase in declaration order, so no two names share an identifier.
 */
package com.chuckerteam.chucker;

import androidx.annotation.DrawableRes;

/**
 * Declared final and given only a private constructor, so it can be neither extended nor
 * instantiated. All access goes through the static fields.
 */
public final class R$drawable {

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080062;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f080063;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f080064;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f080065;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 0x7f080066;

    /**
     * The _000 and _015 entries sit on adjacent values, 0x7f080067 and 0x7f080068, one apart. The
     * radio pair below follows the same pattern with 0x7f08006d and 0x7f08006e.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080067;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080068;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f080069;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f08006a;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f08006b;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 0x7f08006c;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006d;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08006e;

    /**
     * The two switch entries continue the run without a break, at 0x7f08006f and 0x7f080070.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08006f;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080070;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f080071;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f080072;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080073;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f080074;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f080075;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7f080076;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f080077;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080078;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f080079;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08007a;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f08007b;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08007c;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007d;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f08007e;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08007f;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080080;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080081;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080082;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f080083;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f080084;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f080085;

    @DrawableRes
    public static final int abc_list_divider_material = 0x7f080086;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f080087;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f080088;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f080089;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f08008a;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f08008b;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008c;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08008d;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08008e;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f08008f;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f080090;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f080091;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080092;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f080093;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f080094;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f080095;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f080096;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080097;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080098;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080099;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08009a;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08009b;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f08009c;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f08009d;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f08009e;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08009f;

    /**
     * The next field jumps from 0x7f0800a0 to 0x7f0800a3, so no name here holds 0x7f0800a1 or
     * 0x7f0800a2. Code that steps through identifiers by adding one cannot expect every value in
     * the range to appear in this table.
     */
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f0800a0;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f0800a3;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800a4;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f0800a5;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a6;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f0800a7;

    /**
     * Another skip: the previous field ends at 0x7f0800a7 and this one starts at 0x7f0800ab,
     * leaving three values unnamed here.
     */
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800ab;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ac;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ad;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ae;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f0800af;

    /**
     * This field holds the highest value among the abc_ names, 0x7f0800b0. The next field jumps to
     * 0x7f0800e4.
     */
    @DrawableRes
    public static final int abc_vector_test = 0x7f0800b0;

    /**
     * A pair on consecutive values, 0x7f0800e4 and 0x7f0800e5, differing only in the hide or show
     * part of the name.
     */
    @DrawableRes
    public static final int avd_hide_password = 0x7f0800e4;

    @DrawableRes
    public static final int avd_show_password = 0x7f0800e5;

    /**
     * The eight btn_ entries run from 0x7f08015d to 0x7f080164 with no gap. 0x164 minus 0x15d is
     * 7, which gives eight values for eight names.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 0x7f08015d;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08015e;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08015f;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080160;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 0x7f080161;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080162;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 0x7f080163;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080164;

    /**
     * The chucker_ entries run consecutively from 0x7f0801c7 to 0x7f0801d1. 0x1d1 minus 0x1c7 is
     * 10, so the run covers eleven values, matching its eleven names.
     */
    @DrawableRes
    public static final int chucker_empty_payload = 0x7f0801c7;

    @DrawableRes
    public static final int chucker_ic_decoded_url_white = 0x7f0801c8;

    @DrawableRes
    public static final int chucker_ic_delete_white = 0x7f0801c9;

    @DrawableRes
    public static final int chucker_ic_encoded_url_white = 0x7f0801ca;

    @DrawableRes
    public static final int chucker_ic_error_notifications = 0x7f0801cb;

    @DrawableRes
    public static final int chucker_ic_http = 0x7f0801cc;

    @DrawableRes
    public static final int chucker_ic_https = 0x7f0801cd;

    @DrawableRes
    public static final int chucker_ic_save_white = 0x7f0801ce;

    @DrawableRes
    public static final int chucker_ic_search_white = 0x7f0801cf;

    @DrawableRes
    public static final int chucker_ic_share_white = 0x7f0801d0;

    @DrawableRes
    public static final int chucker_ic_transaction_notification = 0x7f0801d1;

    /**
     * Five design_ entries fill 0x7f08024f through 0x7f080253 without a gap.
     */
    @DrawableRes
    public static final int design_fab_background = 0x7f08024f;

    @DrawableRes
    public static final int design_ic_visibility = 0x7f080250;

    @DrawableRes
    public static final int design_ic_visibility_off = 0x7f080251;

    @DrawableRes
    public static final int design_password_eye = 0x7f080252;

    @DrawableRes
    public static final int design_snackbar_background = 0x7f080253;

    /**
     * The ic_ entries are spread apart. The clock and keyboard values differ by 0x9f, or 159. The
     * four ic_mtrl_ names then run consecutively from 0x7f080465 to 0x7f080468.
     */
    @DrawableRes
    public static final int ic_clock_black_24dp = 0x7f080391;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 0x7f080430;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 0x7f080465;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 0x7f080466;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 0x7f080467;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 0x7f080468;

    /**
     * The material_ entries run consecutively from 0x7f080615 to 0x7f08061e. 0x61e minus 0x615 is
     * 9, which gives ten values for the ten names through material_ic_menu_arrow_up_black_24dp.
     */
    @DrawableRes
    public static final int material_cursor_drawable = 0x7f080615;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 0x7f080616;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 0x7f080617;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 0x7f080618;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080619;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08061a;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08061b;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08061c;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08061d;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08061e;

    /**
     * Ten mtrl_ entries follow the same pattern: 0x7f08063a up to 0x7f080643, one per name, with
     * no value skipped.
     */
    @DrawableRes
    public static final int mtrl_dialog_background = 0x7f08063a;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 0x7f08063b;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 0x7f08063c;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 0x7f08063d;

    @DrawableRes
    public static final int mtrl_ic_cancel = 0x7f08063e;

    @DrawableRes
    public static final int mtrl_ic_error = 0x7f08063f;

    @DrawableRes
    public static final int mtrl_navigation_bar_item_background = 0x7f080640;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 0x7f080641;

    @DrawableRes
    public static final int mtrl_popupmenu_background_dark = 0x7f080642;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 0x7f080643;

    /**
     * Stands alone at 0x7f080659, with unnamed values on both sides before the notification run
     * starts at 0x7f080661.
     */
    @DrawableRes
    public static final int navigation_empty_icon = 0x7f080659;

    /**
     * The notification_ entries run from 0x7f080661 to 0x7f08066b: eleven consecutive values.
     * notify_panel_notification_icon_bg continues the run at 0x7f08066c, even though its prefix
     * differs.
     */
    @DrawableRes
    public static final int notification_action_background = 0x7f080661;

    @DrawableRes
    public static final int notification_bg = 0x7f080662;

    @DrawableRes
    public static final int notification_bg_low = 0x7f080663;

    @DrawableRes
    public static final int notification_bg_low_normal = 0x7f080664;

    @DrawableRes
    public static final int notification_bg_low_pressed = 0x7f080665;

    @DrawableRes
    public static final int notification_bg_normal = 0x7f080666;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 0x7f080667;

    @DrawableRes
    public static final int notification_icon_background = 0x7f080668;

    @DrawableRes
    public static final int notification_template_icon_bg = 0x7f080669;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 0x7f08066a;

    @DrawableRes
    public static final int notification_tile_bg = 0x7f08066b;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 0x7f08066c;

    /**
     * Declared and annotated like every other entry. A caller reaches this value only by naming
     * the field, because the class offers no lookup from a string or index to an identifier.
     */
    @DrawableRes
    public static final int test_custom_background = 0x7f0807ff;

    /**
     * The two tooltip entries take consecutive values, 0x7f080820 and 0x7f080821. The second is
     * the largest number in the table, which keeps the strictly increasing order intact to the
     * end.
     */
    @DrawableRes
    public static final int tooltip_frame_dark = 0x7f080820;

    @DrawableRes
    public static final int tooltip_frame_light = 0x7f080821;

    /**
     * Empty and private, so no caller outside the class can create an instance. Together with the
     * final modifier, this means the static constants are the class's only use.
     */
    private R$drawable() {
    }
}

package com.zalvara.android;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import com.odiashaadi.android.R;

/**
 * Data binding mapper that turns a layout resource ID into a small local code. A code of 0 is
 * never assigned, so it can stand for "layout not known here".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource IDs to local layout codes.
    private static final SparseIntArray layoutCodes = new SparseIntArray(747);

    /**
     * Fills layoutCodes with one entry per layout, coded 1 to 500 in the order written.
     * SparseIntArray keeps its keys sorted and finds them by binary search. Each put is placed by
     * key order, not by call order, so the order of these lines does not change lookups; only the
     * code paired with each ID matters. SparseIntArray is not synchronized, so this must finish
     * before any other thread reads layoutCodes. Running it a second time puts the same key/value
     * pairs again and leaves the map as it was.
     */
    private static void populateLayoutIds() {
        // Local alias for the shared static map; every put below still writes into layoutCodes
        // itself.
        SparseIntArray sparseIntArray = layoutCodes;
        // Codes start at 1 because SparseIntArray.get(key) returns 0 for a missing key. A lookup
        // of an unlisted layout therefore yields 0, which no entry here uses. Each code must
        // appear only once: two layouts sharing a code could not be told apart by anything that
        // reads the code. Putting the same resource ID twice does not add an entry; the later put
        // silently replaces the earlier code.
        sparseIntArray.put(R.layout.account_delete_found_a_match_screen, 1);
        // Codes follow the alphabetical order of the layout names and are contiguous. For example,
        // account_delete_home_screen is 2 and account_delete_home_screen_updated is 3 because the
        // names sort that way. Inserting a new layout in the middle of this list would shift every
        // later code by one. Anything that holds or compares a code would then see a different
        // layout behind the same number.
        sparseIntArray.put(R.layout.account_delete_home_screen, 2);
        sparseIntArray.put(R.layout.account_delete_home_screen_updated, 3);
        sparseIntArray.put(R.layout.account_delete_taking_break, 4);
        // The activity_ layouts start at 5, right after the four account_delete_ layouts, and run
        // through 40.
        sparseIntArray.put(R.layout.activity_account_delete, 5);
        sparseIntArray.put(R.layout.activity_add_id_details, 6);
        sparseIntArray.put(R.layout.activity_album, 7);
        sparseIntArray.put(R.layout.activity_album_redesign, 8);
        sparseIntArray.put(R.layout.activity_auto_subscription, 9);
        sparseIntArray.put(R.layout.activity_card_details, 10);
        sparseIntArray.put(R.layout.activity_edit_email, 11);
        sparseIntArray.put(R.layout.activity_emi_plans, 12);
        sparseIntArray.put(R.layout.activity_enter_otp, 13);
        sparseIntArray.put(R.layout.activity_expiring_list_inbox, 14);
        sparseIntArray.put(R.layout.activity_full_screen_call, 15);
        sparseIntArray.put(R.layout.activity_invites_upgrade, 16);
        sparseIntArray.put(R.layout.activity_match_pool, 17);
        sparseIntArray.put(R.layout.activity_match_pool_redesign, 18);
        sparseIntArray.put(R.layout.activity_matches_2, 19);
        sparseIntArray.put(R.layout.activity_matches_list_container_fragment, 20);
        sparseIntArray.put(R.layout.activity_more_matches_toggle, 21);
        sparseIntArray.put(R.layout.activity_new_login, 22);
        sparseIntArray.put(R.layout.activity_new_number_verification_activity, 23);
        sparseIntArray.put(R.layout.activity_new_splash, 24);
        sparseIntArray.put(R.layout.activity_new_webview2, 25);
        // A _v2 layout is a separate resource with its own code. apprating_conclusion_screen is 41
        // and apprating_conclusion_screen_v2 is 42; the two are not merged.
        sparseIntArray.put(R.layout.activity_number_verification_stoppage_layout, 26);
        sparseIntArray.put(R.layout.activity_photo_bottomsheet2, 27);
        sparseIntArray.put(R.layout.activity_pre_otp_email_or_phone, 28);
        sparseIntArray.put(R.layout.activity_premium_bottom_nav_details_container, 29);
        sparseIntArray.put(R.layout.activity_registration_page1, 30);
        sparseIntArray.put(R.layout.activity_reset_password, 31);
        sparseIntArray.put(R.layout.activity_rog_selfie_verification, 32);
        sparseIntArray.put(R.layout.activity_search, 33);
        sparseIntArray.put(R.layout.activity_zalvara_live_event_page, 34);
        sparseIntArray.put(R.layout.activity_zalvara_live_multi_event_listing, 35);
        sparseIntArray.put(R.layout.activity_zalvara_live_onboarding, 36);
        sparseIntArray.put(R.layout.activity_zalvara_meet_settings, 37);
        sparseIntArray.put(R.layout.activity_zalvara_voip_settings, 38);
        sparseIntArray.put(R.layout.activity_show_hq_profile, 39);
        sparseIntArray.put(R.layout.activity_voice_call, 40);
        sparseIntArray.put(R.layout.apprating_conclusion_screen, 41);
        sparseIntArray.put(R.layout.apprating_conclusion_screen_v2, 42);
        sparseIntArray.put(R.layout.apprating_satisfied_screen, 43);
        sparseIntArray.put(R.layout.apprating_unsatisfied_screen, 44);
        sparseIntArray.put(R.layout.apprating_unsatisfied_screen_v2, 45);
        sparseIntArray.put(R.layout.apprating_welcom_screen, 46);
        sparseIntArray.put(R.layout.apprating_welcom_screen_v2, 47);
        // bottom_sheet_profile_option takes 48 and ends the apprating_ run that began at 41. The
        // gap-free sequence continues across name prefixes.
        sparseIntArray.put(R.layout.bottom_sheet_profile_option, 48);
        sparseIntArray.put(R.layout.bulk_interest_activity, 49);
        sparseIntArray.put(R.layout.bulk_interest_fragment, 50);
        sparseIntArray.put(R.layout.card_banner_persnonalized_2, 51);
        sparseIntArray.put(R.layout.card_banner_persnonalized_main, 52);
        sparseIntArray.put(R.layout.carousel_arrows_redesign_dr, 53);
        sparseIntArray.put(R.layout.chat_message_section, 54);
        sparseIntArray.put(R.layout.chat_message_section_v2, 55);
        sparseIntArray.put(R.layout.contact_details, 56);
        sparseIntArray.put(R.layout.contact_not_available, 57);
        sparseIntArray.put(R.layout.dialog_bottom_sheet_upi_apps, 58);
        sparseIntArray.put(R.layout.dialog_contact_details_confirmation, 59);
        sparseIntArray.put(R.layout.dialog_contact_details_container, 60);
        sparseIntArray.put(R.layout.dialog_contact_details_content, 61);
        sparseIntArray.put(R.layout.dialog_contact_details_loading, 62);
        sparseIntArray.put(R.layout.dialog_just_joined_premium_pitch, 63);
        sparseIntArray.put(R.layout.dialog_progress, 64);
        sparseIntArray.put(R.layout.dialog_reg_no_photos, 65);
        sparseIntArray.put(R.layout.dialog_retry_photo_upload, 66);
        sparseIntArray.put(R.layout.dialog_settings_email_edit, 67);
        sparseIntArray.put(R.layout.dialog_settings_email_edit_email, 68);
        sparseIntArray.put(R.layout.dialog_settings_email_enter_password, 69);
        sparseIntArray.put(R.layout.dialog_settings_email_forgot_password_message, 70);
        sparseIntArray.put(R.layout.dialog_settings_email_update_completed, 71);
        sparseIntArray.put(R.layout.draft_settings_activity, 72);
        sparseIntArray.put(R.layout.edit_number_verification_layout, 73);
        sparseIntArray.put(R.layout.empty_case, 74);
        // The fragment_ layouts begin at 75 and end at 149 with fragment_switcher_listing_stack.
        sparseIntArray.put(R.layout.fragment_aadhaar_verification, 75);
        sparseIntArray.put(R.layout.fragment_active_chat, 76);
        sparseIntArray.put(R.layout.fragment_add_id_details, 77);
        sparseIntArray.put(R.layout.fragment_advanced_search, 78);
        sparseIntArray.put(R.layout.fragment_album_gamification, 79);
        sparseIntArray.put(R.layout.fragment_become_verified_member_layer, 80);
        sparseIntArray.put(R.layout.fragment_chat_container, 81);
        sparseIntArray.put(R.layout.fragment_chat_upgrade_stoppage, 82);
        sparseIntArray.put(R.layout.fragment_chat_window, 83);
        sparseIntArray.put(R.layout.fragment_chat_window_v2, 84);
        sparseIntArray.put(R.layout.fragment_contact_filters_v2, 85);
        sparseIntArray.put(R.layout.fragment_customer_satisfation_free, 86);
        sparseIntArray.put(R.layout.fragment_dr, 87);
        sparseIntArray.put(R.layout.fragment_dr_digital_id_verification, 88);
        sparseIntArray.put(R.layout.fragment_dr_email_verification, 89);
        sparseIntArray.put(R.layout.fragment_dr_v2, 90);
        sparseIntArray.put(R.layout.fragment_edit_email, 91);
        sparseIntArray.put(R.layout.fragment_email_verification_layer, 92);
        sparseIntArray.put(R.layout.fragment_expiring_inbox_list_v2, 93);
        sparseIntArray.put(R.layout.fragment_expiring_list_inbox, 94);
        sparseIntArray.put(R.layout.fragment_hide_status, 95);
        sparseIntArray.put(R.layout.fragment_id_verification_success, 96);
        sparseIntArray.put(R.layout.fragment_inbox_settings, 97);
        sparseIntArray.put(R.layout.fragment_location_permission_denied_bottom_sheet, 98);
        sparseIntArray.put(R.layout.fragment_match_pool_income_selection, 99);
        sparseIntArray.put(R.layout.fragment_match_pool_range_selection, 100);
        sparseIntArray.put(R.layout.fragment_match_pool_selection2, 101);
        sparseIntArray.put(R.layout.fragment_match_pool_selections, 102);
        sparseIntArray.put(R.layout.fragment_match_pool_selections_redesign, 103);
        sparseIntArray.put(R.layout.fragment_match_pools, 104);
        sparseIntArray.put(R.layout.fragment_matches, 105);
        sparseIntArray.put(R.layout.fragment_matches_stack_component, 106);
        sparseIntArray.put(R.layout.fragment_matches_switcher, 107);
        sparseIntArray.put(R.layout.fragment_meet_availability_dialog, 108);
        sparseIntArray.put(R.layout.fragment_meet_feedback, 109);
        sparseIntArray.put(R.layout.fragment_meet_preferences_dialog, 110);
        sparseIntArray.put(R.layout.fragment_meet_settings_confirmation_bottomsheet, 111);
        sparseIntArray.put(R.layout.fragment_more_matches, 112);
        sparseIntArray.put(R.layout.fragment_my_zalvara, 113);
        sparseIntArray.put(R.layout.fragment_near_me_permission_layer, 114);
        sparseIntArray.put(R.layout.fragment_notification_center, 115);
        sparseIntArray.put(R.layout.fragment_order_summary_bottom_sheet_dialog, 116);
        sparseIntArray.put(R.layout.fragment_phone_varified, 117);
        sparseIntArray.put(R.layout.fragment_phone_verify_gamification, 118);
        sparseIntArray.put(R.layout.fragment_premium_bottom_nav_about_lapsed, 119);
        sparseIntArray.put(R.layout.fragment_premium_bottom_nav_container, 120);
        sparseIntArray.put(R.layout.fragment_premium_bottom_nav_lapsed, 121);
        sparseIntArray.put(R.layout.fragment_premium_bottom_nav_premium, 122);
        sparseIntArray.put(R.layout.fragment_premium_bottom_nav_vip, 123);
        sparseIntArray.put(R.layout.fragment_premium_stop_page, 124);
        sparseIntArray.put(R.layout.fragment_profile_detail_pager_dr_v2, 125);
        sparseIntArray.put(R.layout.fragment_profile_detail_pager_v2, 126);
        sparseIntArray.put(R.layout.fragment_profile_detail_v2, 127);
        sparseIntArray.put(R.layout.fragment_profile_list_container, 128);
        sparseIntArray.put(R.layout.fragment_ptp_screen, 129);
        sparseIntArray.put(R.layout.fragment_recent_chat, 130);
        sparseIntArray.put(R.layout.fragment_registration_page1_1, 131);
        sparseIntArray.put(R.layout.fragment_registration_page1_2, 132);
        sparseIntArray.put(R.layout.fragment_rog_id_proof, 133);
        sparseIntArray.put(R.layout.fragment_search_by_criteria, 134);
        sparseIntArray.put(R.layout.fragment_search_by_id, 135);
        sparseIntArray.put(R.layout.fragment_select_id_to_verify_layer, 136);
        sparseIntArray.put(R.layout.fragment_zalvara_live_call_log, 137);
        sparseIntArray.put(R.layout.fragment_zalvara_live_cancel_participation_confirmation_bottom_sheet, 138);
        sparseIntArray.put(R.layout.fragment_zalvara_live_event_details, 139);
        sparseIntArray.put(R.layout.fragment_zalvara_live_event_listing, 140);
        sparseIntArray.put(R.layout.fragment_zalvara_live_opt_in_success_bottom_sheet, 141);
        sparseIntArray.put(R.layout.fragment_zalvara_live_past_reasons_submission_bottom_sheet, 142);
        sparseIntArray.put(R.layout.fragment_zalvara_live_premium_pitch, 143);
        sparseIntArray.put(R.layout.fragment_zalvara_live_tips, 144);
        sparseIntArray.put(R.layout.fragment_zalvara_meet_settings_bottomsheet, 145);
        sparseIntArray.put(R.layout.fragment_stack_inbox_container, 146);
        sparseIntArray.put(R.layout.fragment_swipe_matches_container, 147);
        sparseIntArray.put(R.layout.fragment_swipe_matches_onboarding, 148);
        sparseIntArray.put(R.layout.fragment_switcher_listing_stack, 149);
        // inbox_settings_activity is 150. It sorts after all fragment_ names even though it is
        // also an activity, because ordering is by name alone.
        sparseIntArray.put(R.layout.inbox_settings_activity, 150);
        // The include_ layouts take 151 to 158. Included layouts get codes of their own just like
        // top-level screens.
        sparseIntArray.put(R.layout.include_matches_most_preferred_toggle, 151);
        sparseIntArray.put(R.layout.include_simple_footer, 152);
        sparseIntArray.put(R.layout.include_simple_footer_v2, 153);
        sparseIntArray.put(R.layout.include_simple_list_section_data_astro_v2, 154);
        sparseIntArray.put(R.layout.include_simple_list_section_data_match_pool, 155);
        sparseIntArray.put(R.layout.include_simple_list_section_data_v2, 156);
        sparseIntArray.put(R.layout.include_suggestion_chips_match_pool, 157);
        sparseIntArray.put(R.layout.include_toolbar, 158);
        // The item_ layouts take 159 to 170.
        sparseIntArray.put(R.layout.item_meet_log, 159);
        sparseIntArray.put(R.layout.item_meet_log_collapsed, 160);
        sparseIntArray.put(R.layout.item_online_meet_profiles, 161);
        sparseIntArray.put(R.layout.item_online_meet_profiles_v2, 162);
        sparseIntArray.put(R.layout.item_refine, 163);
        sparseIntArray.put(R.layout.item_search_drawer, 164);
        sparseIntArray.put(R.layout.item_search_drawer_header, 165);
        sparseIntArray.put(R.layout.item_select_plan_row, 166);
        sparseIntArray.put(R.layout.item_zalvara_meet_permission, 167);
        sparseIntArray.put(R.layout.item_stackcard_pending_profile_v3, 168);
        sparseIntArray.put(R.layout.item_stackcard_pending_profile_v4, 169);
        sparseIntArray.put(R.layout.item_stackcard_shimmer, 170);
        // The layout_ layouts start at 171 and fill every remaining code up to 500 here.
        sparseIntArray.put(R.layout.layout_accepted_request_banner, 171);
        sparseIntArray.put(R.layout.layout_album_member_contacted, 172);
        sparseIntArray.put(R.layout.layout_album_not_contacted, 173);
        sparseIntArray.put(R.layout.layout_album_not_contacted_free_access, 174);
        sparseIntArray.put(R.layout.layout_album_not_contacted_premium, 175);
        sparseIntArray.put(R.layout.layout_album_not_contacted_recently_joined, 176);
        sparseIntArray.put(R.layout.layout_album_not_contacted_vip, 177);
        sparseIntArray.put(R.layout.layout_bottomsheet_avatar_case, 178);
        sparseIntArray.put(R.layout.layout_bottomsheet_avatar_view, 179);
        sparseIntArray.put(R.layout.layout_bottomsheet_empty_case, 180);
        sparseIntArray.put(R.layout.layout_bottomsheet_empty_case_onboarding, 181);
        sparseIntArray.put(R.layout.layout_bottomsheet_opened_case, 182);
        sparseIntArray.put(R.layout.layout_bul_connect_bottomsheet, 183);
        sparseIntArray.put(R.layout.layout_bul_connect_premium_bottomsheet, 184);
        sparseIntArray.put(R.layout.layout_bulk_interest_free_pitch, 185);
        sparseIntArray.put(R.layout.layout_bulk_interest_item, 186);
        sparseIntArray.put(R.layout.layout_bulk_interest_item_heading, 187);
        sparseIntArray.put(R.layout.layout_bulk_interest_item_loader, 188);
        sparseIntArray.put(R.layout.layout_bulk_interest_shimmer, 189);
        sparseIntArray.put(R.layout.layout_bulk_interest_shimmer_item, 190);
        sparseIntArray.put(R.layout.layout_bulk_not_contacted, 191);
        sparseIntArray.put(R.layout.layout_bulk_onboarding_confirmation_bottomsheet, 192);
        sparseIntArray.put(R.layout.layout_bulk_whatsapp_cta, 193);
        sparseIntArray.put(R.layout.layout_call_log_share_feedback, 194);
        sparseIntArray.put(R.layout.layout_cannot_meet_bottom_sheet, 195);
        sparseIntArray.put(R.layout.layout_chat_free_member_meet_ended, 196);
        sparseIntArray.put(R.layout.layout_chat_free_member_meet_ended_v2, 197);
        sparseIntArray.put(R.layout.layout_chat_free_member_missed_meet, 198);
        sparseIntArray.put(R.layout.layout_chat_free_member_missed_meet_v2, 199);
        sparseIntArray.put(R.layout.layout_chat_premium_meet_ended, 200);
        // Numeric suffixes sort as text, not as numbers. layout_chat_premium_meet_ended_2 (201)
        // comes before layout_chat_premium_meet_ended_2_v2 (202), which comes before
        // layout_chat_premium_meet_ended_v2 (203).
        sparseIntArray.put(R.layout.layout_chat_premium_meet_ended_2, 201);
        sparseIntArray.put(R.layout.layout_chat_premium_meet_ended_2_v2, 202);
        sparseIntArray.put(R.layout.layout_chat_premium_meet_ended_v2, 203);
        sparseIntArray.put(R.layout.layout_chat_premium_member_missed_meet, 204);
        sparseIntArray.put(R.layout.layout_chat_premium_member_missed_meet_v2, 205);
        sparseIntArray.put(R.layout.layout_chat_premium_no_answer_or_cancelled_missed_meet, 206);
        sparseIntArray.put(R.layout.layout_chat_premium_no_answer_or_cancelled_missed_meet_v2, 207);
        sparseIntArray.put(R.layout.layout_confirm_upi_mandate_vpa, 208);
        sparseIntArray.put(R.layout.layout_connect_card_multiple, 209);
        sparseIntArray.put(R.layout.layout_connect_card_single, 210);
        sparseIntArray.put(R.layout.layout_connected_list_card, 211);
        sparseIntArray.put(R.layout.layout_connected_list_member_cancelled, 212);
        sparseIntArray.put(R.layout.layout_connected_upgrade_pitch_avatar_three, 213);
        sparseIntArray.put(R.layout.layout_connected_upgrade_pitch_avatar_three_plus, 214);
        sparseIntArray.put(R.layout.layout_connected_upgrade_pitch_avatar_two, 215);
        sparseIntArray.put(R.layout.layout_contact_call, 216);
        sparseIntArray.put(R.layout.layout_contact_filter_section_list, 217);
        sparseIntArray.put(R.layout.layout_contact_filter_section_list_redesign, 218);
        sparseIntArray.put(R.layout.layout_contact_full_state, 219);
        sparseIntArray.put(R.layout.layout_contact_hidden_or_visible_on_accept_state, 220);
        sparseIntArray.put(R.layout.layout_contact_not_available_state, 221);
        sparseIntArray.put(R.layout.layout_contact_whatsapp, 222);
        sparseIntArray.put(R.layout.layout_contact_whatsapp_is_not_installed_state, 223);
        sparseIntArray.put(R.layout.layout_contextual_photo, 224);
        sparseIntArray.put(R.layout.layout_delegate_onboarding_card, 225);
        // The _1 to _4 onboarding cards (226 to 229) come right after the unsuffixed
        // layout_delegate_onboarding_card (225), matching plain string order.
        sparseIntArray.put(R.layout.layout_delegate_onboarding_card_1, 226);
        sparseIntArray.put(R.layout.layout_delegate_onboarding_card_2, 227);
        sparseIntArray.put(R.layout.layout_delegate_onboarding_card_3, 228);
        sparseIntArray.put(R.layout.layout_delegate_onboarding_card_4, 229);
        sparseIntArray.put(R.layout.layout_discover_overlapping_imageview, 230);
        sparseIntArray.put(R.layout.layout_dr_empty_moving_now, 231);
        sparseIntArray.put(R.layout.layout_draft_auto_send, 232);
        sparseIntArray.put(R.layout.layout_draft_choose_canned_draft, 233);
        sparseIntArray.put(R.layout.layout_draft_confirmation, 234);
        sparseIntArray.put(R.layout.layout_draft_default_free, 235);
        sparseIntArray.put(R.layout.layout_draft_edit_box, 236);
        sparseIntArray.put(R.layout.layout_draft_item, 237);
        sparseIntArray.put(R.layout.layout_draft_list, 238);
        sparseIntArray.put(R.layout.layout_edit_draft, 239);
        sparseIntArray.put(R.layout.layout_edit_draft_for_auto_send, 240);
        sparseIntArray.put(R.layout.layout_emi_payments, 241);
        sparseIntArray.put(R.layout.layout_end_of_list_inbox, 242);
        sparseIntArray.put(R.layout.layout_end_of_refine_list_inbox, 243);
        sparseIntArray.put(R.layout.layout_expired_profile_contacted, 244);
        sparseIntArray.put(R.layout.layout_expiring_interest_accept_all_premium_bottomsheet, 245);
        sparseIntArray.put(R.layout.layout_expiry_bottomsheet, 246);
        sparseIntArray.put(R.layout.layout_first_premium_pitch_for_stack, 247);
        // layout_free_2_free_bottomsheet (248) sorts among the "free" names because the digit is
        // part of the text.
        sparseIntArray.put(R.layout.layout_free_2_free_bottomsheet, 248);
        sparseIntArray.put(R.layout.layout_free_access_badge, 249);
        sparseIntArray.put(R.layout.layout_free_member_contacted_premium_profile, 250);
        sparseIntArray.put(R.layout.layout_free_member_contacted_premium_profile_reminder_active_2, 251);
        sparseIntArray.put(R.layout.layout_free_member_contacted_premium_profile_reminder_active_profile_view_2, 252);
        sparseIntArray.put(R.layout.layout_free_member_contacted_premium_profile_reminder_active_profile_view_dr_2, 253);
        sparseIntArray.put(R.layout.layout_free_member_contacted_premium_profile_view_2, 254);
        sparseIntArray.put(R.layout.layout_free_member_contacted_premium_profile_view_dr_2, 255);
        sparseIntArray.put(R.layout.layout_inbox_card_accepted_free, 256);
        sparseIntArray.put(R.layout.layout_inbox_card_accepted_premium, 257);
        sparseIntArray.put(R.layout.layout_inbox_card_info_status, 258);
        sparseIntArray.put(R.layout.layout_inbox_card_info_status_v2, 259);
        sparseIntArray.put(R.layout.layout_inbox_card_member_accepted_free_vip_profile, 260);
        sparseIntArray.put(R.layout.layout_inbox_card_member_accepted_premium_vip_profile, 261);
        sparseIntArray.put(R.layout.layout_inbox_card_member_cancelled, 262);
        sparseIntArray.put(R.layout.layout_inbox_card_member_cancelled_v2, 263);
        sparseIntArray.put(R.layout.layout_inbox_card_member_contacted_filtered_out, 264);
        sparseIntArray.put(R.layout.layout_inbox_card_member_contacted_remind_disable, 265);
        sparseIntArray.put(R.layout.layout_inbox_card_member_contacted_remind_enable, 266);
        sparseIntArray.put(R.layout.layout_inbox_card_member_declined, 267);
        sparseIntArray.put(R.layout.layout_inbox_card_member_declined_v2, 268);
        sparseIntArray.put(R.layout.layout_inbox_card_member_expired, 269);
        sparseIntArray.put(R.layout.layout_inbox_card_member_hidden, 270);
        sparseIntArray.put(R.layout.layout_inbox_card_profile_contacted, 271);
        sparseIntArray.put(R.layout.layout_inbox_card_profile_contacted_v2, 272);
        sparseIntArray.put(R.layout.layout_inbox_card_profile_contacted_vip_v2, 273);
        sparseIntArray.put(R.layout.layout_inbox_card_whatsapp_cta, 274);
        sparseIntArray.put(R.layout.layout_inbox_card_whatsapp_cta_free_inbox, 275);
        sparseIntArray.put(R.layout.layout_inbox_card_whatsapp_cta_premium_inbox, 276);
        sparseIntArray.put(R.layout.layout_inbox_card_whatsapp_cta_vip, 277);
        sparseIntArray.put(R.layout.layout_inbox_card_whatsapp_cta_vip_free_inbox, 278);
        sparseIntArray.put(R.layout.layout_inbox_deleted_refine_bottomsheet, 279);
        sparseIntArray.put(R.layout.layout_inbox_filter_bar, 280);
        sparseIntArray.put(R.layout.layout_inbox_list_card, 281);
        sparseIntArray.put(R.layout.layout_inbox_list_card_v2, 282);
        sparseIntArray.put(R.layout.layout_inbox_listing, 283);
        sparseIntArray.put(R.layout.layout_inbox_premium_pitch_card_stack_delegate, 284);
        sparseIntArray.put(R.layout.layout_inbox_refine_bottomsheet, 285);
        sparseIntArray.put(R.layout.layout_inbox_refine_sorting, 286);
        sparseIntArray.put(R.layout.layout_inbox_sent_refine_bottomsheet, 287);
        sparseIntArray.put(R.layout.layout_inbox_shimmer, 288);
        sparseIntArray.put(R.layout.layout_inbox_shimmer_item, 289);
        sparseIntArray.put(R.layout.layout_item_filter_section, 290);
        sparseIntArray.put(R.layout.layout_item_header, 291);
        sparseIntArray.put(R.layout.layout_item_header_v2, 292);
        sparseIntArray.put(R.layout.layout_item_order_summary_benefits, 293);
        sparseIntArray.put(R.layout.layout_item_past_events_video, 294);
        sparseIntArray.put(R.layout.layout_item_premium_access_banner, 295);
        sparseIntArray.put(R.layout.layout_item_premium_access_banner_image, 296);
        sparseIntArray.put(R.layout.layout_item_premium_access_contacts, 297);
        sparseIntArray.put(R.layout.layout_item_premium_access_future_membership_status, 298);
        sparseIntArray.put(R.layout.layout_item_premium_access_membership_status, 299);
        sparseIntArray.put(R.layout.layout_item_premium_access_premium_assist, 300);
        sparseIntArray.put(R.layout.layout_item_zalvara_expired_event_intermediary_state_view, 301);
        sparseIntArray.put(R.layout.layout_item_zalvara_generic_info_view, 302);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_attending_event_tips_banner, 303);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_attending_view, 304);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_didnt_attend_view, 305);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_event_card, 306);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_event_card_loading, 307);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_event_listing_details, 308);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_event_listing_empty_state, 309);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_event_live_view, 310);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_faqs, 311);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_past_event_glimpse, 312);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_post_event_view, 313);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_upcoming_view, 314);
        sparseIntArray.put(R.layout.layout_item_zalvara_live_upgrade_now_banner, 315);
        sparseIntArray.put(R.layout.layout_location_based_to_my_matches, 316);
        sparseIntArray.put(R.layout.layout_matches_preferences_refine_near_me_options, 317);
        sparseIntArray.put(R.layout.layout_matches_preferences_refine_options, 318);
        sparseIntArray.put(R.layout.layout_matches_preferences_refine_options_v2, 319);
        sparseIntArray.put(R.layout.layout_matches_stack_filter_bar, 320);
        sparseIntArray.put(R.layout.layout_matches_stack_member_hidden_cta, 321);
        sparseIntArray.put(R.layout.layout_matches_stack_not_contacted_cta, 322);
        sparseIntArray.put(R.layout.layout_matches_stack_recently_joined_cta, 323);
        sparseIntArray.put(R.layout.layout_matches_stack_vip_cta, 324);
        sparseIntArray.put(R.layout.layout_matchpool_nri_preference, 325);
        sparseIntArray.put(R.layout.layout_matchpool_save_changes_bottom_sheet, 326);
        sparseIntArray.put(R.layout.layout_matchpool_warning_bottom_sheet, 327);
        sparseIntArray.put(R.layout.layout_meet_fragment, 328);
        sparseIntArray.put(R.layout.layout_meet_log_more, 329);
        sparseIntArray.put(R.layout.layout_meet_log_more_item, 330);
        sparseIntArray.put(R.layout.layout_meet_settings_bottomsheet_1, 331);
        sparseIntArray.put(R.layout.layout_meet_settings_bottomsheet_2, 332);
        sparseIntArray.put(R.layout.layout_meet_settings_free_all_set, 333);
        sparseIntArray.put(R.layout.layout_meet_settings_free_success_content, 334);
        sparseIntArray.put(R.layout.layout_meet_settings_new_users, 335);
        sparseIntArray.put(R.layout.layout_meet_settings_premium_all_set, 336);
        sparseIntArray.put(R.layout.layout_meet_settings_stoppage_content, 337);
        sparseIntArray.put(R.layout.layout_meet_settings_success, 338);
        sparseIntArray.put(R.layout.layout_meet_settings_success_new_users, 339);
        sparseIntArray.put(R.layout.layout_meet_setttings_stoppage, 340);
        sparseIntArray.put(R.layout.layout_meet_stoppage_new_users, 341);
        sparseIntArray.put(R.layout.layout_meet_stoppage_setup, 342);
        // Long names built from the same stem differ only in their suffix. Each one still needs a
        // distinct code: layout_member_accepted_vip_whatsapp_cta_premium_dr is 357 and the
        // _profile_view variant is 358.
        sparseIntArray.put(R.layout.layout_member_accepted, 343);
        sparseIntArray.put(R.layout.layout_member_accepted_2, 344);
        sparseIntArray.put(R.layout.layout_member_accepted_free_access, 345);
        sparseIntArray.put(R.layout.layout_member_accepted_free_access_2, 346);
        sparseIntArray.put(R.layout.layout_member_accepted_free_access_profile_view_2, 347);
        sparseIntArray.put(R.layout.layout_member_accepted_profile_view_2, 348);
        sparseIntArray.put(R.layout.layout_member_accepted_vip, 349);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_2, 350);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_cta_free, 351);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_cta_free_dr, 352);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_cta_free_profile_view, 353);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_cta_premium, 354);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_premium, 355);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_premium_2, 356);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_whatsapp_cta_premium_dr, 357);
        sparseIntArray.put(R.layout.layout_member_accepted_vip_whatsapp_cta_premium_profile_view, 358);
        sparseIntArray.put(R.layout.layout_member_blocked, 359);
        sparseIntArray.put(R.layout.layout_member_cancelled, 360);
        sparseIntArray.put(R.layout.layout_member_cancelled_2, 361);
        sparseIntArray.put(R.layout.layout_member_cancelled_profile_view_2, 362);
        sparseIntArray.put(R.layout.layout_member_contacted, 363);
        sparseIntArray.put(R.layout.layout_member_contacted_2, 364);
        sparseIntArray.put(R.layout.layout_member_contacted_free_access, 365);
        sparseIntArray.put(R.layout.layout_member_contacted_free_access_album_view_2, 366);
        sparseIntArray.put(R.layout.layout_member_contacted_free_album_view_2, 367);
        sparseIntArray.put(R.layout.layout_member_contacted_no_cta, 368);
        sparseIntArray.put(R.layout.layout_member_contacted_premium_album_view_2, 369);
        sparseIntArray.put(R.layout.layout_member_contacted_profile_view_2, 370);
        sparseIntArray.put(R.layout.layout_member_contacted_profile_view_dr_2, 371);
        sparseIntArray.put(R.layout.layout_member_contacted_remind, 372);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_2, 373);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_active_2, 374);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_active_profile_view_2, 375);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_active_profile_view_dr_2, 376);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_free_access, 377);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_free_access_2, 378);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_free_access_profile_view_2, 379);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_free_access_profile_view_dr_2, 380);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_profile_view_2, 381);
        sparseIntArray.put(R.layout.layout_member_contacted_remind_profile_view_dr_2, 382);
        sparseIntArray.put(R.layout.layout_member_contacted_vip, 383);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_consultant_2, 384);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_consultant_album_view_2, 385);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_consultant_profile_view_2, 386);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_consultant_profile_view_dr_2, 387);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_cta_free, 388);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_cta_premium, 389);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_premium_whatsapp_cta_profile_view, 390);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_reminder_2, 391);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_reminder_inactive_2, 392);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_reminder_inactive_profile_view_2, 393);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_reminder_inactive_profile_view_dr_2, 394);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_whatsapp_cta_premium_dr, 395);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_whatsapp_cta_premium_profile_view, 396);
        sparseIntArray.put(R.layout.layout_member_contacted_vip_whatsapp_cta_profile_view, 397);
        sparseIntArray.put(R.layout.layout_member_contacted_whatsapp_cta_vip_consultant, 398);
        sparseIntArray.put(R.layout.layout_member_contacted_whatsapp_cta_vip_premium, 399);
        sparseIntArray.put(R.layout.layout_member_declined, 400);
        sparseIntArray.put(R.layout.layout_member_declined_2, 401);
        sparseIntArray.put(R.layout.layout_member_declined_profile_view_2, 402);
        sparseIntArray.put(R.layout.layout_member_expired_profile_view, 403);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted, 404);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_2, 405);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_3, 406);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_4, 407);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_5, 408);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_6, 409);
        // layout_member_filtered_contacted_7_alternate (410) follows _6 (409). Its extra suffix
        // does not change its place, since "7" already sorts after "6".
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_7_alternate, 410);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_profile_view_2, 411);
        sparseIntArray.put(R.layout.layout_member_filtered_contacted_profile_view_dr_2, 412);
        sparseIntArray.put(R.layout.layout_member_hidden, 413);
        sparseIntArray.put(R.layout.layout_member_hidden_2_updated, 414);
        sparseIntArray.put(R.layout.layout_member_hidden_profile_view_2, 415);
        sparseIntArray.put(R.layout.layout_member_ignored_2, 416);
        sparseIntArray.put(R.layout.layout_member_ignored_premium_profile_view_2, 417);
        sparseIntArray.put(R.layout.layout_member_ignored_profile_view_2, 418);
        sparseIntArray.put(R.layout.layout_member_ignored_profile_view_dr_2, 419);
        sparseIntArray.put(R.layout.layout_member_premium_ignored_2, 420);
        sparseIntArray.put(R.layout.layout_member_vip_cta_free_dr, 421);
        sparseIntArray.put(R.layout.layout_member_vip_cta_free_profile_view, 422);
        sparseIntArray.put(R.layout.layout_mini_card_expired_profile_contacted, 423);
        sparseIntArray.put(R.layout.layout_mini_card_member_contacted, 424);
        sparseIntArray.put(R.layout.layout_mini_card_not_contacted, 425);
        sparseIntArray.put(R.layout.layout_mini_card_not_contacted_recently_joined, 426);
        sparseIntArray.put(R.layout.layout_mini_card_profile_contacted, 427);
        sparseIntArray.put(R.layout.layout_mini_card_status, 428);
        sparseIntArray.put(R.layout.layout_mini_card_undo_contacted, 429);
        sparseIntArray.put(R.layout.layout_morph_button_tick, 430);
        sparseIntArray.put(R.layout.layout_morph_button_tick_dr, 431);
        sparseIntArray.put(R.layout.layout_morph_button_tick_free_access_dr, 432);
        sparseIntArray.put(R.layout.layout_new_premium_pitch, 433);
        // layout_new_premium_pitch2 and pitch3 (434, 435) follow the unsuffixed
        // layout_new_premium_pitch (433), because a shorter name that is a prefix sorts first.
        sparseIntArray.put(R.layout.layout_new_premium_pitch2, 434);
        sparseIntArray.put(R.layout.layout_new_premium_pitch3, 435);
        sparseIntArray.put(R.layout.layout_no_recommendation, 436);
        sparseIntArray.put(R.layout.layout_no_recommendation_with_search, 437);
        sparseIntArray.put(R.layout.layout_not_contacted, 438);
        sparseIntArray.put(R.layout.layout_not_contacted_2, 439);
        sparseIntArray.put(R.layout.layout_not_contacted_album_view_2, 440);
        sparseIntArray.put(R.layout.layout_not_contacted_album_view_premium_2, 441);
        sparseIntArray.put(R.layout.layout_not_contacted_album_view_premium_vip_2, 442);
        sparseIntArray.put(R.layout.layout_not_contacted_album_view_vip_2, 443);
        sparseIntArray.put(R.layout.layout_not_contacted_dr, 444);
        sparseIntArray.put(R.layout.layout_not_contacted_free_access_dr, 445);
        sparseIntArray.put(R.layout.layout_not_contacted_ignored_vip, 446);
        sparseIntArray.put(R.layout.layout_not_contacted_profile_view_2, 447);
        sparseIntArray.put(R.layout.layout_not_contacted_profile_view_vip_2, 448);
        sparseIntArray.put(R.layout.layout_not_contacted_vip, 449);
        sparseIntArray.put(R.layout.layout_not_contacted_vip_2, 450);
        sparseIntArray.put(R.layout.layout_not_contacted_vip_dr, 451);
        sparseIntArray.put(R.layout.layout_not_contacted_vip_premium, 452);
        sparseIntArray.put(R.layout.layout_not_contacted_vip_premium_2_redesign, 453);
        sparseIntArray.put(R.layout.layout_not_contacted_vip_premium_profile_view_2_redesign, 454);
        sparseIntArray.put(R.layout.layout_not_contacted_vip_premium_two_cta, 455);
        sparseIntArray.put(R.layout.layout_notification_center_no_result_case, 456);
        sparseIntArray.put(R.layout.layout_nudge_bottom_sheet, 457);
        sparseIntArray.put(R.layout.layout_online_member_scene_empty, 458);
        sparseIntArray.put(R.layout.layout_other_messages, 459);
        sparseIntArray.put(R.layout.layout_other_messages_stack, 460);
        sparseIntArray.put(R.layout.layout_pay_to_stay_bottom_sheet, 461);
        sparseIntArray.put(R.layout.layout_phonebook, 462);
        sparseIntArray.put(R.layout.layout_photo_request_status_stack, 463);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_about_to_lapse, 464);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_about_to_lapse_compact, 465);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_lapsed, 466);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_lapsed_compact, 467);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_premium, 468);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_premium_compact, 469);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_vip_about_to_lapse, 470);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_appbar_vip_lapsed, 471);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_premium_loading, 472);
        sparseIntArray.put(R.layout.layout_premium_bottom_nav_vip_requested_state, 473);
        sparseIntArray.put(R.layout.layout_premium_carousel_card, 474);
        sparseIntArray.put(R.layout.layout_premium_carousel_card_status, 475);
        sparseIntArray.put(R.layout.layout_premium_carousel_member_contacted, 476);
        sparseIntArray.put(R.layout.layout_premium_carousel_member_contacted_vip, 477);
        sparseIntArray.put(R.layout.layout_premium_carousel_not_contacted, 478);
        sparseIntArray.put(R.layout.layout_premium_connect_1, 479);
        sparseIntArray.put(R.layout.layout_premium_connect_1_redesigned, 480);
        sparseIntArray.put(R.layout.layout_premium_connect_3, 481);
        sparseIntArray.put(R.layout.layout_premium_member_contacted, 482);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_2, 483);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_profile_view_2, 484);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_reminder, 485);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_reminder_2, 486);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_reminder_active_2, 487);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_reminder_active_profile_view_2, 488);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_reminder_profile_view_2, 489);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_vip_2, 490);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_vip_album_view_2, 491);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_vip_profile_view_2, 492);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_vip_reminder_inactive_2, 493);
        sparseIntArray.put(R.layout.layout_premium_member_contacted_vip_reminder_inactive_profile_view_2, 494);
        sparseIntArray.put(R.layout.layout_premium_message_dialog, 495);
        sparseIntArray.put(R.layout.layout_premium_not_contacted, 496);
        sparseIntArray.put(R.layout.layout_premium_not_contacted_2_redesign, 497);
        sparseIntArray.put(R.layout.layout_premium_not_contacted_dr_2, 498);
        sparseIntArray.put(R.layout.layout_premium_not_contacted_ignored, 499);
        // 500 is the highest code put by this method. The codes 1 to 500 are each used exactly
        // once, so any lookup returning a value outside that range here means the layout was not
        // put into this map.
        sparseIntArray.put(R.layout.layout_premium_not_contacted_ignored_dr_2, 500);
    }
}

package com.zalvara.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.odiashaadi.android.R;

import java.util.ArrayList;
import java.util.List;
import databinding.IncludeSimpleFooterBinding;
import databinding.IncludeSimpleFooterV2Binding;
import databinding.IncludeSimpleListSectionDataAstroV2Binding;
import databinding.IncludeSimpleListSectionDataMatchPoolBinding;
import databinding.IncludeSimpleListSectionDataV2Binding;
import databinding.IncludeSuggestionChipsMatchPoolBinding;
import databinding.ProfileCardImageContainerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Lookup table from layout resource id to a layout code. SparseIntArray.get returns 0 for an
     * absent key, so codes start at 1 and 0 means this mapper has no binding for that layout. The
     * capacity is the highest code used, 747, so filling every code needs no regrowth.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(747);

    // Maps layout resource ids to the internal layout codes 501 to 747.
    private static void registerLayoutCodes501To747() {
        // All puts go into the shared static table. Each code must appear once, and every code
        // must stay between 1 and 750, because getDataBinder sends codes to helpers in blocks of
        // 50.
        SparseIntArray sparseIntArray = layoutCodes;
        // Codes run without gaps in resource-name order. Inserting a layout mid-list shifts every
        // later code, and every helper switch that names those codes must shift with it.
        sparseIntArray.put(R.layout.layout_premium_not_contacted_profile_view_2_redesign, 501);
        sparseIntArray.put(R.layout.layout_premium_not_contacted_two_cta, 502);
        sparseIntArray.put(R.layout.layout_premium_vip_not_contacted_dr_2, 503);
        sparseIntArray.put(R.layout.layout_profile_accepted, 504);
        sparseIntArray.put(R.layout.layout_profile_accepted_2, 505);
        sparseIntArray.put(R.layout.layout_profile_accepted_free_access, 506);
        sparseIntArray.put(R.layout.layout_profile_accepted_free_access_2, 507);
        sparseIntArray.put(R.layout.layout_profile_accepted_free_access_profile_view_2, 508);
        sparseIntArray.put(R.layout.layout_profile_accepted_profile_view_2, 509);
        sparseIntArray.put(R.layout.layout_profile_accepted_vip, 510);
        sparseIntArray.put(R.layout.layout_profile_accepted_vip_2, 511);
        sparseIntArray.put(R.layout.layout_profile_accepted_vip_premium, 512);
        sparseIntArray.put(R.layout.layout_profile_accepted_vip_premium_2, 513);
        sparseIntArray.put(R.layout.layout_profile_accepted_vip_premium_profile_view_2, 514);
        sparseIntArray.put(R.layout.layout_profile_accepted_vip_profile_view_2, 515);
        sparseIntArray.put(R.layout.layout_profile_completion_multiple_cards, 516);
        sparseIntArray.put(R.layout.layout_profile_completion_multiple_cards_completed, 517);
        sparseIntArray.put(R.layout.layout_profile_contacted, 518);
        sparseIntArray.put(R.layout.layout_profile_contacted_2, 519);
        sparseIntArray.put(R.layout.layout_profile_contacted_dr_2, 520);
        sparseIntArray.put(R.layout.layout_profile_contacted_free_access, 521);
        sparseIntArray.put(R.layout.layout_profile_contacted_free_access_dr_2, 522);
        sparseIntArray.put(R.layout.layout_profile_contacted_free_access_profile_view_2, 523);
        sparseIntArray.put(R.layout.layout_profile_contacted_profile_view_2, 524);
        sparseIntArray.put(R.layout.layout_profile_contacted_two_cta, 525);
        sparseIntArray.put(R.layout.layout_profile_contacted_vip, 526);
        sparseIntArray.put(R.layout.layout_profile_contacted_vip_2, 527);
        sparseIntArray.put(R.layout.layout_profile_contacted_vip_dr_2, 528);
        sparseIntArray.put(R.layout.layout_profile_contacted_vip_profile_view_2, 529);
        sparseIntArray.put(R.layout.layout_profile_contacted_vip_two_cta, 530);
        sparseIntArray.put(R.layout.layout_profile_pic_overlap, 531);
        sparseIntArray.put(R.layout.layout_profile_pic_overlap_48dp, 532);
        sparseIntArray.put(R.layout.layout_profile_pic_overlap_inverse_light, 533);
        sparseIntArray.put(R.layout.layout_profile_pic_overlap_light, 534);
        sparseIntArray.put(R.layout.layout_profile_pic_overlap_light_46dp, 535);
        sparseIntArray.put(R.layout.layout_profile_pic_overlap_red, 536);
        sparseIntArray.put(R.layout.layout_profile_recently_joined, 537);
        sparseIntArray.put(R.layout.layout_profile_recently_joined_new_ui, 538);
        sparseIntArray.put(R.layout.layout_profile_recently_joined_new_ui_album_view, 539);
        sparseIntArray.put(R.layout.layout_profile_recently_joined_new_ui_profile_view, 540);
        sparseIntArray.put(R.layout.layout_profile_without_education_details, 541);
        sparseIntArray.put(R.layout.layout_profile_without_employer_details, 542);
        sparseIntArray.put(R.layout.layout_profile_without_employment_details, 543);
        sparseIntArray.put(R.layout.layout_recently_joined_banner_2, 544);
        sparseIntArray.put(R.layout.layout_recently_joined_banner_3, 545);
        sparseIntArray.put(R.layout.layout_recently_joined_proposition, 546);
        sparseIntArray.put(R.layout.layout_rv_gated_profile, 547);
        sparseIntArray.put(R.layout.layout_settings, 548);
        sparseIntArray.put(R.layout.layout_zalvara_live_event_passes_details_card, 549);
        sparseIntArray.put(R.layout.layout_zalvara_live_events_conducted_details_card, 550);
        sparseIntArray.put(R.layout.layout_zalvara_live_need_more_help, 551);
        sparseIntArray.put(R.layout.layout_zalvara_meet_activate_video_call, 552);
        sparseIntArray.put(R.layout.layout_zalvara_meet_introducing_voice_call, 553);
        sparseIntArray.put(R.layout.layout_zalvara_meet_online_sheet, 554);
        sparseIntArray.put(R.layout.layout_zalvara_meet_permission_banner_voice, 555);
        sparseIntArray.put(R.layout.layout_simple_message_sheet, 556);
        sparseIntArray.put(R.layout.layout_stack_connected_list_bottomsheet, 557);
        sparseIntArray.put(R.layout.layout_stack_connected_list_bottomsheet_container, 558);
        sparseIntArray.put(R.layout.layout_stack_cta_2_buttons, 559);
        sparseIntArray.put(R.layout.layout_stack_drag_overlay, 560);
        sparseIntArray.put(R.layout.layout_stack_empty_filter_case, 561);
        sparseIntArray.put(R.layout.layout_stack_empty_moving_now, 562);
        sparseIntArray.put(R.layout.layout_stack_inbox_v3, 563);
        sparseIntArray.put(R.layout.layout_stack_refine_empty_filter, 564);
        sparseIntArray.put(R.layout.layout_stack_refine_empty_moving_now, 565);
        sparseIntArray.put(R.layout.layout_title_message, 566);
        sparseIntArray.put(R.layout.layout_title_message_same_gender, 567);
        sparseIntArray.put(R.layout.layout_upgrade_banner_quick_response, 568);
        sparseIntArray.put(R.layout.layout_upgrade_card_connects_stack_delegate, 569);
        sparseIntArray.put(R.layout.layout_upgrade_card_stack_item, 570);
        sparseIntArray.put(R.layout.layout_upi_app, 571);
        sparseIntArray.put(R.layout.layout_upi_apps, 572);
        sparseIntArray.put(R.layout.layout_verify_phone_cta_view, 573);
        sparseIntArray.put(R.layout.layout_verify_phone_detail_cta_view, 574);
        sparseIntArray.put(R.layout.layout_verify_phone_dr_cta_view, 575);
        sparseIntArray.put(R.layout.layout_view_contact_detail, 576);
        sparseIntArray.put(R.layout.layout_view_contact_new, 577);
        sparseIntArray.put(R.layout.layout_viewed_all, 578);
        sparseIntArray.put(R.layout.layout_viewed_now, 579);
        sparseIntArray.put(R.layout.layout_whatsapp_cta, 580);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_new, 581);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_premium, 582);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_premium_new, 583);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_profile_view_dr_new, 584);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_profile_view_new, 585);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_profile_view_premium_dr_new, 586);
        sparseIntArray.put(R.layout.layout_whatsapp_cta_profile_view_premium_new, 587);
        sparseIntArray.put(R.layout.layout_widget_image_stack_size_2, 588);
        sparseIntArray.put(R.layout.layout_widget_image_stack_size_3, 589);
        sparseIntArray.put(R.layout.list_item_astro_link, 590);
        sparseIntArray.put(R.layout.list_item_carousal_loading_state, 591);
        sparseIntArray.put(R.layout.list_item_chat_list_profile, 592);
        sparseIntArray.put(R.layout.list_item_chat_list_profile_v2, 593);
        sparseIntArray.put(R.layout.list_item_chat_member_message, 594);
        sparseIntArray.put(R.layout.list_item_chat_member_message_v2, 595);
        sparseIntArray.put(R.layout.list_item_chat_profile_divider, 596);
        sparseIntArray.put(R.layout.list_item_chat_profile_message, 597);
        sparseIntArray.put(R.layout.list_item_chat_profile_message_v2, 598);
        sparseIntArray.put(R.layout.list_item_delegate_about_dr_v3, 599);
        sparseIntArray.put(R.layout.list_item_delegate_about_v3, 600);
        sparseIntArray.put(R.layout.list_item_delegate_ad_section, 601);
        sparseIntArray.put(R.layout.list_item_delegate_astro_v3, 602);
        sparseIntArray.put(R.layout.list_item_delegate_bottom_simple_list_match_pool, 603);
        sparseIntArray.put(R.layout.list_item_delegate_contact_filter_sub_value, 604);
        sparseIntArray.put(R.layout.list_item_delegate_contact_filter_sub_value_children, 605);
        sparseIntArray.put(R.layout.list_item_delegate_country_footer, 606);
        sparseIntArray.put(R.layout.list_item_delegate_family_details_v3, 607);
        sparseIntArray.put(R.layout.list_item_delegate_frequent_country_header, 608);
        sparseIntArray.put(R.layout.list_item_delegate_image_text_footer_v2, 609);
        sparseIntArray.put(R.layout.list_item_delegate_interests_v3, 610);
        sparseIntArray.put(R.layout.list_item_delegate_loader, 611);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_redesign_screen_hint, 612);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_add_more, 613);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_country_footer, 614);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_frequent_country_header, 615);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_hint, 616);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_hint_2, 617);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_income_selection, 618);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_parent_title, 619);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_range, 620);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_show_more, 621);
        sparseIntArray.put(R.layout.list_item_delegate_match_pool_screen_single_selection, 622);
        sparseIntArray.put(R.layout.list_item_delegate_matches_premium_carousel_card, 623);
        sparseIntArray.put(R.layout.list_item_delegate_matches_profile_card, 624);
        sparseIntArray.put(R.layout.list_item_delegate_matches_profile_card_2, 625);
        sparseIntArray.put(R.layout.list_item_delegate_old_section_data_v3, 626);
        sparseIntArray.put(R.layout.list_item_delegate_partner_preference_v3, 627);
        sparseIntArray.put(R.layout.list_item_delegate_partner_preference_with_details_dr_v3, 628);
        sparseIntArray.put(R.layout.list_item_delegate_partner_preference_with_details_v3, 629);
        sparseIntArray.put(R.layout.list_item_delegate_profile_mini_card, 630);
        sparseIntArray.put(R.layout.list_item_delegate_profile_mini_card_loader, 631);
        sparseIntArray.put(R.layout.list_item_delegate_profile_mini_card_loader_main, 632);
        sparseIntArray.put(R.layout.list_item_delegate_requests_v3, 633);
        sparseIntArray.put(R.layout.list_item_delegate_show_more, 634);
        sparseIntArray.put(R.layout.list_item_delegate_simple_list_match_pool, 635);
        sparseIntArray.put(R.layout.list_item_delegate_simple_list_v3, 636);
        sparseIntArray.put(R.layout.list_item_delegate_single_selection, 637);
        sparseIntArray.put(R.layout.list_item_empty_view, 638);
        sparseIntArray.put(R.layout.list_item_include_delegate_match_pool_advanced_preferences, 639);
        sparseIntArray.put(R.layout.list_item_loading_carousel, 640);
        sparseIntArray.put(R.layout.list_item_match_pool_advanced_preferences, 641);
        sparseIntArray.put(R.layout.list_item_match_pool_delegate_sub_header, 642);
        sparseIntArray.put(R.layout.list_item_matches_card_loading_state, 643);
        sparseIntArray.put(R.layout.list_item_matches_header_loading_state, 644);
        sparseIntArray.put(R.layout.list_item_matches_pool_image_text, 645);
        sparseIntArray.put(R.layout.list_item_more_match_row, 646);
        sparseIntArray.put(R.layout.list_item_multi_selection, 647);
        sparseIntArray.put(R.layout.list_item_notification_center, 648);
        sparseIntArray.put(R.layout.list_item_notification_loading_state, 649);
        sparseIntArray.put(R.layout.list_item_place_holder, 650);
        sparseIntArray.put(R.layout.list_item_profile_option, 651);
        sparseIntArray.put(R.layout.list_item_section_chips_row_v2, 652);
        sparseIntArray.put(R.layout.list_item_section_chips_tick_row_v2, 653);
        sparseIntArray.put(R.layout.list_item_section_details_v2, 654);
        sparseIntArray.put(R.layout.list_item_section_image_text_only_value_row_v2, 655);
        sparseIntArray.put(R.layout.list_item_section_image_text_row, 656);
        sparseIntArray.put(R.layout.list_item_section_image_text_row_v2, 657);
        sparseIntArray.put(R.layout.list_item_section_interest, 658);
        sparseIntArray.put(R.layout.list_item_section_interests_chips, 659);
        sparseIntArray.put(R.layout.list_item_section_loading_state_v3, 660);
        sparseIntArray.put(R.layout.list_item_section_message_state_v3, 661);
        sparseIntArray.put(R.layout.list_item_section_only_text_row_partner_prefs, 662);
        sparseIntArray.put(R.layout.list_item_section_only_text_row_partner_prefs_sub_header, 663);
        sparseIntArray.put(R.layout.list_item_section_only_text_row_v2, 664);
        sparseIntArray.put(R.layout.list_item_section_partner_preference, 665);
        sparseIntArray.put(R.layout.list_item_selection_delegate, 666);
        sparseIntArray.put(R.layout.list_item_selection_subtitle_delegate, 667);
        sparseIntArray.put(R.layout.list_item_spinner_checkbox_delegate_cf_value, 668);
        sparseIntArray.put(R.layout.list_item_spinner_delegate_cf_value, 669);
        sparseIntArray.put(R.layout.list_item_spinner_suggestion_delegate_cf_value, 670);
        // Code 671 falls in block (671 - 1) / 50 = 13, so the View overload routes it to
        // createLayoutBinding2.
        sparseIntArray.put(R.layout.list_item_suggestion_chips_match_pool, 671);
        sparseIntArray.put(R.layout.list_item_suggestions_match_pool, 672);
        sparseIntArray.put(R.layout.list_item_view_horizontal_loader_small, 673);
        sparseIntArray.put(R.layout.list_item_view_recent_my_matches_carousel, 674);
        sparseIntArray.put(R.layout.login_dialog, 675);
        sparseIntArray.put(R.layout.login_scene, 676);
        sparseIntArray.put(R.layout.myshaadi_viewed_items, 677);
        sparseIntArray.put(R.layout.no_location_search_results_found_layout, 678);
        sparseIntArray.put(R.layout.no_result_case, 679);
        sparseIntArray.put(R.layout.no_result_inbox_case_databinding, 680);
        sparseIntArray.put(R.layout.photo_status_request, 681);
        sparseIntArray.put(R.layout.photo_status_request_2, 682);
        sparseIntArray.put(R.layout.photo_status_request_mini, 683);
        sparseIntArray.put(R.layout.photo_status_visible_on_accept, 684);
        sparseIntArray.put(R.layout.photo_status_visible_on_accept_2, 685);
        sparseIntArray.put(R.layout.photo_status_visible_on_accept_mini, 686);
        sparseIntArray.put(R.layout.photo_status_visible_on_upgrade, 687);
        sparseIntArray.put(R.layout.photo_status_visible_on_upgrade_2, 688);
        sparseIntArray.put(R.layout.photo_status_visible_on_upgrade_mini, 689);
        sparseIntArray.put(R.layout.photo_upload_stoppage_fragment, 690);
        sparseIntArray.put(R.layout.power_optimize_layer, 691);
        sparseIntArray.put(R.layout.profile_actions_masked, 692);
        // Code 693 is special-cased in the View[] overload as well as being routed through block
        // 13.
        sparseIntArray.put(R.layout.profile_card_image_container, 693);
        sparseIntArray.put(R.layout.profile_card_image_container2, 694);
        sparseIntArray.put(R.layout.profile_card_mini, 695);
        sparseIntArray.put(R.layout.profile_details_card_image_container2, 696);
        sparseIntArray.put(R.layout.profile_dr_image_container2, 697);
        sparseIntArray.put(R.layout.reactivate_dialog, 698);
        sparseIntArray.put(R.layout.reg_photo_upload, 699);
        sparseIntArray.put(R.layout.rog_multiple_profile, 700);
        sparseIntArray.put(R.layout.rog_multiple_profile_wtng, 701);
        sparseIntArray.put(R.layout.row_faq, 702);
        sparseIntArray.put(R.layout.row_plan_group, 703);
        sparseIntArray.put(R.layout.row_zalvara_live_faq, 704);
        sparseIntArray.put(R.layout.row_zalvara_live_tip, 705);
        sparseIntArray.put(R.layout.scene_chat_window_list_hidden_message, 706);
        sparseIntArray.put(R.layout.scene_chat_window_upgrade_layout, 707);
        sparseIntArray.put(R.layout.scene_member_deleted, 708);
        sparseIntArray.put(R.layout.scene_member_profile_details_hidden, 709);
        sparseIntArray.put(R.layout.scene_relation_expired_profile_contacted, 710);
        sparseIntArray.put(R.layout.scene_relation_just_joined_upgrade, 711);
        sparseIntArray.put(R.layout.scene_relation_just_joined_upgrade_v2, 712);
        sparseIntArray.put(R.layout.scene_relation_member_declined, 713);
        sparseIntArray.put(R.layout.scene_relation_not_contacted, 714);
        sparseIntArray.put(R.layout.scene_relation_not_contacted_v2, 715);
        sparseIntArray.put(R.layout.scene_relation_profile_contacted, 716);
        sparseIntArray.put(R.layout.scene_relation_profile_contacted_v2, 717);
        sparseIntArray.put(R.layout.scene_relation_status_message, 718);
        sparseIntArray.put(R.layout.scene_relation_status_message_v2, 719);
        sparseIntArray.put(R.layout.zalvara_meet_call_screen, 720);
        sparseIntArray.put(R.layout.zalvara_meet_ended_screen, 721);
        sparseIntArray.put(R.layout.zalvara_meet_incoming_call_screen, 722);
        sparseIntArray.put(R.layout.zalvara_meet_incoming_voice_call_screen, 723);
        sparseIntArray.put(R.layout.zalvara_voice_call_ended_screen, 724);
        sparseIntArray.put(R.layout.zalvara_voice_call_screen, 725);
        sparseIntArray.put(R.layout.sms_history, 726);
        sparseIntArray.put(R.layout.stack_item_matches_profile, 727);
        sparseIntArray.put(R.layout.stack_no_result_case, 728);
        sparseIntArray.put(R.layout.stack_profile_card_view, 729);
        sparseIntArray.put(R.layout.toolbar_chat, 730);
        sparseIntArray.put(R.layout.toolbar_search_view, 731);
        sparseIntArray.put(R.layout.verify_otp_layout, 732);
        sparseIntArray.put(R.layout.view_chat_list, 733);
        sparseIntArray.put(R.layout.view_connected_profiles_counter, 734);
        sparseIntArray.put(R.layout.view_dr_confirm_email_cta, 735);
        sparseIntArray.put(R.layout.view_layer_confirm_email_cta, 736);
        sparseIntArray.put(R.layout.view_profile_chat_list_item, 737);
        sparseIntArray.put(R.layout.view_profile_chat_list_item_v2, 738);
        sparseIntArray.put(R.layout.view_recent_my_matches_carousel, 739);
        sparseIntArray.put(R.layout.view_zalvara_live_coachmark, 740);
        sparseIntArray.put(R.layout.view_zalvara_live_widget, 741);
        sparseIntArray.put(R.layout.view_zalvara_meet_opt_in_banner, 742);
        sparseIntArray.put(R.layout.view_zalvara_meet_permission, 743);
        sparseIntArray.put(R.layout.view_update_email_cta, 744);
        sparseIntArray.put(R.layout.view_verify_id_cta, 745);
        // Code 747 is the last one routed. (747 - 1) / 50 = 14, which is the highest case in
        // getDataBinder.
        sparseIntArray.put(R.layout.widget_avatar_bulk_interest, 746);
        sparseIntArray.put(R.layout.widget_quick_info, 747);
    }

    /**
     * Returns the mappers of the other modules whose generated bindings this app can inflate.
     * Layouts this mapper returns null for can still be resolved through them. A new list is built
     * on each call, and its capacity of 5 matches the five entries.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zalvara.android.file_access.DataBinderMapperImpl());
        arrayList.add(new com.zalvara.android.ui.DataBinderMapperImpl());
        arrayList.add(new com.zalvara.kmm.helpers.DataBinderMapperImpl());
        arrayList.add(new com.shaaditech.helpers.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered ids read back as 0. The lookup runs before the tag is read, so an unknown
        // layout returns null even when the view has no tag.
        int layoutCode = layoutCodes.get(layoutId);
        if (layoutCode <= 0) {
            return null;
        }
        // The root view's tag is checked before any helper is chosen. A missing tag is an error
        // only for layouts that are registered here.
        Object tag = view.getTag();
        if (tag != null) {
            // Each helper handles one block of 50 layout codes.
            switch ((layoutCode - 1) / 50) {
                // Subtracting 1 keeps each multiple of 50 in the block below it. Codes 1 to 50
                // give block 0, code 51 gives block 1, and code 501 gives (501 - 1) / 50 = 10.
                case 0:
                    return internalGetViewDataBinding(component, view, layoutCode, tag);
                case 1:
                    return getBinderForLayout(component, view, layoutCode, tag);
                case 2:
                    return getDataBinderForCodes101To150(component, view, layoutCode, tag);
                case 3:
                    return createBindingForLayoutId(component, view, layoutCode, tag);
                case 4:
                    return createLayoutBinding4(component, view, layoutCode, tag);
                case 5:
                    return createLayoutBinding5(component, view, layoutCode, tag);
                case 6:
                    return createLayoutBinding6(component, view, layoutCode, tag);
                case 7:
                    return getDataBinderForCodes351To400(component, view, layoutCode, tag);
                case 8:
                    return createLayoutBinding7(component, view, layoutCode, tag);
                case 9:
                    return getDataBinderForCodes451To500(component, view, layoutCode, tag);
                case 10:
                    return createBindingForLayout(component, view, layoutCode, tag);
                case 11:
                    return createLayoutBinding(component, view, layoutCode, tag);
                case 12:
                    return createBinding(component, view, layoutCode, tag);
                case 13:
                    return createLayoutBinding2(component, view, layoutCode, tag);
                case 14:
                    return createLayoutBinding3(component, view, layoutCode, tag);
                // Only codes above 750 reach this case, and none are registered, so such a layout
                // gets no binding rather than an exception.
                default:
                    return null;
            }
        }
        // Reached only when the layout is registered and the root view's tag is null.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Variant used when a layout inflates into several root views. Only codes 152 to 157 and 693
     * have a binding here, and any other registered code returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        int layoutCode = layoutCodes.get(layoutId);
        if (layoutCode > 0) {
            // Only the first root view's tag is validated. The generated binding receives the
            // whole array.
            Object tag = views[0].getTag();
            // As in the single-view overload, a registered layout whose first root has no tag is
            // an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (layoutCode != 693) {
                // Each case accepts exactly one tag string and throws on any other. A matching
                // layout code with a different tag signals an inflated view that does not belong
                // to that layout.
                switch (layoutCode) {
                    case 152:
                        // The string literal is the receiver of equals, so a tag that is not a
                        // String compares false and ends in the IllegalArgumentException rather
                        // than a ClassCastException.
                        if ("layout/include_simple_footer_0".equals(tag)) {
                            return new IncludeSimpleFooterBinding(component, views);
                        }
                        // The message names the layout and includes the received tag, so a
                        // mismatch can be traced to the inflated view.
                        throw new IllegalArgumentException("The tag for include_simple_footer is invalid. Received: " + tag);
                    case 153:
                        if ("layout/include_simple_footer_v2_0".equals(tag)) {
                            return new IncludeSimpleFooterV2Binding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for include_simple_footer_v2 is invalid. Received: " + tag);
                    case 154:
                        if ("layout/include_simple_list_section_data_astro_v2_0".equals(tag)) {
                            return new IncludeSimpleListSectionDataAstroV2Binding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for include_simple_list_section_data_astro_v2 is invalid. Received: " + tag);
                    case 155:
                        if ("layout/include_simple_list_section_data_match_pool_0".equals(tag)) {
                            return new IncludeSimpleListSectionDataMatchPoolBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for include_simple_list_section_data_match_pool is invalid. Received: " + tag);
                    case 156:
                        if ("layout/include_simple_list_section_data_v2_0".equals(tag)) {
                            return new IncludeSimpleListSectionDataV2Binding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for include_simple_list_section_data_v2 is invalid. Received: " + tag);
                    case 157:
                        if ("layout/include_suggestion_chips_match_pool_0".equals(tag)) {
                            return new IncludeSuggestionChipsMatchPoolBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for include_suggestion_chips_match_pool is invalid. Received: " + tag);
                    // Registered codes outside 152 to 157 have no multi-root binding here, so null
                    // is returned without checking the tag's value.
                    default:
                        return null;
                }
            } else if ("layout/profile_card_image_container_0".equals(tag)) {
                return new ProfileCardImageContainerBinding(component, views);
            } else {
                throw new IllegalArgumentException("The tag for profile_card_image_container is invalid. Received: " + tag);
            }
        } else {
            // An unregistered layout id returns null whether or not the views carry tags.
            return null;
        }
    }
}

package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.FragmentLiveCallLogBindingImpl;
import databinding.FragmentLiveCancelParticipationConfirmationBottomSheetBindingImpl;
import databinding.FragmentLiveEventDetailsBindingImpl;
import databinding.FragmentLiveEventListingBindingImpl;
import databinding.FragmentLiveOptInSuccessBottomSheetBindingImpl;
import databinding.FragmentLivePastReasonsSubmissionBottomSheetBindingImpl;
import databinding.FragmentLivePremiumPitchBindingImpl;
import databinding.FragmentLiveTipsBindingImpl;
import databinding.FragmentMatchPoolSelection2BindingImpl;
import databinding.FragmentMatchPoolSelectionsBindingImpl;
import databinding.FragmentMatchPoolSelectionsRedesignBindingImpl;
import databinding.FragmentMatchPoolsBindingImpl;
import databinding.FragmentMatchesBindingImpl;
import databinding.FragmentMatchesStackComponentBindingImpl;
import databinding.FragmentMatchesSwitcherBindingImpl;
import databinding.FragmentMeetAvailabilityDialogBindingImpl;
import databinding.FragmentMeetFeedbackBindingImpl;
import databinding.FragmentMeetPreferencesDialogBindingImpl;
import databinding.FragmentMeetSettingsBottomsheetBindingImpl;
import databinding.FragmentMeetSettingsConfirmationBottomsheetBindingImpl;
import databinding.FragmentMoreMatchesBindingImpl;
import databinding.FragmentMyDashboardBindingImpl;
import databinding.FragmentNearMePermissionLayerBindingImpl;
import databinding.FragmentNearMePermissionLayerBindingV24Impl;
import databinding.FragmentNotificationCenterBindingImpl;
import databinding.FragmentOrderSummaryBottomSheetDialogBindingImpl;
import databinding.FragmentPhoneVerifiedBindingImpl;
import databinding.FragmentPhoneVerifyGamificationBindingImpl;
import databinding.FragmentPhoneVerifyGamificationBindingV28Impl;
import databinding.FragmentPremiumBottomNavAboutLapsedBindingImpl;
import databinding.FragmentPremiumBottomNavContainerBindingImpl;
import databinding.FragmentPremiumBottomNavLapsedBindingImpl;
import databinding.FragmentPremiumBottomNavPremiumBindingImpl;
import databinding.FragmentPremiumBottomNavVipBindingImpl;
import databinding.FragmentPremiumStopPageBindingImpl;
import databinding.FragmentProfileDetailPagerDrV2BindingImpl;
import databinding.FragmentProfileDetailPagerV2BindingImpl;
import databinding.FragmentProfileDetailV2BindingImpl;
import databinding.FragmentProfileListContainerBindingImpl;
import databinding.FragmentPtpScreenBindingImpl;
import databinding.FragmentRecentChatBindingImpl;
import databinding.FragmentRegistrationPage11BindingImpl;
import databinding.FragmentRegistrationPage12BindingImpl;
import databinding.FragmentRogIdProofBindingImpl;
import databinding.FragmentSearchByCriteriaBindingImpl;
import databinding.FragmentSearchByIdBindingImpl;
import databinding.FragmentSelectIdToVerifyLayerBindingImpl;
import databinding.FragmentStackInboxContainerBindingImpl;
import databinding.FragmentSwipeMatchesContainerBindingImpl;
import databinding.FragmentSwipeMatchesOnboardingBindingImpl;
import databinding.FragmentSwipeMatchesOnboardingBindingV24Impl;
import databinding.FragmentSwitcherListingStackBindingImpl;
import databinding.InboxSettingsActivityBindingImpl;

/**
 * Maps a layout id and the tag on the inflated root view to the concrete ViewDataBinding for that
 * layout. The tag, not only the id, picks the class, because one id can have several folder
 * variants with different binding classes (cases 114, 118 and 148).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Creates the binding for layout ids 101 to 150, checking the root view's tag for the layout variant.
    private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Every case either returns or throws, so no case falls through into the next one, and a
        // new case must keep that shape. Ids outside 101 to 150 match no case and reach the null
        // return at the end.
        switch (layoutId) {
            case 101:
                // The string literal is the receiver of equals, so a null tag yields false instead
                // of a NullPointerException. It then ends in the IllegalArgumentException, whose
                // message reads "Received: null".
                if ("layout/fragment_match_pool_selection2_0".equals(tag)) {
                    return new FragmentMatchPoolSelection2BindingImpl(bindingComponent, view);
                }
                // The message includes the received tag, so a mismatch between the view and the
                // layout id can be read from the exception. Every throwing branch follows this
                // form.
                throw new IllegalArgumentException("The tag for fragment_match_pool_selection2 is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_match_pool_selections_0".equals(tag)) {
                    return new FragmentMatchPoolSelectionsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_pool_selections is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_match_pool_selections_redesign_0".equals(tag)) {
                    return new FragmentMatchPoolSelectionsRedesignBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_pool_selections_redesign is invalid. Received: " + tag);
            case 104:
                // Only the layout-v21 variant is accepted for this id. A tag from the plain layout
                // folder throws, so moving or copying this layout into another resource folder
                // needs a matching branch here.
                if ("layout-v21/fragment_match_pools_0".equals(tag)) {
                    return new FragmentMatchPoolsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_match_pools is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_matches_0".equals(tag)) {
                    return new FragmentMatchesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_matches is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_matches_stack_component_0".equals(tag)) {
                    return new FragmentMatchesStackComponentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_matches_stack_component is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_matches_switcher_0".equals(tag)) {
                    return new FragmentMatchesSwitcherBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_matches_switcher is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_meet_availability_dialog_0".equals(tag)) {
                    return new FragmentMeetAvailabilityDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_meet_availability_dialog is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_meet_feedback_0".equals(tag)) {
                    return new FragmentMeetFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_meet_feedback is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_meet_preferences_dialog_0".equals(tag)) {
                    return new FragmentMeetPreferencesDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_meet_preferences_dialog is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_meet_settings_confirmation_bottomsheet_0".equals(tag)) {
                    return new FragmentMeetSettingsConfirmationBottomsheetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_meet_settings_confirmation_bottomsheet is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_more_matches_0".equals(tag)) {
                    return new FragmentMoreMatchesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more_matches is invalid. Received: " + tag);
            case 113:
                // The tag carries the layout file name, which differs from the binding class name
                // here. Matching follows the tag, so renaming the class leaves this check as is,
                // while renaming the layout requires changing the string.
                if ("layout/fragment_my_zalvara_0".equals(tag)) {
                    return new FragmentMyDashboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_zalvara is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_near_me_permission_layer_0".equals(tag)) {
                    return new FragmentNearMePermissionLayerBindingImpl(bindingComponent, view);
                }
                // Two folder variants share this id, and the base tag and the v24 tag each build
                // their own class. A tag matching neither, such as one from a new qualifier
                // folder, throws below.
                if ("layout-v24/fragment_near_me_permission_layer_0".equals(tag)) {
                    return new FragmentNearMePermissionLayerBindingV24Impl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_near_me_permission_layer is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_notification_center_0".equals(tag)) {
                    return new FragmentNotificationCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_order_summary_bottom_sheet_dialog_0".equals(tag)) {
                    return new FragmentOrderSummaryBottomSheetDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_summary_bottom_sheet_dialog is invalid. Received: " + tag);
            case 117:
                // The tag's spelling differs from the class name. The string must stay exactly as
                // the tag is produced, since any other spelling here would never match and every
                // inflation of this layout would throw.
                if ("layout/fragment_phone_varified_0".equals(tag)) {
                    return new FragmentPhoneVerifiedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_varified is invalid. Received: " + tag);
            case 118:
                // The v28 tag is tested before the base tag, but both are exact string matches, so
                // the order does not change the result. Each variant gets its own binding class,
                // and swapping them would bind the wrong view fields.
                if ("layout-v28/fragment_phone_verify_gamification_0".equals(tag)) {
                    return new FragmentPhoneVerifyGamificationBindingV28Impl(bindingComponent, view);
                }
                if ("layout/fragment_phone_verify_gamification_0".equals(tag)) {
                    return new FragmentPhoneVerifyGamificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_verify_gamification is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_premium_bottom_nav_about_lapsed_0".equals(tag)) {
                    return new FragmentPremiumBottomNavAboutLapsedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_bottom_nav_about_lapsed is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_premium_bottom_nav_container_0".equals(tag)) {
                    return new FragmentPremiumBottomNavContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_bottom_nav_container is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_premium_bottom_nav_lapsed_0".equals(tag)) {
                    return new FragmentPremiumBottomNavLapsedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_bottom_nav_lapsed is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_premium_bottom_nav_premium_0".equals(tag)) {
                    return new FragmentPremiumBottomNavPremiumBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_bottom_nav_premium is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_premium_bottom_nav_vip_0".equals(tag)) {
                    return new FragmentPremiumBottomNavVipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_bottom_nav_vip is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_premium_stop_page_0".equals(tag)) {
                    return new FragmentPremiumStopPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_stop_page is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_profile_detail_pager_dr_v2_0".equals(tag)) {
                    return new FragmentProfileDetailPagerDrV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_detail_pager_dr_v2 is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_profile_detail_pager_v2_0".equals(tag)) {
                    return new FragmentProfileDetailPagerV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_detail_pager_v2 is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_profile_detail_v2_0".equals(tag)) {
                    return new FragmentProfileDetailV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_detail_v2 is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_profile_list_container_0".equals(tag)) {
                    return new FragmentProfileListContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_list_container is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_ptp_screen_0".equals(tag)) {
                    return new FragmentPtpScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ptp_screen is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_recent_chat_0".equals(tag)) {
                    return new FragmentRecentChatBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recent_chat is invalid. Received: " + tag);
            case 131:
                // The tag "page1_1" maps to class Page11, and the underscore between the digits
                // exists only in the tag. The string, not the class name, has to be kept in step
                // with the layout name.
                if ("layout/fragment_registration_page1_1_0".equals(tag)) {
                    return new FragmentRegistrationPage11BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_page1_1 is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_registration_page1_2_0".equals(tag)) {
                    return new FragmentRegistrationPage12BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration_page1_2 is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_rog_id_proof_0".equals(tag)) {
                    return new FragmentRogIdProofBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rog_id_proof is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_search_by_criteria_0".equals(tag)) {
                    return new FragmentSearchByCriteriaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_by_criteria is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_search_by_id_0".equals(tag)) {
                    return new FragmentSearchByIdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_by_id is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_select_id_to_verify_layer_0".equals(tag)) {
                    return new FragmentSelectIdToVerifyLayerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_id_to_verify_layer is invalid. Received: " + tag);
            case 137:
                // From this case through case 145 the layout names carry a prefix that the binding
                // class names omit, so look these ids up by tag string rather than by class name.
                if ("layout/fragment_zalvara_live_call_log_0".equals(tag)) {
                    return new FragmentLiveCallLogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_call_log is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_zalvara_live_cancel_participation_confirmation_bottom_sheet_0".equals(tag)) {
                    return new FragmentLiveCancelParticipationConfirmationBottomSheetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_cancel_participation_confirmation_bottom_sheet is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_zalvara_live_event_details_0".equals(tag)) {
                    return new FragmentLiveEventDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_event_details is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_zalvara_live_event_listing_0".equals(tag)) {
                    return new FragmentLiveEventListingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_event_listing is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_zalvara_live_opt_in_success_bottom_sheet_0".equals(tag)) {
                    return new FragmentLiveOptInSuccessBottomSheetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_opt_in_success_bottom_sheet is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_zalvara_live_past_reasons_submission_bottom_sheet_0".equals(tag)) {
                    return new FragmentLivePastReasonsSubmissionBottomSheetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_past_reasons_submission_bottom_sheet is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_zalvara_live_premium_pitch_0".equals(tag)) {
                    return new FragmentLivePremiumPitchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_premium_pitch is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_zalvara_live_tips_0".equals(tag)) {
                    return new FragmentLiveTipsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_live_tips is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_zalvara_meet_settings_bottomsheet_0".equals(tag)) {
                    return new FragmentMeetSettingsBottomsheetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zalvara_meet_settings_bottomsheet is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_stack_inbox_container_0".equals(tag)) {
                    return new FragmentStackInboxContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stack_inbox_container is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_swipe_matches_container_0".equals(tag)) {
                    return new FragmentSwipeMatchesContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swipe_matches_container is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_swipe_matches_onboarding_0".equals(tag)) {
                    return new FragmentSwipeMatchesOnboardingBindingImpl(bindingComponent, view);
                }
                // Same pattern as case 114: a base and a v24 variant, picked only by the exact tag
                // string.
                if ("layout-v24/fragment_swipe_matches_onboarding_0".equals(tag)) {
                    return new FragmentSwipeMatchesOnboardingBindingV24Impl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swipe_matches_onboarding is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_switcher_listing_stack_0".equals(tag)) {
                    return new FragmentSwitcherListingStackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_switcher_listing_stack is invalid. Received: " + tag);
            case 150:
                // Id 150 is the upper end of this method's range. An id added after it is not
                // handled here and gets null.
                if ("layout/inbox_settings_activity_0".equals(tag)) {
                    return new InboxSettingsActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for inbox_settings_activity is invalid. Received: " + tag);
        }
        // Reached only when layoutId is outside 101 to 150. A wrong tag for an id inside the range
        // throws instead of returning null.
        return null;
    }
}

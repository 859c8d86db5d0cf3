package com.zalvara.android;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import wb.IncludeSimpleListSectionDataMatchPoolBinding;
import wb.ItemStackcardPendingProfileV3Binding;
import wb.LayoutBottomsheetEmptyCaseOnboardingBinding;
import wb.LayoutCallLogShareFeedbackBinding;
import wb.IncludeSimpleListSectionDataV2Binding;
import wb.ItemStackcardPendingProfileV4Binding;
import wb.LayoutBottomsheetOpenedCaseBinding;
import wb.LayoutCannotMeetBottomSheetBinding;
import wb.IncludeSuggestionChipsMatchPoolBinding;
import wb.ItemStackcardShimmerBinding;
import wb.LayoutBulConnectBottomsheetBinding;
import wb.LayoutChatFreeMemberMeetEndedBinding;
import wb.IncludeToolbarBinding;
import wb.LayoutAcceptedRequestBannerBinding;
import wb.LayoutAcceptedRequestBannerV24Binding;
import wb.LayoutBulConnectPremiumBottomsheetBinding;
import wb.LayoutChatFreeMemberMeetEndedV2Binding;
import wb.ItemMeetLogBinding;
import wb.LayoutAlbumMemberContactedBinding;
import wb.LayoutBulkInterestFreePitchBinding;
import wb.LayoutChatFreeMemberMissedMeetBinding;
import wb.ItemMeetLogCollapsedBinding;
import wb.LayoutAlbumNotContactedBinding;
import wb.LayoutBulkInterestItemBinding;
import wb.LayoutChatFreeMemberMissedMeetV2Binding;
import wb.ItemOnlineMeetProfilesBinding;
import wb.LayoutAlbumNotContactedFreeAccessBinding;
import wb.LayoutBulkInterestItemHeadingBinding;
import wb.ItemOnlineMeetProfilesV2Binding;
import wb.LayoutAlbumNotContactedPremiumBinding;
import wb.LayoutBulkInterestItemLoaderBinding;
import wb.ItemRefineBinding;
import wb.LayoutAlbumNotContactedRecentlyJoinedBinding;
import wb.LayoutBulkInterestShimmerBinding;
import wb.LayoutChatPremiumMeetEndedBinding;
import wb.IncludeMatchesMostPreferredToggleBinding;
import wb.ItemSearchDrawerBinding;
import wb.LayoutAlbumNotContactedVipBinding;
import wb.LayoutBulkInterestShimmerItemBinding;
import wb.IncludeSimpleFooterBinding;
import wb.ItemSearchDrawerHeaderBinding;
import wb.LayoutBottomsheetAvatarCaseBinding;
import wb.LayoutBulkNotContactedBinding;
import wb.IncludeSimpleFooterV2Binding;
import wb.ItemSelectPlanRowBinding;
import wb.LayoutBottomsheetAvatarViewBinding;
import wb.LayoutBulkOnboardingConfirmationBottomsheetBinding;
import wb.IncludeSimpleListSectionDataAstroV2Binding;
import wb.ItemMeetPermissionBinding;
import wb.LayoutBottomsheetEmptyCaseBinding;
import wb.LayoutBulkWhatsappCtaBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 151..200 once the root view's tag matches the expected layout.
    private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view, int layoutId, Object tag){
        // Every id from 151 to 200 is handled, and the cases run in alphabetical order of layout
        // name. A handled id whose tag does not match always throws. Any other id falls through to
        // the null return, so null means the id is not handled here, not that the tag was bad.
        switch(layoutId){
                case 151: {
                    // The tag check calls equals on the literal, so a null tag counts as a
                    // mismatch and ends in the exception below with "Received: null" instead of a
                    // NullPointerException. The check is exact, including the folder prefix and
                    // the _0 suffix.
                    if ("layout/include_matches_most_preferred_toggle_0".equals(tag)) {
                        return new IncludeMatchesMostPreferredToggleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_matches_most_preferred_toggle is invalid. Received: " + tag);
                }
                case 152: {
                    if ("layout/include_simple_footer_0".equals(tag)) {
                        // Cases 152 to 157 wrap the root in a one-element View array, while the
                        // other cases pass the view itself. Each form has to match the constructor
                        // its binding class offers, so switching one case to the other form breaks
                        // the call.
                        return new IncludeSimpleFooterBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_simple_footer is invalid. Received: " + tag);
                }
                case 153: {
                    if ("layout/include_simple_footer_v2_0".equals(tag)) {
                        return new IncludeSimpleFooterV2Binding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_simple_footer_v2 is invalid. Received: " + tag);
                }
                case 154: {
                    if ("layout/include_simple_list_section_data_astro_v2_0".equals(tag)) {
                        return new IncludeSimpleListSectionDataAstroV2Binding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_simple_list_section_data_astro_v2 is invalid. Received: " + tag);
                }
                case 155: {
                    if ("layout/include_simple_list_section_data_match_pool_0".equals(tag)) {
                        return new IncludeSimpleListSectionDataMatchPoolBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_simple_list_section_data_match_pool is invalid. Received: " + tag);
                }
                case 156: {
                    if ("layout/include_simple_list_section_data_v2_0".equals(tag)) {
                        return new IncludeSimpleListSectionDataV2Binding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_simple_list_section_data_v2 is invalid. Received: " + tag);
                }
                case 157: {
                    if ("layout/include_suggestion_chips_match_pool_0".equals(tag)) {
                        return new IncludeSuggestionChipsMatchPoolBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for include_suggestion_chips_match_pool is invalid. Received: " + tag);
                }
                case 158: {
                    if ("layout/include_toolbar_0".equals(tag)) {
                        return new IncludeToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
                }
                case 159: {
                    if ("layout/item_meet_log_0".equals(tag)) {
                        return new ItemMeetLogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_meet_log is invalid. Received: " + tag);
                }
                case 160: {
                    if ("layout/item_meet_log_collapsed_0".equals(tag)) {
                        return new ItemMeetLogCollapsedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_meet_log_collapsed is invalid. Received: " + tag);
                }
                case 161: {
                    if ("layout/item_online_meet_profiles_0".equals(tag)) {
                        return new ItemOnlineMeetProfilesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_online_meet_profiles is invalid. Received: " + tag);
                }
                case 162: {
                    if ("layout/item_online_meet_profiles_v2_0".equals(tag)) {
                        return new ItemOnlineMeetProfilesV2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_online_meet_profiles_v2 is invalid. Received: " + tag);
                }
                case 163: {
                    if ("layout/item_refine_0".equals(tag)) {
                        return new ItemRefineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refine is invalid. Received: " + tag);
                }
                case 164: {
                    if ("layout/item_search_drawer_0".equals(tag)) {
                        return new ItemSearchDrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_drawer is invalid. Received: " + tag);
                }
                case 165: {
                    if ("layout/item_search_drawer_header_0".equals(tag)) {
                        return new ItemSearchDrawerHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_drawer_header is invalid. Received: " + tag);
                }
                case 166: {
                    if ("layout/item_select_plan_row_0".equals(tag)) {
                        return new ItemSelectPlanRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_plan_row is invalid. Received: " + tag);
                }
                case 167: {
                    // The expected tag follows the layout file name, which differs from the class
                    // name ItemMeetPermissionBinding. A rename on either side must keep this
                    // string in step with the layout's tag, not with the class.
                    if ("layout/item_zalvara_meet_permission_0".equals(tag)) {
                        return new ItemMeetPermissionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_zalvara_meet_permission is invalid. Received: " + tag);
                }
                case 168: {
                    if ("layout/item_stackcard_pending_profile_v3_0".equals(tag)) {
                        return new ItemStackcardPendingProfileV3Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stackcard_pending_profile_v3 is invalid. Received: " + tag);
                }
                case 169: {
                    if ("layout/item_stackcard_pending_profile_v4_0".equals(tag)) {
                        return new ItemStackcardPendingProfileV4Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stackcard_pending_profile_v4 is invalid. Received: " + tag);
                }
                case 170: {
                    // This id accepts only the layout-v21 tag. A view tagged
                    // "layout/item_stackcard_shimmer_0" is rejected here and throws.
                    if ("layout-v21/item_stackcard_shimmer_0".equals(tag)) {
                        return new ItemStackcardShimmerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stackcard_shimmer is invalid. Received: " + tag);
                }
                case 171: {
                    // Id 171 can come from either of two resource folders. The plain layout tag
                    // gives LayoutAcceptedRequestBannerBinding and the layout-v24 tag gives
                    // LayoutAcceptedRequestBannerV24Binding. Callers therefore cannot count on one
                    // concrete class for this id. The two tags are distinct, so the order of the
                    // checks does not change the result.
                    if ("layout/layout_accepted_request_banner_0".equals(tag)) {
                        return new LayoutAcceptedRequestBannerBinding(component, view);
                    }
                    if ("layout-v24/layout_accepted_request_banner_0".equals(tag)) {
                        return new LayoutAcceptedRequestBannerV24Binding(component, view);
                    }
                    // Only this case accepts two tags, and the message names the layout without
                    // any folder prefix to cover both.
                    throw new IllegalArgumentException("The tag for layout_accepted_request_banner is invalid. Received: " + tag);
                }
                case 172: {
                    if ("layout/layout_album_member_contacted_0".equals(tag)) {
                        return new LayoutAlbumMemberContactedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_member_contacted is invalid. Received: " + tag);
                }
                case 173: {
                    if ("layout/layout_album_not_contacted_0".equals(tag)) {
                        return new LayoutAlbumNotContactedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_not_contacted is invalid. Received: " + tag);
                }
                case 174: {
                    if ("layout/layout_album_not_contacted_free_access_0".equals(tag)) {
                        return new LayoutAlbumNotContactedFreeAccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_not_contacted_free_access is invalid. Received: " + tag);
                }
                case 175: {
                    if ("layout/layout_album_not_contacted_premium_0".equals(tag)) {
                        return new LayoutAlbumNotContactedPremiumBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_not_contacted_premium is invalid. Received: " + tag);
                }
                case 176: {
                    if ("layout/layout_album_not_contacted_recently_joined_0".equals(tag)) {
                        return new LayoutAlbumNotContactedRecentlyJoinedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_not_contacted_recently_joined is invalid. Received: " + tag);
                }
                case 177: {
                    if ("layout/layout_album_not_contacted_vip_0".equals(tag)) {
                        return new LayoutAlbumNotContactedVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_album_not_contacted_vip is invalid. Received: " + tag);
                }
                case 178: {
                    if ("layout/layout_bottomsheet_avatar_case_0".equals(tag)) {
                        return new LayoutBottomsheetAvatarCaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottomsheet_avatar_case is invalid. Received: " + tag);
                }
                case 179: {
                    if ("layout/layout_bottomsheet_avatar_view_0".equals(tag)) {
                        return new LayoutBottomsheetAvatarViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottomsheet_avatar_view is invalid. Received: " + tag);
                }
                case 180: {
                    if ("layout/layout_bottomsheet_empty_case_0".equals(tag)) {
                        return new LayoutBottomsheetEmptyCaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottomsheet_empty_case is invalid. Received: " + tag);
                }
                case 181: {
                    if ("layout/layout_bottomsheet_empty_case_onboarding_0".equals(tag)) {
                        return new LayoutBottomsheetEmptyCaseOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottomsheet_empty_case_onboarding is invalid. Received: " + tag);
                }
                case 182: {
                    if ("layout/layout_bottomsheet_opened_case_0".equals(tag)) {
                        return new LayoutBottomsheetOpenedCaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottomsheet_opened_case is invalid. Received: " + tag);
                }
                case 183: {
                    if ("layout/layout_bul_connect_bottomsheet_0".equals(tag)) {
                        return new LayoutBulConnectBottomsheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bul_connect_bottomsheet is invalid. Received: " + tag);
                }
                case 184: {
                    if ("layout/layout_bul_connect_premium_bottomsheet_0".equals(tag)) {
                        return new LayoutBulConnectPremiumBottomsheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bul_connect_premium_bottomsheet is invalid. Received: " + tag);
                }
                case 185: {
                    if ("layout/layout_bulk_interest_free_pitch_0".equals(tag)) {
                        return new LayoutBulkInterestFreePitchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_interest_free_pitch is invalid. Received: " + tag);
                }
                case 186: {
                    if ("layout/layout_bulk_interest_item_0".equals(tag)) {
                        return new LayoutBulkInterestItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_interest_item is invalid. Received: " + tag);
                }
                case 187: {
                    if ("layout/layout_bulk_interest_item_heading_0".equals(tag)) {
                        return new LayoutBulkInterestItemHeadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_interest_item_heading is invalid. Received: " + tag);
                }
                case 188: {
                    if ("layout/layout_bulk_interest_item_loader_0".equals(tag)) {
                        return new LayoutBulkInterestItemLoaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_interest_item_loader is invalid. Received: " + tag);
                }
                case 189: {
                    if ("layout/layout_bulk_interest_shimmer_0".equals(tag)) {
                        return new LayoutBulkInterestShimmerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_interest_shimmer is invalid. Received: " + tag);
                }
                case 190: {
                    if ("layout/layout_bulk_interest_shimmer_item_0".equals(tag)) {
                        return new LayoutBulkInterestShimmerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_interest_shimmer_item is invalid. Received: " + tag);
                }
                case 191: {
                    if ("layout/layout_bulk_not_contacted_0".equals(tag)) {
                        return new LayoutBulkNotContactedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_not_contacted is invalid. Received: " + tag);
                }
                case 192: {
                    if ("layout/layout_bulk_onboarding_confirmation_bottomsheet_0".equals(tag)) {
                        return new LayoutBulkOnboardingConfirmationBottomsheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_onboarding_confirmation_bottomsheet is invalid. Received: " + tag);
                }
                case 193: {
                    if ("layout/layout_bulk_whatsapp_cta_0".equals(tag)) {
                        return new LayoutBulkWhatsappCtaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bulk_whatsapp_cta is invalid. Received: " + tag);
                }
                case 194: {
                    if ("layout/layout_call_log_share_feedback_0".equals(tag)) {
                        return new LayoutCallLogShareFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_call_log_share_feedback is invalid. Received: " + tag);
                }
                case 195: {
                    if ("layout/layout_cannot_meet_bottom_sheet_0".equals(tag)) {
                        return new LayoutCannotMeetBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cannot_meet_bottom_sheet is invalid. Received: " + tag);
                }
                case 196: {
                    if ("layout/layout_chat_free_member_meet_ended_0".equals(tag)) {
                        return new LayoutChatFreeMemberMeetEndedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_free_member_meet_ended is invalid. Received: " + tag);
                }
                case 197: {
                    if ("layout/layout_chat_free_member_meet_ended_v2_0".equals(tag)) {
                        return new LayoutChatFreeMemberMeetEndedV2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_free_member_meet_ended_v2 is invalid. Received: " + tag);
                }
                case 198: {
                    if ("layout/layout_chat_free_member_missed_meet_0".equals(tag)) {
                        return new LayoutChatFreeMemberMissedMeetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_free_member_missed_meet is invalid. Received: " + tag);
                }
                case 199: {
                    if ("layout/layout_chat_free_member_missed_meet_v2_0".equals(tag)) {
                        return new LayoutChatFreeMemberMissedMeetV2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_free_member_missed_meet_v2 is invalid. Received: " + tag);
                }
                case 200: {
                    if ("layout/layout_chat_premium_meet_ended_0".equals(tag)) {
                        return new LayoutChatPremiumMeetEndedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_premium_meet_ended is invalid. Received: " + tag);
                }
        }
        // Reached only for ids outside 151..200. The caller must treat null as an unknown layout
        // id.
        return null;
    }
}

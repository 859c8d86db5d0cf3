package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.LayoutChatPremiumMeetEnded2BindingImpl;
import databinding.LayoutChatPremiumMeetEnded2V2BindingImpl;
import databinding.LayoutChatPremiumMeetEndedV2BindingImpl;
import databinding.LayoutChatPremiumMemberMissedMeetBindingImpl;
import databinding.LayoutChatPremiumMemberMissedMeetV2BindingImpl;
import databinding.LayoutChatPremiumNoAnswerOrCancelledMissedMeetBindingImpl;
import databinding.LayoutChatPremiumNoAnswerOrCancelledMissedMeetV2BindingImpl;
import databinding.LayoutConfirmUpiMandateVpaBindingImpl;
import databinding.LayoutConnectCardMultipleBindingImpl;
import databinding.LayoutConnectCardSingleBindingImpl;
import databinding.LayoutConnectCardSingleBindingV24Impl;
import databinding.LayoutConnectedListCardBindingImpl;
import databinding.LayoutConnectedListMemberCancelledBindingImpl;
import databinding.LayoutConnectedUpgradePitchAvatarThreeBindingImpl;
import databinding.LayoutConnectedUpgradePitchAvatarThreePlusBindingImpl;
import databinding.LayoutConnectedUpgradePitchAvatarTwoBindingImpl;
import databinding.LayoutContactCallBindingImpl;
import databinding.LayoutContactFilterSectionListBindingImpl;
import databinding.LayoutContactFilterSectionListRedesignBindingImpl;
import databinding.LayoutContactFullStateBindingImpl;
import databinding.LayoutContactHiddenOrVisibleOnAcceptStateBindingImpl;
import databinding.LayoutContactNotAvailableStateBindingImpl;
import databinding.LayoutContactWhatsappBindingImpl;
import databinding.LayoutContactWhatsappIsNotInstalledStateBindingImpl;
import databinding.LayoutContextualPhotoBindingImpl;
import databinding.LayoutDelegateOnboardingCard1BindingImpl;
import databinding.LayoutDelegateOnboardingCard1BindingV24Impl;
import databinding.LayoutDelegateOnboardingCard2BindingImpl;
import databinding.LayoutDelegateOnboardingCard2BindingV24Impl;
import databinding.LayoutDelegateOnboardingCard3BindingImpl;
import databinding.LayoutDelegateOnboardingCard3BindingV24Impl;
import databinding.LayoutDelegateOnboardingCard4BindingImpl;
import databinding.LayoutDelegateOnboardingCard4BindingV24Impl;
import databinding.LayoutDelegateOnboardingCardBindingImpl;
import databinding.LayoutDiscoverOverlappingImageviewBindingImpl;
import databinding.LayoutDrEmptyMovingNowBindingImpl;
import databinding.LayoutDraftAutoSendBindingImpl;
import databinding.LayoutDraftChooseCannedDraftBindingImpl;
import databinding.LayoutDraftConfirmationBindingImpl;
import databinding.LayoutDraftConfirmationBindingV24Impl;
import databinding.LayoutDraftDefaultFreeBindingImpl;
import databinding.LayoutDraftEditBoxBindingImpl;
import databinding.LayoutDraftItemBindingImpl;
import databinding.LayoutDraftListBindingImpl;
import databinding.LayoutEditDraftBindingImpl;
import databinding.LayoutEditDraftForAutoSendBindingImpl;
import databinding.LayoutEmiPaymentsBindingImpl;
import databinding.LayoutEndOfListInboxBindingImpl;
import databinding.LayoutEndOfRefineListInboxBindingImpl;
import databinding.LayoutExpiredProfileContactedBindingImpl;
import databinding.LayoutExpiringInterestAcceptAllPremiumBottomsheetBindingImpl;
import databinding.LayoutExpiryBottomsheetBindingImpl;
import databinding.LayoutFirstPremiumPitchForStackBindingImpl;
import databinding.LayoutFree2FreeBottomsheetBindingImpl;
import databinding.LayoutFreeAccessBadgeBindingImpl;
import databinding.LayoutFreeMemberContactedPremiumProfileBindingImpl;

/**
 * Maps layout ids to their generated binding classes. This part handles ids 201-250 only. Every
 * other id reaches the null return at the end of createLayoutBinding4.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 201-250, picking the variant by the view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // An id outside 201-250 matches no case and returns null. A known id with a wrong tag throws
    // instead. The two outcomes let a caller tell a layout this method does not map from a view
    // whose tag belongs to some other layout.
    switch (internalId) {
      case  201: {
        // The string literal is the receiver of equals, so a null tag never throws
        // NullPointerException here. It fails the match and reaches the exception below, whose
        // message then ends in "Received: null".
        if ("layout/layout_chat_premium_meet_ended_2_0".equals(tag)) {
          // Every matching call builds a new binding object for the given view. Nothing in this
          // method caches or reuses an earlier one.
          return new LayoutChatPremiumMeetEnded2BindingImpl(component, view);
        }
        // The tag must match exactly, including the folder prefix and the trailing "_0". A
        // mismatch does not fall back to another binding class; it stops here with the expected
        // layout name and the actual tag in the message.
        throw new IllegalArgumentException("The tag for layout_chat_premium_meet_ended_2 is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/layout_chat_premium_meet_ended_2_v2_0".equals(tag)) {
          return new LayoutChatPremiumMeetEnded2V2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_premium_meet_ended_2_v2 is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/layout_chat_premium_meet_ended_v2_0".equals(tag)) {
          return new LayoutChatPremiumMeetEndedV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_premium_meet_ended_v2 is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/layout_chat_premium_member_missed_meet_0".equals(tag)) {
          return new LayoutChatPremiumMemberMissedMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_premium_member_missed_meet is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/layout_chat_premium_member_missed_meet_v2_0".equals(tag)) {
          return new LayoutChatPremiumMemberMissedMeetV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_premium_member_missed_meet_v2 is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/layout_chat_premium_no_answer_or_cancelled_missed_meet_0".equals(tag)) {
          return new LayoutChatPremiumNoAnswerOrCancelledMissedMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_premium_no_answer_or_cancelled_missed_meet is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/layout_chat_premium_no_answer_or_cancelled_missed_meet_v2_0".equals(tag)) {
          return new LayoutChatPremiumNoAnswerOrCancelledMissedMeetV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_premium_no_answer_or_cancelled_missed_meet_v2 is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/layout_confirm_upi_mandate_vpa_0".equals(tag)) {
          return new LayoutConfirmUpiMandateVpaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_upi_mandate_vpa is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/layout_connect_card_multiple_0".equals(tag)) {
          return new LayoutConnectCardMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connect_card_multiple is invalid. Received: " + tag);
      }
      case  210: {
        // This layout has a default and a layout-v24 version, and each has its own binding class.
        // The folder prefix in the tag decides which class is built, so it follows whichever
        // resource the system inflated. Both checks compare whole strings, and no tag can equal
        // both, so their order does not change the result.
        if ("layout-v24/layout_connect_card_single_0".equals(tag)) {
          return new LayoutConnectCardSingleBindingV24Impl(component, view);
        }
        // Reached only when the tag is not the v24 one. A tag from any other folder or layout
        // still falls to the exception below.
        if ("layout/layout_connect_card_single_0".equals(tag)) {
          return new LayoutConnectCardSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connect_card_single is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/layout_connected_list_card_0".equals(tag)) {
          return new LayoutConnectedListCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connected_list_card is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/layout_connected_list_member_cancelled_0".equals(tag)) {
          return new LayoutConnectedListMemberCancelledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connected_list_member_cancelled is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/layout_connected_upgrade_pitch_avatar_three_0".equals(tag)) {
          return new LayoutConnectedUpgradePitchAvatarThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connected_upgrade_pitch_avatar_three is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/layout_connected_upgrade_pitch_avatar_three_plus_0".equals(tag)) {
          return new LayoutConnectedUpgradePitchAvatarThreePlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connected_upgrade_pitch_avatar_three_plus is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/layout_connected_upgrade_pitch_avatar_two_0".equals(tag)) {
          return new LayoutConnectedUpgradePitchAvatarTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connected_upgrade_pitch_avatar_two is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/layout_contact_call_0".equals(tag)) {
          return new LayoutContactCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_call is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/layout_contact_filter_section_list_0".equals(tag)) {
          return new LayoutContactFilterSectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_filter_section_list is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/layout_contact_filter_section_list_redesign_0".equals(tag)) {
          return new LayoutContactFilterSectionListRedesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_filter_section_list_redesign is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/layout_contact_full_state_0".equals(tag)) {
          return new LayoutContactFullStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_full_state is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/layout_contact_hidden_or_visible_on_accept_state_0".equals(tag)) {
          return new LayoutContactHiddenOrVisibleOnAcceptStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_hidden_or_visible_on_accept_state is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/layout_contact_not_available_state_0".equals(tag)) {
          return new LayoutContactNotAvailableStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_not_available_state is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/layout_contact_whatsapp_0".equals(tag)) {
          return new LayoutContactWhatsappBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_whatsapp is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/layout_contact_whatsapp_is_not_installed_state_0".equals(tag)) {
          return new LayoutContactWhatsappIsNotInstalledStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact_whatsapp_is_not_installed_state is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/layout_contextual_photo_0".equals(tag)) {
          return new LayoutContextualPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contextual_photo is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/layout_delegate_onboarding_card_0".equals(tag)) {
          return new LayoutDelegateOnboardingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delegate_onboarding_card is invalid. Received: " + tag);
      }
      case  226: {
        // Here the default folder is checked before layout-v24, the reverse of case 210. Either
        // order gives the same class for a given tag, because the two strings differ in their
        // prefix.
        if ("layout/layout_delegate_onboarding_card_1_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard1BindingImpl(component, view);
        }
        if ("layout-v24/layout_delegate_onboarding_card_1_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard1BindingV24Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delegate_onboarding_card_1 is invalid. Received: " + tag);
      }
      case  227: {
        // Same two-folder rule as case 210. A v24 tag builds the V24 class and a default tag
        // builds the plain one.
        if ("layout-v24/layout_delegate_onboarding_card_2_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard2BindingV24Impl(component, view);
        }
        if ("layout/layout_delegate_onboarding_card_2_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delegate_onboarding_card_2 is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout-v24/layout_delegate_onboarding_card_3_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard3BindingV24Impl(component, view);
        }
        if ("layout/layout_delegate_onboarding_card_3_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delegate_onboarding_card_3 is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout-v24/layout_delegate_onboarding_card_4_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard4BindingV24Impl(component, view);
        }
        if ("layout/layout_delegate_onboarding_card_4_0".equals(tag)) {
          return new LayoutDelegateOnboardingCard4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delegate_onboarding_card_4 is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/layout_discover_overlapping_imageview_0".equals(tag)) {
          return new LayoutDiscoverOverlappingImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discover_overlapping_imageview is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/layout_dr_empty_moving_now_0".equals(tag)) {
          return new LayoutDrEmptyMovingNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dr_empty_moving_now is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/layout_draft_auto_send_0".equals(tag)) {
          return new LayoutDraftAutoSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_auto_send is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/layout_draft_choose_canned_draft_0".equals(tag)) {
          return new LayoutDraftChooseCannedDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_choose_canned_draft is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/layout_draft_confirmation_0".equals(tag)) {
          return new LayoutDraftConfirmationBindingImpl(component, view);
        }
        // Both variants of layout_draft_confirmation share the single id 234, so callers pass the
        // same id whichever folder was used. Only the tag tells them apart.
        if ("layout-v24/layout_draft_confirmation_0".equals(tag)) {
          return new LayoutDraftConfirmationBindingV24Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_confirmation is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/layout_draft_default_free_0".equals(tag)) {
          return new LayoutDraftDefaultFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_default_free is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/layout_draft_edit_box_0".equals(tag)) {
          return new LayoutDraftEditBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_edit_box is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/layout_draft_item_0".equals(tag)) {
          return new LayoutDraftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_item is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/layout_draft_list_0".equals(tag)) {
          return new LayoutDraftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_draft_list is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/layout_edit_draft_0".equals(tag)) {
          return new LayoutEditDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_draft is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/layout_edit_draft_for_auto_send_0".equals(tag)) {
          return new LayoutEditDraftForAutoSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_draft_for_auto_send is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/layout_emi_payments_0".equals(tag)) {
          return new LayoutEmiPaymentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emi_payments is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/layout_end_of_list_inbox_0".equals(tag)) {
          return new LayoutEndOfListInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_end_of_list_inbox is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/layout_end_of_refine_list_inbox_0".equals(tag)) {
          return new LayoutEndOfRefineListInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_end_of_refine_list_inbox is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/layout_expired_profile_contacted_0".equals(tag)) {
          return new LayoutExpiredProfileContactedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_profile_contacted is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/layout_expiring_interest_accept_all_premium_bottomsheet_0".equals(tag)) {
          return new LayoutExpiringInterestAcceptAllPremiumBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expiring_interest_accept_all_premium_bottomsheet is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/layout_expiry_bottomsheet_0".equals(tag)) {
          return new LayoutExpiryBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expiry_bottomsheet is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/layout_first_premium_pitch_for_stack_0".equals(tag)) {
          return new LayoutFirstPremiumPitchForStackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_first_premium_pitch_for_stack is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/layout_free_2_free_bottomsheet_0".equals(tag)) {
          return new LayoutFree2FreeBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_free_2_free_bottomsheet is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/layout_free_access_badge_0".equals(tag)) {
          return new LayoutFreeAccessBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_free_access_badge is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/layout_free_member_contacted_premium_profile_0".equals(tag)) {
          return new LayoutFreeMemberContactedPremiumProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_free_member_contacted_premium_profile is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched no case. Every case above either returns a binding or
    // throws, so none falls through to this line.
    return null;
  }

}

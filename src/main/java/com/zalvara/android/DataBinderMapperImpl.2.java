package com.zalvara.android;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import databinding.CardBannerPersnonalized2Binding;
import databinding.CardBannerPersnonalizedMainBinding;
import databinding.CarouselArrowsRedesignDrBinding;
import databinding.DialogRetryPhotoUploadBinding;
import databinding.FragmentAlbumGamificationBinding;
import databinding.FragmentEmailVerificationLayerBinding;
import databinding.ChatMessageSectionBinding;
import databinding.DialogSettingsEmailEditBinding;
import databinding.FragmentBecomeVerifiedMemberLayerBinding;
import databinding.FragmentExpiringInboxListV2Binding;
import databinding.ChatMessageSectionV2Binding;
import databinding.DialogSettingsEmailEditEmailBinding;
import databinding.FragmentChatContainerBinding;
import databinding.FragmentExpiringListInboxBinding;
import databinding.ContactDetailsBinding;
import databinding.DialogSettingsEmailEnterPasswordBinding;
import databinding.FragmentChatUpgradeStoppageBinding;
import databinding.FragmentHideStatusBinding;
import databinding.ContactNotAvailableBinding;
import databinding.DialogSettingsEmailForgotPasswordMessageBinding;
import databinding.FragmentChatWindowBinding;
import databinding.FragmentIdVerificationSuccessBinding;
import databinding.DialogBottomSheetUpiAppsBinding;
import databinding.DialogSettingsEmailUpdateCompletedBinding;
import databinding.FragmentChatWindowV2Binding;
import databinding.FragmentInboxSettingsBinding;
import databinding.DialogContactDetailsConfirmationBinding;
import databinding.DraftSettingsActivityBinding;
import databinding.FragmentContactFiltersV2Binding;
import databinding.FragmentLocationPermissionDeniedBottomSheetBinding;
import databinding.DialogContactDetailsContainerBinding;
import databinding.EditNumberVerificationLayoutBinding;
import databinding.FragmentCustomerSatisfationFreeBinding;
import databinding.FragmentMatchPoolIncomeSelectionBinding;
import databinding.DialogContactDetailsContentBinding;
import databinding.EmptyCaseBinding;
import databinding.FragmentDrBinding;
import databinding.FragmentMatchPoolRangeSelectionBinding;
import databinding.DialogContactDetailsLoadingBinding;
import databinding.FragmentAadhaarVerificationBinding;
import databinding.FragmentDrDigitalIdVerificationBinding;
import databinding.DialogJustJoinedPremiumPitchBinding;
import databinding.FragmentActiveChatBinding;
import databinding.FragmentDrEmailVerificationBinding;
import databinding.DialogProgressBinding;
import databinding.FragmentAddIdDetailsBinding;
import databinding.FragmentDrV2Binding;
import databinding.DialogRegNoPhotosBinding;
import databinding.FragmentAdvancedSearchBinding;
import databinding.FragmentEditEmailBinding;

/**
 * Maps a layout index and the tag passed with a view to the generated binding class for that
 * layout. This mapper handles indices 51 through 100, and any other index returns null. Each
 * successful call builds a new binding around the given view and component, so nothing is cached
 * or shared between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // layoutId is the mapper's internal layout index, not an R.layout value.
  private final ViewDataBinding getBinderForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns or throws, so the missing break statements never let one case fall
    // into the next. The indices run from 51 to 100 with no gaps, in alphabetical order of layout
    // name. The index a caller passes must select the layout the view was tagged with, or the tag
    // check in that case throws.
    switch(layoutId) {
      // The tag is expected to look like "layout/<name>_0" and is compared as an exact,
      // case-sensitive string. The folder prefix, the file name and the "_0" suffix all have to
      // match. Calling equals on the literal means a null tag cannot raise a NullPointerException;
      // it just fails the match and reaches the throw.
      case 51: {
        // The literal must match the layout file name exactly, spelling included. If the file is
        // renamed without updating this string, the error text and the binding class, this case
        // will throw for every view.
        if ("layout/card_banner_persnonalized_2_0".equals(tag)) {
          // The component and view go to the binding constructor as received. Neither is checked
          // for null here.
          return new CardBannerPersnonalized2Binding(component, view);
        }
        // A known index with a mismatched tag is treated as an error, not answered with null. This
        // keeps "index and view disagree" apart from "index not handled here". The message gives
        // the bare layout name and then the received tag, which prints as "null" when the tag is
        // null.
        throw new IllegalArgumentException("The tag for card_banner_persnonalized_2 is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/card_banner_persnonalized_main_0".equals(tag)) {
          return new CardBannerPersnonalizedMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_banner_persnonalized_main is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/carousel_arrows_redesign_dr_0".equals(tag)) {
          return new CarouselArrowsRedesignDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_arrows_redesign_dr is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/chat_message_section_0".equals(tag)) {
          return new ChatMessageSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_section is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/chat_message_section_v2_0".equals(tag)) {
          return new ChatMessageSectionV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message_section_v2 is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/contact_details_0".equals(tag)) {
          return new ContactDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/contact_not_available_0".equals(tag)) {
          return new ContactNotAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_not_available is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_bottom_sheet_upi_apps_0".equals(tag)) {
          return new DialogBottomSheetUpiAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_upi_apps is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_contact_details_confirmation_0".equals(tag)) {
          return new DialogContactDetailsConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_details_confirmation is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_contact_details_container_0".equals(tag)) {
          return new DialogContactDetailsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_details_container is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_contact_details_content_0".equals(tag)) {
          return new DialogContactDetailsContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_details_content is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_contact_details_loading_0".equals(tag)) {
          return new DialogContactDetailsLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_details_loading is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_just_joined_premium_pitch_0".equals(tag)) {
          return new DialogJustJoinedPremiumPitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_just_joined_premium_pitch is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_reg_no_photos_0".equals(tag)) {
          return new DialogRegNoPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reg_no_photos is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_retry_photo_upload_0".equals(tag)) {
          return new DialogRetryPhotoUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retry_photo_upload is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_settings_email_edit_0".equals(tag)) {
          return new DialogSettingsEmailEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_email_edit is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_settings_email_edit_email_0".equals(tag)) {
          return new DialogSettingsEmailEditEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_email_edit_email is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_settings_email_enter_password_0".equals(tag)) {
          return new DialogSettingsEmailEnterPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_email_enter_password is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_settings_email_forgot_password_message_0".equals(tag)) {
          return new DialogSettingsEmailForgotPasswordMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_email_forgot_password_message is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_settings_email_update_completed_0".equals(tag)) {
          return new DialogSettingsEmailUpdateCompletedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_email_update_completed is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/draft_settings_activity_0".equals(tag)) {
          return new DraftSettingsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for draft_settings_activity is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/edit_number_verification_layout_0".equals(tag)) {
          return new EditNumberVerificationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_number_verification_layout is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/empty_case_0".equals(tag)) {
          return new EmptyCaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_case is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_aadhaar_verification_0".equals(tag)) {
          return new FragmentAadhaarVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aadhaar_verification is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_active_chat_0".equals(tag)) {
          return new FragmentActiveChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_chat is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_add_id_details_0".equals(tag)) {
          return new FragmentAddIdDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_id_details is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_advanced_search_0".equals(tag)) {
          return new FragmentAdvancedSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advanced_search is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_album_gamification_0".equals(tag)) {
          return new FragmentAlbumGamificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_gamification is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_become_verified_member_layer_0".equals(tag)) {
          return new FragmentBecomeVerifiedMemberLayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_become_verified_member_layer is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_chat_container_0".equals(tag)) {
          return new FragmentChatContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_container is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_chat_upgrade_stoppage_0".equals(tag)) {
          return new FragmentChatUpgradeStoppageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_upgrade_stoppage is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_chat_window_0".equals(tag)) {
          return new FragmentChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_window is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/fragment_chat_window_v2_0".equals(tag)) {
          return new FragmentChatWindowV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_window_v2 is invalid. Received: " + tag);
      }
      case 85: {
        // For this layout, only the "layout-v21/" form of the tag is accepted. A tag such as
        // "layout/fragment_contact_filters_v2_0", with the unqualified folder, fails the match and
        // throws below. The qualifier in the prefix counts as part of the key.
        if ("layout-v21/fragment_contact_filters_v2_0".equals(tag)) {
          return new FragmentContactFiltersV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_filters_v2 is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_customer_satisfation_free_0".equals(tag)) {
          return new FragmentCustomerSatisfationFreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_satisfation_free is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_dr_0".equals(tag)) {
          return new FragmentDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dr is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_dr_digital_id_verification_0".equals(tag)) {
          return new FragmentDrDigitalIdVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dr_digital_id_verification is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_dr_email_verification_0".equals(tag)) {
          return new FragmentDrEmailVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dr_email_verification is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_dr_v2_0".equals(tag)) {
          return new FragmentDrV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dr_v2 is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_edit_email_0".equals(tag)) {
          return new FragmentEditEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_email_verification_layer_0".equals(tag)) {
          return new FragmentEmailVerificationLayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verification_layer is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_expiring_inbox_list_v2_0".equals(tag)) {
          return new FragmentExpiringInboxListV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expiring_inbox_list_v2 is invalid. Received: " + tag);
      }
      case 94: {
        // As with index 85, only the "layout-v21/" form matches here. A tag naming the plain
        // "layout/" folder for this file is rejected with the exception below.
        if ("layout-v21/fragment_expiring_list_inbox_0".equals(tag)) {
          return new FragmentExpiringListInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expiring_list_inbox is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_hide_status_0".equals(tag)) {
          return new FragmentHideStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hide_status is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_id_verification_success_0".equals(tag)) {
          return new FragmentIdVerificationSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_id_verification_success is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_inbox_settings_0".equals(tag)) {
          return new FragmentInboxSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_settings is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_location_permission_denied_bottom_sheet_0".equals(tag)) {
          return new FragmentLocationPermissionDeniedBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_permission_denied_bottom_sheet is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_match_pool_income_selection_0".equals(tag)) {
          return new FragmentMatchPoolIncomeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_pool_income_selection is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_match_pool_range_selection_0".equals(tag)) {
          return new FragmentMatchPoolRangeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_pool_range_selection is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 51..100. Null here means the index is not handled by
    // this mapper, while the exceptions above mean the index was handled but the tag did not fit.
    return null;
  }

}

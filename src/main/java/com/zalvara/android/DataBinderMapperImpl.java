package com.zalvara.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ActivityExpiringListInboxBinding;
import databinding.ActivityPhotoBottomsheet2Binding;
import databinding.ActivityVoiceCallBinding;
import databinding.AccountDeleteFoundAMatchScreenBinding;
import databinding.ActivityFullScreenCallBinding;
import databinding.ActivityPreOtpEmailOrPhoneBinding;
import databinding.AppratingConclusionScreenBinding;
import databinding.AccountDeleteHomeScreenBinding;
import databinding.ActivityInvitesUpgradeBinding;
import databinding.ActivityPremiumBottomNavDetailsContainerBinding;
import databinding.AppratingConclusionScreenV2Binding;
import databinding.AccountDeleteHomeScreenUpdatedBinding;
import databinding.ActivityMatchPoolBinding;
import databinding.ActivityRegistrationPage1Binding;
import databinding.AppratingSatisfiedScreenBinding;
import databinding.AccountDeleteTakingBreakBinding;
import databinding.ActivityMatchPoolRedesignBinding;
import databinding.ActivityResetPasswordBinding2;
import databinding.AppratingUnsatisfiedScreenBinding;
import databinding.ActivityAccountDeleteBinding;
import databinding.ActivityMatches2Binding;
import databinding.ActivityRogSelfieVerificationBinding;
import databinding.AppratingUnsatisfiedScreenV2Binding;
import databinding.ActivityAddIdDetailsBinding;
import databinding.ActivityMatchesListContainerFragmentBinding;
import databinding.ActivitySearchBinding;
import databinding.AppratingWelcomScreenBinding;
import databinding.ActivityAlbumBinding;
import databinding.ActivityMoreMatchesToggleBinding;
import databinding.ActivityShaadiLiveEventPageBinding;
import databinding.AppratingWelcomScreenV2Binding;
import databinding.ActivityAlbumRedesignBinding;
import databinding.ActivityNewLoginBinding;
import databinding.ActivityShaadiLiveMultiEventListingBinding;
import databinding.BottomSheetProfileOptionBinding;
import databinding.ActivityAutoSubscriptionBinding;
import databinding.ActivityNewNumberVerificationActivityBinding;
import databinding.ActivityShaadiLiveOnboardingBinding;
import databinding.BulkInterestActivityBinding;
import databinding.ActivityCardDetailsBinding;
import databinding.ActivityNewSplashBinding;
import databinding.ActivityShaadiMeetSettingsBinding;
import databinding.BulkInterestFragmentBinding;
import databinding.ActivityEditEmailBinding;
import databinding.ActivityNewWebview2Binding;
import databinding.ActivityShaadiVoipSettingsBinding;
import databinding.ActivityEmiPlansBinding;
import databinding.ActivityNumberVerificationStoppageLayoutBinding;
import databinding.ActivityShowHqProfileBinding;
import databinding.ActivityEnterOtpBinding;

/**
 * Maps a layout to its binding class. All lookup data lives in static state, so instances carry no
 * per-object table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 747 is only the initial capacity. SparseIntArray grows past it when more keys are added, so it
   * is not an upper bound on the number of entries. Keys and values are stored as primitive ints,
   * with no boxing. The field is static, so every instance of this mapper shares one table.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(747);

  // Fills the layout id to internal id table
  static {
    // The static initializer runs once, when the class is first initialized. That happens before
    // any instance exists or any method of this class can run. The JVM serialises class
    // initialization, so threads that use the class concurrently all see the same finished table.
    // The two calls run in the order written.
    populateLayoutIds();
    fillLayoutCodes();
  }

  /**
   * Builds the binding object for one view, choosing the class by internalId and then checking the
   * view's tag against the one expected layout. A tag that doesn't match throws
   * IllegalArgumentException rather than returning null. A null tag also throws, with "Received:
   * null" in the message. An internalId outside 1 to 50, including 0, matches no case and reaches
   * the final return null. So a null result means an unknown id, never a bad tag.
   */
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Cases 1 to 50 follow the alphabetical order of the layout names. Every case ends in a return
    // or a throw, so control never falls through into the next case. A new case must keep that
    // shape, or an unmatched tag would run the next layout's check and report the wrong layout in
    // its message.
    switch(internalId) {
      case  1:
        // The literal sits on the left of equals, so a null tag just compares false instead of
        // throwing NullPointerException. It then reaches the IllegalArgumentException below. Only
        // the exact "_0" form of the tag is accepted; any other suffix on the same layout name is
        // rejected.
        if ("layout/account_delete_found_a_match_screen_0".equals(tag)) {
          return new AccountDeleteFoundAMatchScreenBinding(component, view);
        }
        // The message names the layout that was expected and echoes the tag actually received, so
        // a mismatch can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for account_delete_found_a_match_screen is invalid. Received: " + tag);
      case  2:
        if ("layout/account_delete_home_screen_0".equals(tag)) {
          return new AccountDeleteHomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_home_screen is invalid. Received: " + tag);
      case  3:
        if ("layout/account_delete_home_screen_updated_0".equals(tag)) {
          return new AccountDeleteHomeScreenUpdatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_home_screen_updated is invalid. Received: " + tag);
      case  4:
        if ("layout/account_delete_taking_break_0".equals(tag)) {
          return new AccountDeleteTakingBreakBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_taking_break is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_account_delete_0".equals(tag)) {
          return new ActivityAccountDeleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_delete is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_add_id_details_0".equals(tag)) {
          return new ActivityAddIdDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_id_details is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_album_0".equals(tag)) {
          return new ActivityAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_album_redesign_0".equals(tag)) {
          return new ActivityAlbumRedesignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_redesign is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_auto_subscription_0".equals(tag)) {
          return new ActivityAutoSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_subscription is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_card_details_0".equals(tag)) {
          return new ActivityCardDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_edit_email_0".equals(tag)) {
          return new ActivityEditEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_emi_plans_0".equals(tag)) {
          return new ActivityEmiPlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emi_plans is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_enter_otp_0".equals(tag)) {
          return new ActivityEnterOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_otp is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_expiring_list_inbox_0".equals(tag)) {
          return new ActivityExpiringListInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expiring_list_inbox is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_full_screen_call_0".equals(tag)) {
          return new ActivityFullScreenCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_call is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_invites_upgrade_0".equals(tag)) {
          return new ActivityInvitesUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invites_upgrade is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_match_pool_0".equals(tag)) {
          return new ActivityMatchPoolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_pool is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_match_pool_redesign_0".equals(tag)) {
          return new ActivityMatchPoolRedesignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_pool_redesign is invalid. Received: " + tag);
      case  19:
        // The "_0" is appended after the layout's own name, even when that name already ends in a
        // digit. For example, layout activity_matches_2 must carry the tag
        // "layout/activity_matches_2_0".
        if ("layout/activity_matches_2_0".equals(tag)) {
          return new ActivityMatches2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matches_2 is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_matches_list_container_fragment_0".equals(tag)) {
          return new ActivityMatchesListContainerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_matches_list_container_fragment is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_more_matches_toggle_0".equals(tag)) {
          return new ActivityMoreMatchesToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_matches_toggle is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_new_login_0".equals(tag)) {
          return new ActivityNewLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_new_number_verification_activity_0".equals(tag)) {
          return new ActivityNewNumberVerificationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_number_verification_activity is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_new_splash_0".equals(tag)) {
          return new ActivityNewSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_new_webview2_0".equals(tag)) {
          return new ActivityNewWebview2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_webview2 is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_number_verification_stoppage_layout_0".equals(tag)) {
          return new ActivityNumberVerificationStoppageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_number_verification_stoppage_layout is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_photo_bottomsheet2_0".equals(tag)) {
          return new ActivityPhotoBottomsheet2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_bottomsheet2 is invalid. Received: " + tag);
      case  28:
        if ("layout/activity_pre_otp_email_or_phone_0".equals(tag)) {
          return new ActivityPreOtpEmailOrPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_otp_email_or_phone is invalid. Received: " + tag);
      case  29:
        if ("layout/activity_premium_bottom_nav_details_container_0".equals(tag)) {
          return new ActivityPremiumBottomNavDetailsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_bottom_nav_details_container is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_registration_page1_0".equals(tag)) {
          return new ActivityRegistrationPage1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration_page1 is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_reset_password_0".equals(tag)) {
          // This pairing breaks the naming pattern used elsewhere: layout activity_reset_password
          // maps to ActivityResetPasswordBinding2, not ActivityResetPasswordBinding. Renaming
          // either side must keep them paired here.
          return new ActivityResetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_rog_selfie_verification_0".equals(tag)) {
          return new ActivityRogSelfieVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rog_selfie_verification is invalid. Received: " + tag);
      case  33:
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_zalvara_live_event_page_0".equals(tag)) {
          return new ActivityShaadiLiveEventPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zalvara_live_event_page is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_zalvara_live_multi_event_listing_0".equals(tag)) {
          return new ActivityShaadiLiveMultiEventListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zalvara_live_multi_event_listing is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_zalvara_live_onboarding_0".equals(tag)) {
          return new ActivityShaadiLiveOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zalvara_live_onboarding is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_zalvara_meet_settings_0".equals(tag)) {
          return new ActivityShaadiMeetSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zalvara_meet_settings is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_zalvara_voip_settings_0".equals(tag)) {
          return new ActivityShaadiVoipSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zalvara_voip_settings is invalid. Received: " + tag);
      case  39:
        if ("layout/activity_show_hq_profile_0".equals(tag)) {
          return new ActivityShowHqProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_hq_profile is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_voice_call_0".equals(tag)) {
          return new ActivityVoiceCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_call is invalid. Received: " + tag);
      case  41:
        if ("layout/apprating_conclusion_screen_0".equals(tag)) {
          return new AppratingConclusionScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_conclusion_screen is invalid. Received: " + tag);
      case  42:
        if ("layout/apprating_conclusion_screen_v2_0".equals(tag)) {
          return new AppratingConclusionScreenV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_conclusion_screen_v2 is invalid. Received: " + tag);
      case  43:
        if ("layout/apprating_satisfied_screen_0".equals(tag)) {
          return new AppratingSatisfiedScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_satisfied_screen is invalid. Received: " + tag);
      case  44:
        if ("layout/apprating_unsatisfied_screen_0".equals(tag)) {
          return new AppratingUnsatisfiedScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_unsatisfied_screen is invalid. Received: " + tag);
      case  45:
        if ("layout/apprating_unsatisfied_screen_v2_0".equals(tag)) {
          return new AppratingUnsatisfiedScreenV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_unsatisfied_screen_v2 is invalid. Received: " + tag);
      case  46:
        if ("layout/apprating_welcom_screen_0".equals(tag)) {
          return new AppratingWelcomScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_welcom_screen is invalid. Received: " + tag);
      case  47:
        if ("layout/apprating_welcom_screen_v2_0".equals(tag)) {
          return new AppratingWelcomScreenV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for apprating_welcom_screen_v2 is invalid. Received: " + tag);
      case  48:
        if ("layout/bottom_sheet_profile_option_0".equals(tag)) {
          return new BottomSheetProfileOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_profile_option is invalid. Received: " + tag);
      case  49:
        if ("layout/bulk_interest_activity_0".equals(tag)) {
          return new BulkInterestActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bulk_interest_activity is invalid. Received: " + tag);
      case  50:
        if ("layout/bulk_interest_fragment_0".equals(tag)) {
          return new BulkInterestFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bulk_interest_fragment is invalid. Received: " + tag);
    }
    // Reached only when internalId has no case above. Callers must treat null as "not handled
    // here", not as a tag error.
    return null;
  }

}

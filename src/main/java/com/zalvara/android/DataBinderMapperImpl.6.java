package com.zalvara.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ListItemSectionChipsRowV2Binding;
import databinding.ListItemSectionPartnerPreferenceBinding;
import databinding.NoLocationSearchResultsFoundLayoutBinding;
import databinding.PowerOptimizeLayerBinding;
import databinding.ListItemSectionChipsTickRowV2Binding;
import databinding.ListItemSelectionDelegateBinding;
import databinding.NoResultCaseBinding;
import databinding.ProfileActionsMaskedBinding;
import databinding.ListItemSectionDetailsV2Binding;
import databinding.ListItemSelectionSubtitleDelegateBinding;
import databinding.NoResultInboxCaseDatabindingBinding;
import databinding.ProfileCardImageContainer2Binding;
import databinding.ListItemSectionImageTextOnlyValueRowV2Binding;
import databinding.ListItemSpinnerCheckboxDelegateCfValueBinding;
import databinding.PhotoStatusRequest2Binding;
import databinding.ProfileCardImageContainerBinding;
import databinding.ListItemSectionImageTextRowBinding;
import databinding.ListItemSpinnerDelegateCfValueBinding;
import databinding.PhotoStatusRequestBinding;
import databinding.ProfileCardMiniBinding;
import databinding.ListItemSectionImageTextRowV2Binding;
import databinding.ListItemSpinnerSuggestionDelegateCfValueBinding;
import databinding.PhotoStatusRequestMiniBinding;
import databinding.ProfileDetailsCardImageContainer2Binding;
import databinding.ListItemSectionInterestBinding;
import databinding.ListItemSuggestionChipsMatchPoolBinding;
import databinding.PhotoStatusVisibleOnAccept2Binding;
import databinding.ProfileDrImageContainer2Binding;
import databinding.ListItemSectionInterestsChipsBinding;
import databinding.ListItemSuggestionsMatchPoolBinding;
import databinding.PhotoStatusVisibleOnAcceptBinding;
import databinding.ReactivateDialogBinding;
import databinding.ListItemSectionLoadingStateV3Binding;
import databinding.ListItemViewHorizontalLoaderSmallBinding;
import databinding.PhotoStatusVisibleOnAcceptMiniBinding;
import databinding.RegPhotoUploadBinding;
import databinding.ListItemSectionMessageStateV3Binding;
import databinding.ListItemViewRecentMyMatchesCarouselBinding;
import databinding.PhotoStatusVisibleOnUpgrade2Binding;
import databinding.RogMultipleProfileBinding;
import databinding.ListItemSectionOnlyTextRowPartnerPrefsBinding;
import databinding.LoginDialogBinding;
import databinding.PhotoStatusVisibleOnUpgradeBinding;
import databinding.ListItemSectionOnlyTextRowPartnerPrefsSubHeaderBinding;
import databinding.LoginSceneBinding;
import databinding.PhotoStatusVisibleOnUpgradeMiniBinding;
import databinding.ListItemProfileOptionBinding;
import databinding.ListItemSectionOnlyTextRowV2Binding;
import databinding.MyshaadiViewedItemsBinding;
import databinding.PhotoUploadStoppageFragmentBinding;

/**
 * Maps a layout id and the view's tag to the matching ViewDataBinding subclass. Every handled id
 * is paired with exactly one layout name and one binding class, so the id, the expected tag string
 * and the constructed class must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Covers layout ids 651 through 700 only. For a handled id it returns a new binding wrapping the
   * given view, or throws IllegalArgumentException when the tag does not match. For any other id
   * it returns null. bindingComponent is passed through to the binding constructor unchanged.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // An unknown id and a wrong tag are treated differently. An id outside 651..700 skips every
    // case and reaches the null return, while a known id with the wrong tag always throws. A new
    // case must keep its throw, or a bad tag would silently come back as null.
    switch(layoutId) {
      // Ids run consecutively from 651, one per case, in the alphabetical order of the layout
      // names. An added layout gets its own id and case; reusing a number would not compile,
      // because duplicate case labels are rejected.
      case 651: {
          // The expected tag is "layout/" plus the layout name plus "_0", for example
          // "layout/list_item_profile_option_0". The literal is the receiver of equals, so a null
          // tag gives false instead of a NullPointerException. It then reaches the throw with
          // "Received: null" in the message.
          if ("layout/list_item_profile_option_0".equals(tag)) {
            return new ListItemProfileOptionBinding(bindingComponent, view);
          }
          // The message names the layout without the "layout/" prefix or the "_0" suffix, followed
          // by the tag actually received. A tag of a different type is shown through its toString.
          throw new IllegalArgumentException("The tag for list_item_profile_option is invalid. Received: " + tag);
      }
      case 652: {
          if ("layout/list_item_section_chips_row_v2_0".equals(tag)) {
            return new ListItemSectionChipsRowV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_chips_row_v2 is invalid. Received: " + tag);
      }
      case 653: {
          if ("layout/list_item_section_chips_tick_row_v2_0".equals(tag)) {
            return new ListItemSectionChipsTickRowV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_chips_tick_row_v2 is invalid. Received: " + tag);
      }
      case 654: {
          if ("layout/list_item_section_details_v2_0".equals(tag)) {
            return new ListItemSectionDetailsV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_details_v2 is invalid. Received: " + tag);
      }
      case 655: {
          if ("layout/list_item_section_image_text_only_value_row_v2_0".equals(tag)) {
            return new ListItemSectionImageTextOnlyValueRowV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_image_text_only_value_row_v2 is invalid. Received: " + tag);
      }
      case 656: {
          if ("layout/list_item_section_image_text_row_0".equals(tag)) {
            return new ListItemSectionImageTextRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_image_text_row is invalid. Received: " + tag);
      }
      case 657: {
          if ("layout/list_item_section_image_text_row_v2_0".equals(tag)) {
            return new ListItemSectionImageTextRowV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_image_text_row_v2 is invalid. Received: " + tag);
      }
      case 658: {
          if ("layout/list_item_section_interest_0".equals(tag)) {
            return new ListItemSectionInterestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_interest is invalid. Received: " + tag);
      }
      case 659: {
          if ("layout/list_item_section_interests_chips_0".equals(tag)) {
            return new ListItemSectionInterestsChipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_interests_chips is invalid. Received: " + tag);
      }
      case 660: {
          if ("layout/list_item_section_loading_state_v3_0".equals(tag)) {
            return new ListItemSectionLoadingStateV3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_loading_state_v3 is invalid. Received: " + tag);
      }
      case 661: {
          if ("layout/list_item_section_message_state_v3_0".equals(tag)) {
            return new ListItemSectionMessageStateV3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_message_state_v3 is invalid. Received: " + tag);
      }
      case 662: {
          if ("layout/list_item_section_only_text_row_partner_prefs_0".equals(tag)) {
            return new ListItemSectionOnlyTextRowPartnerPrefsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_only_text_row_partner_prefs is invalid. Received: " + tag);
      }
      case 663: {
          if ("layout/list_item_section_only_text_row_partner_prefs_sub_header_0".equals(tag)) {
            return new ListItemSectionOnlyTextRowPartnerPrefsSubHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_only_text_row_partner_prefs_sub_header is invalid. Received: " + tag);
      }
      case 664: {
          if ("layout/list_item_section_only_text_row_v2_0".equals(tag)) {
            return new ListItemSectionOnlyTextRowV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_only_text_row_v2 is invalid. Received: " + tag);
      }
      case 665: {
          if ("layout/list_item_section_partner_preference_0".equals(tag)) {
            return new ListItemSectionPartnerPreferenceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_partner_preference is invalid. Received: " + tag);
      }
      case 666: {
          if ("layout/list_item_selection_delegate_0".equals(tag)) {
            return new ListItemSelectionDelegateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selection_delegate is invalid. Received: " + tag);
      }
      case 667: {
          if ("layout/list_item_selection_subtitle_delegate_0".equals(tag)) {
            return new ListItemSelectionSubtitleDelegateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selection_subtitle_delegate is invalid. Received: " + tag);
      }
      case 668: {
          if ("layout/list_item_spinner_checkbox_delegate_cf_value_0".equals(tag)) {
            return new ListItemSpinnerCheckboxDelegateCfValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_spinner_checkbox_delegate_cf_value is invalid. Received: " + tag);
      }
      case 669: {
          if ("layout/list_item_spinner_delegate_cf_value_0".equals(tag)) {
            return new ListItemSpinnerDelegateCfValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_spinner_delegate_cf_value is invalid. Received: " + tag);
      }
      case 670: {
          if ("layout/list_item_spinner_suggestion_delegate_cf_value_0".equals(tag)) {
            return new ListItemSpinnerSuggestionDelegateCfValueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_spinner_suggestion_delegate_cf_value is invalid. Received: " + tag);
      }
      case 671: {
          if ("layout/list_item_suggestion_chips_match_pool_0".equals(tag)) {
            return new ListItemSuggestionChipsMatchPoolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_suggestion_chips_match_pool is invalid. Received: " + tag);
      }
      case 672: {
          if ("layout/list_item_suggestions_match_pool_0".equals(tag)) {
            return new ListItemSuggestionsMatchPoolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_suggestions_match_pool is invalid. Received: " + tag);
      }
      case 673: {
          if ("layout/list_item_view_horizontal_loader_small_0".equals(tag)) {
            return new ListItemViewHorizontalLoaderSmallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_view_horizontal_loader_small is invalid. Received: " + tag);
      }
      case 674: {
          if ("layout/list_item_view_recent_my_matches_carousel_0".equals(tag)) {
            return new ListItemViewRecentMyMatchesCarouselBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_view_recent_my_matches_carousel is invalid. Received: " + tag);
      }
      case 675: {
          if ("layout/login_dialog_0".equals(tag)) {
            return new LoginDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
      }
      case 676: {
          if ("layout/login_scene_0".equals(tag)) {
            return new LoginSceneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_scene is invalid. Received: " + tag);
      }
      case 677: {
          if ("layout/myshaadi_viewed_items_0".equals(tag)) {
            return new MyshaadiViewedItemsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for myshaadi_viewed_items is invalid. Received: " + tag);
      }
      case 678: {
          if ("layout/no_location_search_results_found_layout_0".equals(tag)) {
            return new NoLocationSearchResultsFoundLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_location_search_results_found_layout is invalid. Received: " + tag);
      }
      case 679: {
          if ("layout/no_result_case_0".equals(tag)) {
            return new NoResultCaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_result_case is invalid. Received: " + tag);
      }
      case 680: {
          if ("layout/no_result_inbox_case_databinding_0".equals(tag)) {
            return new NoResultInboxCaseDatabindingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_result_inbox_case_databinding is invalid. Received: " + tag);
      }
      case 681: {
          if ("layout/photo_status_request_0".equals(tag)) {
            return new PhotoStatusRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_request is invalid. Received: " + tag);
      }
      case 682: {
          // The "_0" suffix is added after the full layout name even when that name already ends
          // in a digit. Here "photo_status_request_2" becomes "photo_status_request_2_0", so the
          // "_2" belongs to the name and only the last "_0" is the suffix.
          if ("layout/photo_status_request_2_0".equals(tag)) {
            return new PhotoStatusRequest2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_request_2 is invalid. Received: " + tag);
      }
      case 683: {
          if ("layout/photo_status_request_mini_0".equals(tag)) {
            return new PhotoStatusRequestMiniBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_request_mini is invalid. Received: " + tag);
      }
      case 684: {
          if ("layout/photo_status_visible_on_accept_0".equals(tag)) {
            return new PhotoStatusVisibleOnAcceptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_visible_on_accept is invalid. Received: " + tag);
      }
      case 685: {
          if ("layout/photo_status_visible_on_accept_2_0".equals(tag)) {
            return new PhotoStatusVisibleOnAccept2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_visible_on_accept_2 is invalid. Received: " + tag);
      }
      case 686: {
          if ("layout/photo_status_visible_on_accept_mini_0".equals(tag)) {
            return new PhotoStatusVisibleOnAcceptMiniBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_visible_on_accept_mini is invalid. Received: " + tag);
      }
      case 687: {
          if ("layout/photo_status_visible_on_upgrade_0".equals(tag)) {
            return new PhotoStatusVisibleOnUpgradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_visible_on_upgrade is invalid. Received: " + tag);
      }
      case 688: {
          if ("layout/photo_status_visible_on_upgrade_2_0".equals(tag)) {
            return new PhotoStatusVisibleOnUpgrade2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_visible_on_upgrade_2 is invalid. Received: " + tag);
      }
      case 689: {
          if ("layout/photo_status_visible_on_upgrade_mini_0".equals(tag)) {
            return new PhotoStatusVisibleOnUpgradeMiniBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_status_visible_on_upgrade_mini is invalid. Received: " + tag);
      }
      case 690: {
          if ("layout/photo_upload_stoppage_fragment_0".equals(tag)) {
            return new PhotoUploadStoppageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for photo_upload_stoppage_fragment is invalid. Received: " + tag);
      }
      case 691: {
          if ("layout/power_optimize_layer_0".equals(tag)) {
            return new PowerOptimizeLayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for power_optimize_layer is invalid. Received: " + tag);
      }
      case 692: {
          if ("layout/profile_actions_masked_0".equals(tag)) {
            return new ProfileActionsMaskedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_actions_masked is invalid. Received: " + tag);
      }
      // This is the one case whose binding is built from an array of views rather than a single
      // View. Its constructor takes the roots as View[], so the lone view is wrapped in a
      // one-element array.
      case 693: {
          if ("layout/profile_card_image_container_0".equals(tag)) {
            // The array holds only the view handed to this method. Any other root views this
            // layout might have are not included here, so this path always yields a binding over a
            // single root.
            return new ProfileCardImageContainerBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for profile_card_image_container is invalid. Received: " + tag);
      }
      case 694: {
          // The layout name is "profile_card_image_container2", with no underscore before the
          // digit. Its tag is therefore "layout/profile_card_image_container2_0", not
          // "..._container_2_0" as the photo_status_* layouts would suggest. The exact spelling of
          // each literal must be kept as written.
          if ("layout/profile_card_image_container2_0".equals(tag)) {
            return new ProfileCardImageContainer2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_card_image_container2 is invalid. Received: " + tag);
      }
      case 695: {
          if ("layout/profile_card_mini_0".equals(tag)) {
            return new ProfileCardMiniBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_card_mini is invalid. Received: " + tag);
      }
      case 696: {
          if ("layout/profile_details_card_image_container2_0".equals(tag)) {
            return new ProfileDetailsCardImageContainer2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_details_card_image_container2 is invalid. Received: " + tag);
      }
      case 697: {
          if ("layout/profile_dr_image_container2_0".equals(tag)) {
            return new ProfileDrImageContainer2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_dr_image_container2 is invalid. Received: " + tag);
      }
      case 698: {
          if ("layout/reactivate_dialog_0".equals(tag)) {
            return new ReactivateDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reactivate_dialog is invalid. Received: " + tag);
      }
      case 699: {
          if ("layout/reg_photo_upload_0".equals(tag)) {
            return new RegPhotoUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reg_photo_upload is invalid. Received: " + tag);
      }
      // This is the last handled id. An id of 701 or above, or below 651, is not matched by this
      // switch and returns null.
      case 700: {
          if ("layout/rog_multiple_profile_0".equals(tag)) {
            return new RogMultipleProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rog_multiple_profile is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case, because every case either returns a binding or
    // throws. Callers have to handle null here; it is not an error signal for a known id.
    return null;
  }

}

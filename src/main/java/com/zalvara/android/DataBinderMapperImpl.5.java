package com.zalvara.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ListItemDelegateMatchPoolScreenAddMoreBinding;
import databinding.ListItemDelegateOldSectionDataV3Binding;
import databinding.ListItemIncludeDelegateMatchPoolAdvancedPreferencesBinding;
import databinding.ListItemDelegateAdSectionBinding;
import databinding.ListItemDelegateMatchPoolScreenCountryFooterBinding;
import databinding.ListItemDelegatePartnerPreferenceV3Binding;
import databinding.ListItemLoadingCarouselBinding;
import databinding.ListItemDelegateAstroV3Binding;
import databinding.ListItemDelegateMatchPoolScreenFrequentCountryHeaderBinding;
import databinding.ListItemDelegatePartnerPreferenceWithDetailsDrV3Binding;
import databinding.ListItemMatchPoolAdvancedPreferencesBinding;
import databinding.ListItemDelegateBottomSimpleListMatchPoolBinding;
import databinding.ListItemDelegateMatchPoolScreenHint2Binding;
import databinding.ListItemDelegatePartnerPreferenceWithDetailsV3Binding;
import databinding.ListItemMatchPoolDelegateSubHeaderBinding;
import databinding.ListItemDelegateContactFilterSubValueBinding;
import databinding.ListItemDelegateMatchPoolScreenHintBinding;
import databinding.ListItemDelegateProfileMiniCardBinding;
import databinding.ListItemMatchesCardLoadingStateBinding;
import databinding.ListItemDelegateContactFilterSubValueChildrenBinding;
import databinding.ListItemDelegateMatchPoolScreenIncomeSelectionBinding;
import databinding.ListItemDelegateProfileMiniCardLoaderBinding;
import databinding.ListItemMatchesHeaderLoadingStateBinding;
import databinding.ListItemDelegateCountryFooterBinding;
import databinding.ListItemDelegateMatchPoolScreenParentTitleBinding;
import databinding.ListItemDelegateProfileMiniCardLoaderMainBinding;
import databinding.ListItemMatchesPoolImageTextBinding;
import databinding.ListItemDelegateFamilyDetailsV3Binding;
import databinding.ListItemDelegateMatchPoolScreenRangeBinding;
import databinding.ListItemDelegateRequestsV3Binding;
import databinding.ListItemMoreMatchRowBinding;
import databinding.ListItemDelegateFrequentCountryHeaderBinding;
import databinding.ListItemDelegateMatchPoolScreenShowMoreBinding;
import databinding.ListItemDelegateShowMoreBinding;
import databinding.ListItemMultiSelectionBinding;
import databinding.ListItemDelegateImageTextFooterV2Binding;
import databinding.ListItemDelegateMatchPoolScreenSingleSelectionBinding;
import databinding.ListItemDelegateSimpleListMatchPoolBinding;
import databinding.ListItemNotificationCenterBinding;
import databinding.ListItemDelegateInterestsV3Binding;
import databinding.ListItemDelegateMatchesPremiumCarouselCardBinding;
import databinding.ListItemDelegateSimpleListV3Binding;
import databinding.ListItemNotificationLoadingStateBinding;
import databinding.ListItemDelegateLoaderBinding;
import databinding.ListItemDelegateMatchesProfileCard2Binding;
import databinding.ListItemDelegateSingleSelectionBinding;
import databinding.ListItemPlaceHolderBinding;
import databinding.ListItemDelegateMatchPoolRedesignScreenHintBinding;
import databinding.ListItemDelegateMatchesProfileCardBinding;
import databinding.ListItemEmptyViewBinding;

/**
 * Maps an internal layout id and the root tag of an inflated view to the generated binding class
 * for that layout. Each id pairs with exactly one layout name and one binding class, and all three
 * must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 601..650; the tag must match the layout, else it throws.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The ids run in a row from 601 to 650, in the alphabetical order of the layout names. For
    // example, list_item_delegate_ad_section is 601 and list_item_place_holder is 650. Adding,
    // dropping or renaming a case without keeping each id on its own layout sends a view to the
    // wrong binding class, or into the throw branch.
    switch (internalId) {
      // Each case is its own braced block, and every path in it ends in return or throw. So no
      // case falls through into the next one.
      case 601: {
        // The string literal is the receiver of equals. A null tag, or a tag that is not a String,
        // therefore just fails the test instead of raising NullPointerException, and reaches the
        // throw below as "Received: null" or as the object's string form. The match is exact: the
        // tag must be "layout/" plus the layout name plus "_0".
        if ("layout/list_item_delegate_ad_section_0".equals(tag)) {
          return new ListItemDelegateAdSectionBinding(component, view);
        }
        // Throwing here, instead of falling out to the final return, keeps two failures apart. A
        // known id whose view carries the wrong tag fails loudly, while an id outside this range
        // yields null.
        throw new IllegalArgumentException("The tag for list_item_delegate_ad_section is invalid. Received: " + tag);
      }
      case 602: {
        if ("layout/list_item_delegate_astro_v3_0".equals(tag)) {
          return new ListItemDelegateAstroV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_astro_v3 is invalid. Received: " + tag);
      }
      case 603: {
        if ("layout/list_item_delegate_bottom_simple_list_match_pool_0".equals(tag)) {
          return new ListItemDelegateBottomSimpleListMatchPoolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_bottom_simple_list_match_pool is invalid. Received: " + tag);
      }
      case 604: {
        if ("layout/list_item_delegate_contact_filter_sub_value_0".equals(tag)) {
          return new ListItemDelegateContactFilterSubValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_contact_filter_sub_value is invalid. Received: " + tag);
      }
      case 605: {
        if ("layout/list_item_delegate_contact_filter_sub_value_children_0".equals(tag)) {
          return new ListItemDelegateContactFilterSubValueChildrenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_contact_filter_sub_value_children is invalid. Received: " + tag);
      }
      case 606: {
        if ("layout/list_item_delegate_country_footer_0".equals(tag)) {
          return new ListItemDelegateCountryFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_country_footer is invalid. Received: " + tag);
      }
      case 607: {
        if ("layout/list_item_delegate_family_details_v3_0".equals(tag)) {
          return new ListItemDelegateFamilyDetailsV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_family_details_v3 is invalid. Received: " + tag);
      }
      case 608: {
        if ("layout/list_item_delegate_frequent_country_header_0".equals(tag)) {
          return new ListItemDelegateFrequentCountryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_frequent_country_header is invalid. Received: " + tag);
      }
      case 609: {
        if ("layout/list_item_delegate_image_text_footer_v2_0".equals(tag)) {
          return new ListItemDelegateImageTextFooterV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_image_text_footer_v2 is invalid. Received: " + tag);
      }
      case 610: {
        if ("layout/list_item_delegate_interests_v3_0".equals(tag)) {
          return new ListItemDelegateInterestsV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_interests_v3 is invalid. Received: " + tag);
      }
      case 611: {
        if ("layout/list_item_delegate_loader_0".equals(tag)) {
          return new ListItemDelegateLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_loader is invalid. Received: " + tag);
      }
      case 612: {
        if ("layout/list_item_delegate_match_pool_redesign_screen_hint_0".equals(tag)) {
          return new ListItemDelegateMatchPoolRedesignScreenHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_redesign_screen_hint is invalid. Received: " + tag);
      }
      case 613: {
        if ("layout/list_item_delegate_match_pool_screen_add_more_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenAddMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_add_more is invalid. Received: " + tag);
      }
      case 614: {
        if ("layout/list_item_delegate_match_pool_screen_country_footer_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenCountryFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_country_footer is invalid. Received: " + tag);
      }
      case 615: {
        if ("layout/list_item_delegate_match_pool_screen_frequent_country_header_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenFrequentCountryHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_frequent_country_header is invalid. Received: " + tag);
      }
      case 616: {
        if ("layout/list_item_delegate_match_pool_screen_hint_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_hint is invalid. Received: " + tag);
      }
      case 617: {
        // Only the exact equals check keeps list_item_delegate_match_pool_screen_hint (616) and
        // list_item_delegate_match_pool_screen_hint_2 (617) apart. A prefix test on
        // "layout/list_item_delegate_match_pool_screen_hint" would accept either tag for either
        // id.
        if ("layout/list_item_delegate_match_pool_screen_hint_2_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenHint2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_hint_2 is invalid. Received: " + tag);
      }
      case 618: {
        if ("layout/list_item_delegate_match_pool_screen_income_selection_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenIncomeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_income_selection is invalid. Received: " + tag);
      }
      case 619: {
        if ("layout/list_item_delegate_match_pool_screen_parent_title_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenParentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_parent_title is invalid. Received: " + tag);
      }
      case 620: {
        if ("layout/list_item_delegate_match_pool_screen_range_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenRangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_range is invalid. Received: " + tag);
      }
      case 621: {
        if ("layout/list_item_delegate_match_pool_screen_show_more_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenShowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_show_more is invalid. Received: " + tag);
      }
      case 622: {
        if ("layout/list_item_delegate_match_pool_screen_single_selection_0".equals(tag)) {
          return new ListItemDelegateMatchPoolScreenSingleSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_match_pool_screen_single_selection is invalid. Received: " + tag);
      }
      case 623: {
        if ("layout/list_item_delegate_matches_premium_carousel_card_0".equals(tag)) {
          return new ListItemDelegateMatchesPremiumCarouselCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_matches_premium_carousel_card is invalid. Received: " + tag);
      }
      case 624: {
        if ("layout/list_item_delegate_matches_profile_card_0".equals(tag)) {
          return new ListItemDelegateMatchesProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_matches_profile_card is invalid. Received: " + tag);
      }
      case 625: {
        // Same rule as the hint pair above: list_item_delegate_matches_profile_card (624) and
        // list_item_delegate_matches_profile_card_2 (625) differ only by the "_2" before the "_0",
        // and each must build its own binding class.
        if ("layout/list_item_delegate_matches_profile_card_2_0".equals(tag)) {
          return new ListItemDelegateMatchesProfileCard2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_matches_profile_card_2 is invalid. Received: " + tag);
      }
      case 626: {
        if ("layout/list_item_delegate_old_section_data_v3_0".equals(tag)) {
          return new ListItemDelegateOldSectionDataV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_old_section_data_v3 is invalid. Received: " + tag);
      }
      case 627: {
        if ("layout/list_item_delegate_partner_preference_v3_0".equals(tag)) {
          return new ListItemDelegatePartnerPreferenceV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_partner_preference_v3 is invalid. Received: " + tag);
      }
      case 628: {
        // The dr_v3 layout (628) and the plain with_details_v3 layout (629) are separate layouts
        // with separate bindings. Swapping the two tag strings would still compile but would bind
        // a view to the other layout's class.
        if ("layout/list_item_delegate_partner_preference_with_details_dr_v3_0".equals(tag)) {
          return new ListItemDelegatePartnerPreferenceWithDetailsDrV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_partner_preference_with_details_dr_v3 is invalid. Received: " + tag);
      }
      case 629: {
        if ("layout/list_item_delegate_partner_preference_with_details_v3_0".equals(tag)) {
          return new ListItemDelegatePartnerPreferenceWithDetailsV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_partner_preference_with_details_v3 is invalid. Received: " + tag);
      }
      case 630: {
        if ("layout/list_item_delegate_profile_mini_card_0".equals(tag)) {
          return new ListItemDelegateProfileMiniCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_profile_mini_card is invalid. Received: " + tag);
      }
      case 631: {
        if ("layout/list_item_delegate_profile_mini_card_loader_0".equals(tag)) {
          return new ListItemDelegateProfileMiniCardLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_profile_mini_card_loader is invalid. Received: " + tag);
      }
      case 632: {
        if ("layout/list_item_delegate_profile_mini_card_loader_main_0".equals(tag)) {
          return new ListItemDelegateProfileMiniCardLoaderMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_profile_mini_card_loader_main is invalid. Received: " + tag);
      }
      case 633: {
        if ("layout/list_item_delegate_requests_v3_0".equals(tag)) {
          return new ListItemDelegateRequestsV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_requests_v3 is invalid. Received: " + tag);
      }
      case 634: {
        if ("layout/list_item_delegate_show_more_0".equals(tag)) {
          return new ListItemDelegateShowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_show_more is invalid. Received: " + tag);
      }
      case 635: {
        if ("layout/list_item_delegate_simple_list_match_pool_0".equals(tag)) {
          return new ListItemDelegateSimpleListMatchPoolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_simple_list_match_pool is invalid. Received: " + tag);
      }
      case 636: {
        if ("layout/list_item_delegate_simple_list_v3_0".equals(tag)) {
          return new ListItemDelegateSimpleListV3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_simple_list_v3 is invalid. Received: " + tag);
      }
      case 637: {
        if ("layout/list_item_delegate_single_selection_0".equals(tag)) {
          return new ListItemDelegateSingleSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delegate_single_selection is invalid. Received: " + tag);
      }
      case 638: {
        if ("layout/list_item_empty_view_0".equals(tag)) {
          return new ListItemEmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_empty_view is invalid. Received: " + tag);
      }
      case 639: {
        // list_item_include_delegate_match_pool_advanced_preferences (639) and
        // list_item_match_pool_advanced_preferences (641) are distinct layouts despite the shared
        // words. The tag, not the name overlap, decides which binding is built.
        if ("layout/list_item_include_delegate_match_pool_advanced_preferences_0".equals(tag)) {
          return new ListItemIncludeDelegateMatchPoolAdvancedPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_include_delegate_match_pool_advanced_preferences is invalid. Received: " + tag);
      }
      case 640: {
        if ("layout/list_item_loading_carousel_0".equals(tag)) {
          return new ListItemLoadingCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loading_carousel is invalid. Received: " + tag);
      }
      case 641: {
        if ("layout/list_item_match_pool_advanced_preferences_0".equals(tag)) {
          return new ListItemMatchPoolAdvancedPreferencesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_match_pool_advanced_preferences is invalid. Received: " + tag);
      }
      case 642: {
        if ("layout/list_item_match_pool_delegate_sub_header_0".equals(tag)) {
          return new ListItemMatchPoolDelegateSubHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_match_pool_delegate_sub_header is invalid. Received: " + tag);
      }
      case 643: {
        if ("layout/list_item_matches_card_loading_state_0".equals(tag)) {
          return new ListItemMatchesCardLoadingStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_matches_card_loading_state is invalid. Received: " + tag);
      }
      case 644: {
        if ("layout/list_item_matches_header_loading_state_0".equals(tag)) {
          return new ListItemMatchesHeaderLoadingStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_matches_header_loading_state is invalid. Received: " + tag);
      }
      case 645: {
        if ("layout/list_item_matches_pool_image_text_0".equals(tag)) {
          return new ListItemMatchesPoolImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_matches_pool_image_text is invalid. Received: " + tag);
      }
      case 646: {
        if ("layout/list_item_more_match_row_0".equals(tag)) {
          return new ListItemMoreMatchRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_more_match_row is invalid. Received: " + tag);
      }
      case 647: {
        if ("layout/list_item_multi_selection_0".equals(tag)) {
          return new ListItemMultiSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_multi_selection is invalid. Received: " + tag);
      }
      case 648: {
        if ("layout/list_item_notification_center_0".equals(tag)) {
          return new ListItemNotificationCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_center is invalid. Received: " + tag);
      }
      case 649: {
        if ("layout/list_item_notification_loading_state_0".equals(tag)) {
          return new ListItemNotificationLoadingStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_loading_state is invalid. Received: " + tag);
      }
      case 650: {
        if ("layout/list_item_place_holder_0".equals(tag)) {
          return new ListItemPlaceHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_place_holder is invalid. Received: " + tag);
      }
    }
    // Reached only when the id falls outside 601..650, because every case either returns a binding
    // or throws. A caller therefore receives null, not an exception, for an id that this mapper
    // does not know.
    return null;
  }

}

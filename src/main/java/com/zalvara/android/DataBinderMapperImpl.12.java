package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.ExpiredEventIntermediaryStateViewBinding;
import bindings.GenericInfoViewBinding;
import bindings.LiveAttendingEventTipsBannerBinding;
import bindings.LiveAttendingViewBinding;
import bindings.LiveDidntAttendViewBinding;
import bindings.LiveEventCardBinding;
import bindings.LiveEventCardV28Binding;
import bindings.LiveEventCardLoadingBinding;
import bindings.LiveEventListingDetailsBinding;
import bindings.LiveEventListingEmptyStateBinding;
import bindings.LiveEventLiveViewBinding;
import bindings.LiveEventLiveViewV28Binding;
import bindings.LiveFaqsBinding;
import bindings.LiveFaqsV28Binding;
import bindings.LivePastEventGlimpseBinding;
import bindings.LivePostEventViewBinding;
import bindings.LivePostEventViewV28Binding;
import bindings.LiveUpcomingViewBinding;
import bindings.LiveUpcomingViewV28Binding;
import bindings.LiveUpgradeNowBannerBinding;
import bindings.LocationBasedToMyMatchesBinding;
import bindings.MatchesPreferencesRefineNearMeOptionsBinding;
import bindings.MatchesPreferencesRefineOptionsBinding;
import bindings.MatchesPreferencesRefineOptionsV2Binding;
import bindings.MatchesStackFilterBarBinding;
import bindings.MatchesStackMemberHiddenCtaBinding;
import bindings.MatchesStackNotContactedCtaBinding;
import bindings.MatchesStackRecentlyJoinedCtaBinding;
import bindings.MatchesStackVipCtaBinding;
import bindings.MatchpoolNriPreferenceBinding;
import bindings.MatchpoolSaveChangesBottomSheetBinding;
import bindings.MatchpoolWarningBottomSheetBinding;
import bindings.MeetFragmentBinding;
import bindings.MeetLogMoreBinding;
import bindings.MeetLogMoreItemBinding;
import bindings.MeetSettingsBottomsheet1Binding;
import bindings.MeetSettingsBottomsheet2Binding;
import bindings.MeetSettingsFreeAllSetBinding;
import bindings.MeetSettingsFreeSuccessContentBinding;
import bindings.MeetSettingsNewUsersBinding;
import bindings.MeetSettingsPremiumAllSetBinding;
import bindings.MeetSettingsStoppageContentBinding;
import bindings.MeetSettingsSuccessBinding;
import bindings.MeetSettingsSuccessNewUsersBinding;
import bindings.MeetSettingsStoppageBinding;
import bindings.MeetStoppageNewUsersBinding;
import bindings.MeetStoppageSetupBinding;
import bindings.MemberAcceptedBinding;
import bindings.MemberAccepted2Binding;
import bindings.MemberAcceptedFreeAccessBinding;
import bindings.MemberAcceptedFreeAccess2Binding;
import bindings.MemberAcceptedFreeAccessProfileView2Binding;
import bindings.MemberAcceptedProfileView2Binding;
import bindings.MemberAcceptedVipBinding;
import bindings.MemberAcceptedVip2Binding;

/**
 * Maps a layout id plus the tag found on a layout's root view to the binding class for that
 * layout. The tag has to name the same layout as the id, so a view inflated from one layout cannot
 * be bound with another layout's class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for layout ids 301 to 350 after checking the view's layout tag;
   * returns null for any other id.
   */
  private final ViewDataBinding createLayoutBinding_6(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Every case below either returns a binding or throws, so none falls through to the next case.
    // The trailing null is reached only when the id matches no case.
    switch(layoutId) {
                case  301: {
          // The literal is the receiver of equals, so a null tag compares false instead of
          // throwing NullPointerException. A tag that is not a String also compares false, and
          // both end in the IllegalArgumentException below.
          if ("layout/layout_item_zalvara_expired_event_intermediary_state_view_0".equals(tag)) {
            return  new ExpiredEventIntermediaryStateViewBinding(bindingComponent, view);
          }
          // A wrong tag throws rather than returning null. This keeps "id outside this method's
          // range" apart from "id known but view carries the wrong or no tag", and the message
          // shows the tag actually received.
          throw new IllegalArgumentException("The tag for layout_item_zalvara_expired_event_intermediary_state_view is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/layout_item_zalvara_generic_info_view_0".equals(tag)) {
            return  new GenericInfoViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_generic_info_view is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/layout_item_zalvara_live_attending_event_tips_banner_0".equals(tag)) {
            return  new LiveAttendingEventTipsBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_attending_event_tips_banner is invalid. Received: " + tag);
        }
        case  304: {
          if ("layout/layout_item_zalvara_live_attending_view_0".equals(tag)) {
            return  new LiveAttendingViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_attending_view is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/layout_item_zalvara_live_didnt_attend_view_0".equals(tag)) {
            return  new LiveDidntAttendViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_didnt_attend_view is invalid. Received: " + tag);
        }
        // This id has two accepted tags, one per resource folder.
        // "layout/layout_item_zalvara_live_event_card_0" gives LiveEventCardBinding and
        // "layout-v28/layout_item_zalvara_live_event_card_0" gives LiveEventCardV28Binding. Any
        // other tag, null included, throws.
        case  306: {
          if ("layout/layout_item_zalvara_live_event_card_0".equals(tag)) {
            return  new LiveEventCardBinding(bindingComponent, view);
          }
          // The folder prefix is part of the match. A tag differing only in "layout-v28/" versus
          // "layout/" selects a different binding class, so both classes must stay in step with
          // their own layout file.
          if ("layout-v28/layout_item_zalvara_live_event_card_0".equals(tag)) {
            return  new LiveEventCardV28Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_event_card is invalid. Received: " + tag);
        }
        case  307: {
          if ("layout/layout_item_zalvara_live_event_card_loading_0".equals(tag)) {
            return  new LiveEventCardLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_event_card_loading is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/layout_item_zalvara_live_event_listing_details_0".equals(tag)) {
            return  new LiveEventListingDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_event_listing_details is invalid. Received: " + tag);
        }
        case  309: {
          if ("layout/layout_item_zalvara_live_event_listing_empty_state_0".equals(tag)) {
            return  new LiveEventListingEmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_event_listing_empty_state is invalid. Received: " + tag);
        }
        // Here the v28 tag is tested first while case 306 tests the plain one first. The order has
        // no effect because each test is an exact string match and a tag can equal at most one of
        // them.
        case  310: {
          // The whole string must match, including the folder prefix and the trailing "_0". A tag
          // that merely contains the layout name is rejected.
          if ("layout-v28/layout_item_zalvara_live_event_live_view_0".equals(tag)) {
            return  new LiveEventLiveViewV28Binding(bindingComponent, view);
          }
          if ("layout/layout_item_zalvara_live_event_live_view_0".equals(tag)) {
            return  new LiveEventLiveViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_event_live_view is invalid. Received: " + tag);
        }
        case  311: {
          if ("layout-v28/layout_item_zalvara_live_faqs_0".equals(tag)) {
            return  new LiveFaqsV28Binding(bindingComponent, view);
          }
          if ("layout/layout_item_zalvara_live_faqs_0".equals(tag)) {
            return  new LiveFaqsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_faqs is invalid. Received: " + tag);
        }
        case  312: {
          if ("layout/layout_item_zalvara_live_past_event_glimpse_0".equals(tag)) {
            return  new LivePastEventGlimpseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_past_event_glimpse is invalid. Received: " + tag);
        }
        // Like 306, 310 and 311, this id accepts a "layout-v28/" tag as well as a "layout/" tag,
        // each with its own binding class.
        case  313: {
          if ("layout-v28/layout_item_zalvara_live_post_event_view_0".equals(tag)) {
            return  new LivePostEventViewV28Binding(bindingComponent, view);
          }
          if ("layout/layout_item_zalvara_live_post_event_view_0".equals(tag)) {
            return  new LivePostEventViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_post_event_view is invalid. Received: " + tag);
        }
        // Last of the ids in this method that accept two tags. Every other id accepts exactly one
        // "layout/" tag.
        case  314: {
          if ("layout-v28/layout_item_zalvara_live_upcoming_view_0".equals(tag)) {
            return  new LiveUpcomingViewV28Binding(bindingComponent, view);
          }
          if ("layout/layout_item_zalvara_live_upcoming_view_0".equals(tag)) {
            return  new LiveUpcomingViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_upcoming_view is invalid. Received: " + tag);
        }
        case  315: {
          if ("layout/layout_item_zalvara_live_upgrade_now_banner_0".equals(tag)) {
            return  new LiveUpgradeNowBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zalvara_live_upgrade_now_banner is invalid. Received: " + tag);
        }
        // From here on the layout names drop the "layout_item_zalvara_" prefix. The rule is
        // unchanged: exact tag match or IllegalArgumentException.
        case  316: {
          if ("layout/layout_location_based_to_my_matches_0".equals(tag)) {
            return  new LocationBasedToMyMatchesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_based_to_my_matches is invalid. Received: " + tag);
        }
        case  317: {
          if ("layout/layout_matches_preferences_refine_near_me_options_0".equals(tag)) {
            return  new MatchesPreferencesRefineNearMeOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_preferences_refine_near_me_options is invalid. Received: " + tag);
        }
        case  318: {
          if ("layout/layout_matches_preferences_refine_options_0".equals(tag)) {
            return  new MatchesPreferencesRefineOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_preferences_refine_options is invalid. Received: " + tag);
        }
        case  319: {
          if ("layout/layout_matches_preferences_refine_options_v2_0".equals(tag)) {
            return  new MatchesPreferencesRefineOptionsV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_preferences_refine_options_v2 is invalid. Received: " + tag);
        }
        case  320: {
          if ("layout/layout_matches_stack_filter_bar_0".equals(tag)) {
            return  new MatchesStackFilterBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_stack_filter_bar is invalid. Received: " + tag);
        }
        case  321: {
          if ("layout/layout_matches_stack_member_hidden_cta_0".equals(tag)) {
            return  new MatchesStackMemberHiddenCtaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_stack_member_hidden_cta is invalid. Received: " + tag);
        }
        case  322: {
          if ("layout/layout_matches_stack_not_contacted_cta_0".equals(tag)) {
            return  new MatchesStackNotContactedCtaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_stack_not_contacted_cta is invalid. Received: " + tag);
        }
        case  323: {
          if ("layout/layout_matches_stack_recently_joined_cta_0".equals(tag)) {
            return  new MatchesStackRecentlyJoinedCtaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_stack_recently_joined_cta is invalid. Received: " + tag);
        }
        case  324: {
          if ("layout/layout_matches_stack_vip_cta_0".equals(tag)) {
            return  new MatchesStackVipCtaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matches_stack_vip_cta is invalid. Received: " + tag);
        }
        case  325: {
          if ("layout/layout_matchpool_nri_preference_0".equals(tag)) {
            return  new MatchpoolNriPreferenceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matchpool_nri_preference is invalid. Received: " + tag);
        }
        case  326: {
          if ("layout/layout_matchpool_save_changes_bottom_sheet_0".equals(tag)) {
            return  new MatchpoolSaveChangesBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matchpool_save_changes_bottom_sheet is invalid. Received: " + tag);
        }
        case  327: {
          if ("layout/layout_matchpool_warning_bottom_sheet_0".equals(tag)) {
            return  new MatchpoolWarningBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_matchpool_warning_bottom_sheet is invalid. Received: " + tag);
        }
        case  328: {
          if ("layout/layout_meet_fragment_0".equals(tag)) {
            return  new MeetFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_fragment is invalid. Received: " + tag);
        }
        case  329: {
          if ("layout/layout_meet_log_more_0".equals(tag)) {
            return  new MeetLogMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_log_more is invalid. Received: " + tag);
        }
        case  330: {
          if ("layout/layout_meet_log_more_item_0".equals(tag)) {
            return  new MeetLogMoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_log_more_item is invalid. Received: " + tag);
        }
        case  331: {
          if ("layout/layout_meet_settings_bottomsheet_1_0".equals(tag)) {
            return  new MeetSettingsBottomsheet1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_bottomsheet_1 is invalid. Received: " + tag);
        }
        case  332: {
          if ("layout/layout_meet_settings_bottomsheet_2_0".equals(tag)) {
            return  new MeetSettingsBottomsheet2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_bottomsheet_2 is invalid. Received: " + tag);
        }
        case  333: {
          if ("layout/layout_meet_settings_free_all_set_0".equals(tag)) {
            return  new MeetSettingsFreeAllSetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_free_all_set is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/layout_meet_settings_free_success_content_0".equals(tag)) {
            return  new MeetSettingsFreeSuccessContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_free_success_content is invalid. Received: " + tag);
        }
        case  335: {
          if ("layout/layout_meet_settings_new_users_0".equals(tag)) {
            return  new MeetSettingsNewUsersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_new_users is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/layout_meet_settings_premium_all_set_0".equals(tag)) {
            return  new MeetSettingsPremiumAllSetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_premium_all_set is invalid. Received: " + tag);
        }
        case  337: {
          if ("layout/layout_meet_settings_stoppage_content_0".equals(tag)) {
            return  new MeetSettingsStoppageContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_stoppage_content is invalid. Received: " + tag);
        }
        case  338: {
          if ("layout/layout_meet_settings_success_0".equals(tag)) {
            return  new MeetSettingsSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_success is invalid. Received: " + tag);
        }
        case  339: {
          if ("layout/layout_meet_settings_success_new_users_0".equals(tag)) {
            return  new MeetSettingsSuccessNewUsersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_settings_success_new_users is invalid. Received: " + tag);
        }
        // The tag and the layout name in the message spell "setttings" with three t's, while the
        // binding class is MeetSettingsStoppageBinding. The string is matched exactly as written,
        // so renaming the class does not change the tag this case accepts.
        case  340: {
          if ("layout/layout_meet_setttings_stoppage_0".equals(tag)) {
            return  new MeetSettingsStoppageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_setttings_stoppage is invalid. Received: " + tag);
        }
        case  341: {
          if ("layout/layout_meet_stoppage_new_users_0".equals(tag)) {
            return  new MeetStoppageNewUsersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_stoppage_new_users is invalid. Received: " + tag);
        }
        case  342: {
          if ("layout/layout_meet_stoppage_setup_0".equals(tag)) {
            return  new MeetStoppageSetupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_meet_stoppage_setup is invalid. Received: " + tag);
        }
        // Ids 343 to 350 pair each layout with a separate binding class per variant. For example,
        // "layout/layout_member_accepted_0" and "layout/layout_member_accepted_2_0" give
        // MemberAcceptedBinding and MemberAccepted2Binding respectively.
        case  343: {
          if ("layout/layout_member_accepted_0".equals(tag)) {
            return  new MemberAcceptedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted is invalid. Received: " + tag);
        }
        case  344: {
          if ("layout/layout_member_accepted_2_0".equals(tag)) {
            return  new MemberAccepted2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_2 is invalid. Received: " + tag);
        }
        case  345: {
          if ("layout/layout_member_accepted_free_access_0".equals(tag)) {
            return  new MemberAcceptedFreeAccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_free_access is invalid. Received: " + tag);
        }
        case  346: {
          if ("layout/layout_member_accepted_free_access_2_0".equals(tag)) {
            return  new MemberAcceptedFreeAccess2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_free_access_2 is invalid. Received: " + tag);
        }
        case  347: {
          if ("layout/layout_member_accepted_free_access_profile_view_2_0".equals(tag)) {
            return  new MemberAcceptedFreeAccessProfileView2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_free_access_profile_view_2 is invalid. Received: " + tag);
        }
        case  348: {
          if ("layout/layout_member_accepted_profile_view_2_0".equals(tag)) {
            return  new MemberAcceptedProfileView2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_profile_view_2 is invalid. Received: " + tag);
        }
        case  349: {
          if ("layout/layout_member_accepted_vip_0".equals(tag)) {
            return  new MemberAcceptedVipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_vip is invalid. Received: " + tag);
        }
        // Highest id handled here. Any id above 350, or below 301, skips the switch and returns
        // null.
        case  350: {
          if ("layout/layout_member_accepted_vip_2_0".equals(tag)) {
            return  new MemberAcceptedVip2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_accepted_vip_2 is invalid. Received: " + tag);
        }
    }
    // Reached only for ids without a case. A known id with a bad tag never gets here, because its
    // case throws first.
    return null;
  }

}

package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.RogMultipleProfileWtngBinding;
import databinding.RowFaqBinding;
import databinding.RowPlanGroupBinding;
import databinding.RowShaadiLiveFaqBinding;
import databinding.RowShaadiLiveTipBinding;
import databinding.SceneChatWindowListHiddenMessageBinding;
import databinding.SceneChatWindowUpgradeLayoutBinding;
import databinding.SceneMemberDeletedBinding;
import databinding.SceneMemberProfileDetailsHiddenBinding;
import databinding.SceneRelationExpiredProfileContactedBinding;
import databinding.SceneRelationJustJoinedUpgradeBinding;
import databinding.SceneRelationJustJoinedUpgradeV2Binding;
import databinding.SceneRelationMemberDeclinedBinding;
import databinding.SceneRelationNotContactedBinding;
import databinding.SceneRelationNotContactedV2Binding;
import databinding.SceneRelationProfileContactedBinding;
import databinding.SceneRelationProfileContactedV2Binding;
import databinding.SceneRelationStatusMessageBinding;
import databinding.SceneRelationStatusMessageV2Binding;
import databinding.ShaadiMeetCallScreenBinding;
import databinding.ShaadiMeetEndedScreenBinding;
import databinding.ShaadiMeetIncomingCallScreenBinding;
import databinding.ShaadiMeetIncomingVoiceCallScreenBinding;
import databinding.ShaadiVoiceCallEndedScreenBinding;
import databinding.ShaadiVoiceCallScreenBinding;
import databinding.SmsHistoryBinding;
import databinding.StackItemMatchesProfileBinding;
import databinding.StackNoResultCaseBinding;
import databinding.StackProfileCardViewBinding;
import databinding.ToolbarChatBinding;
import databinding.ToolbarSearchViewBinding;
import databinding.VerifyOtpLayoutBinding;
import databinding.ViewChatListBinding;
import databinding.ViewConnectedProfilesCounterBinding;
import databinding.ViewDrConfirmEmailCtaBinding;
import databinding.ViewLayerConfirmEmailCtaBinding;
import databinding.ViewProfileChatListItemBinding;
import databinding.ViewProfileChatListItemV2Binding;
import databinding.ViewRecentMyMatchesCarouselBinding;
import databinding.ViewShaadiLiveCoachmarkBinding;
import databinding.ViewShaadiLiveWidgetBinding;
import databinding.ViewShaadiMeetOptInBannerBinding;
import databinding.ViewShaadiMeetPermissionBinding;
import databinding.ViewUpdateEmailCtaBinding;
import databinding.ViewVerifyIdCtaBinding;
import databinding.WidgetAvatarBulkInterestBinding;
import databinding.WidgetQuickInfoBinding;

/**
 * Turns a numeric layout id and the tag stored on a view into the matching ViewDataBinding
 * subclass. The tag check stops a view inflated from one layout from being bound with the class
 * generated for another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the view's layout tag and creates the binding for layouts 701 to 747.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent dataBindingComponent, View view,
      int internalId, Object tag) {
    // Each id from 701 to 747 maps to exactly one binding class, in the same alphabetical order as
    // the layout names. A layout added to this range needs its own case with both the id and the
    // exact expected tag, or it falls through to the null return.
    switch (internalId) {
      case 701: {
        // The literal is the receiver of equals, so a view with a null tag reaches the throw and
        // reports "Received: null" instead of failing with a NullPointerException. The whole tag
        // must match, including the folder prefix and the "_0" suffix. Any difference in prefix or
        // letter case counts as invalid.
        if ("layout/rog_multiple_profile_wtng_0".equals(tag)) {
          // The binding receives the same view whose tag was just checked, along with the
          // component exactly as passed in. Nothing here checks dataBindingComponent for null.
          return new RogMultipleProfileWtngBinding(dataBindingComponent, view);
        }
        // Every case ends in a return or a throw, which is why no case needs a break. Without this
        // throw, a mismatched tag would fall through into the next case's tag check.
        throw new IllegalArgumentException("The tag for rog_multiple_profile_wtng is invalid. Received: " + tag);
      }
      case 702: {
        // This is the only case whose expected tag uses the "layout-v21" folder instead of plain
        // "layout". The comparison is exact, so a view tagged "layout/row_faq_0" is rejected by
        // the throw below even though its id is 702.
        if ("layout-v21/row_faq_0".equals(tag)) {
          return new RowFaqBinding(dataBindingComponent, view);
        }
        // The message gives the bare layout name without the "layout-v21" folder, so it does not
        // show which folder's tag was expected.
        throw new IllegalArgumentException("The tag for row_faq is invalid. Received: " + tag);
      }
      case 703: {
        if ("layout/row_plan_group_0".equals(tag)) {
          return new RowPlanGroupBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_plan_group is invalid. Received: " + tag);
      }
      case 704: {
        if ("layout/row_zalvara_live_faq_0".equals(tag)) {
          return new RowShaadiLiveFaqBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_zalvara_live_faq is invalid. Received: " + tag);
      }
      case 705: {
        if ("layout/row_zalvara_live_tip_0".equals(tag)) {
          return new RowShaadiLiveTipBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_zalvara_live_tip is invalid. Received: " + tag);
      }
      case 706: {
        if ("layout/scene_chat_window_list_hidden_message_0".equals(tag)) {
          return new SceneChatWindowListHiddenMessageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_chat_window_list_hidden_message is invalid. Received: " + tag);
      }
      case 707: {
        if ("layout/scene_chat_window_upgrade_layout_0".equals(tag)) {
          return new SceneChatWindowUpgradeLayoutBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_chat_window_upgrade_layout is invalid. Received: " + tag);
      }
      case 708: {
        if ("layout/scene_member_deleted_0".equals(tag)) {
          return new SceneMemberDeletedBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_member_deleted is invalid. Received: " + tag);
      }
      case 709: {
        if ("layout/scene_member_profile_details_hidden_0".equals(tag)) {
          return new SceneMemberProfileDetailsHiddenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_member_profile_details_hidden is invalid. Received: " + tag);
      }
      case 710: {
        if ("layout/scene_relation_expired_profile_contacted_0".equals(tag)) {
          return new SceneRelationExpiredProfileContactedBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_expired_profile_contacted is invalid. Received: " + tag);
      }
      case 711: {
        if ("layout/scene_relation_just_joined_upgrade_0".equals(tag)) {
          return new SceneRelationJustJoinedUpgradeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_just_joined_upgrade is invalid. Received: " + tag);
      }
      case 712: {
        // Each v2 tag differs from its base layout's tag only by "_v2", and matching is exact. So
        // a view tagged "layout/scene_relation_just_joined_upgrade_0" and passed with id 712
        // throws rather than being bound as the v2 layout. The same holds for the other base and
        // v2 pairs: 714/715, 716/717, 718/719 and 737/738.
        if ("layout/scene_relation_just_joined_upgrade_v2_0".equals(tag)) {
          return new SceneRelationJustJoinedUpgradeV2Binding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_just_joined_upgrade_v2 is invalid. Received: " + tag);
      }
      case 713: {
        if ("layout/scene_relation_member_declined_0".equals(tag)) {
          return new SceneRelationMemberDeclinedBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_member_declined is invalid. Received: " + tag);
      }
      case 714: {
        if ("layout/scene_relation_not_contacted_0".equals(tag)) {
          return new SceneRelationNotContactedBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_not_contacted is invalid. Received: " + tag);
      }
      case 715: {
        if ("layout/scene_relation_not_contacted_v2_0".equals(tag)) {
          return new SceneRelationNotContactedV2Binding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_not_contacted_v2 is invalid. Received: " + tag);
      }
      case 716: {
        if ("layout/scene_relation_profile_contacted_0".equals(tag)) {
          return new SceneRelationProfileContactedBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_profile_contacted is invalid. Received: " + tag);
      }
      case 717: {
        if ("layout/scene_relation_profile_contacted_v2_0".equals(tag)) {
          return new SceneRelationProfileContactedV2Binding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_profile_contacted_v2 is invalid. Received: " + tag);
      }
      case 718: {
        if ("layout/scene_relation_status_message_0".equals(tag)) {
          return new SceneRelationStatusMessageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_status_message is invalid. Received: " + tag);
      }
      case 719: {
        if ("layout/scene_relation_status_message_v2_0".equals(tag)) {
          return new SceneRelationStatusMessageV2Binding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scene_relation_status_message_v2 is invalid. Received: " + tag);
      }
      case 720: {
        if ("layout/zalvara_meet_call_screen_0".equals(tag)) {
          return new ShaadiMeetCallScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zalvara_meet_call_screen is invalid. Received: " + tag);
      }
      case 721: {
        if ("layout/zalvara_meet_ended_screen_0".equals(tag)) {
          return new ShaadiMeetEndedScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zalvara_meet_ended_screen is invalid. Received: " + tag);
      }
      case 722: {
        if ("layout/zalvara_meet_incoming_call_screen_0".equals(tag)) {
          return new ShaadiMeetIncomingCallScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zalvara_meet_incoming_call_screen is invalid. Received: " + tag);
      }
      case 723: {
        if ("layout/zalvara_meet_incoming_voice_call_screen_0".equals(tag)) {
          return new ShaadiMeetIncomingVoiceCallScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zalvara_meet_incoming_voice_call_screen is invalid. Received: " + tag);
      }
      case 724: {
        if ("layout/zalvara_voice_call_ended_screen_0".equals(tag)) {
          return new ShaadiVoiceCallEndedScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zalvara_voice_call_ended_screen is invalid. Received: " + tag);
      }
      case 725: {
        if ("layout/zalvara_voice_call_screen_0".equals(tag)) {
          return new ShaadiVoiceCallScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zalvara_voice_call_screen is invalid. Received: " + tag);
      }
      case 726: {
        if ("layout/sms_history_0".equals(tag)) {
          return new SmsHistoryBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_history is invalid. Received: " + tag);
      }
      case 727: {
        if ("layout/stack_item_matches_profile_0".equals(tag)) {
          return new StackItemMatchesProfileBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stack_item_matches_profile is invalid. Received: " + tag);
      }
      case 728: {
        if ("layout/stack_no_result_case_0".equals(tag)) {
          return new StackNoResultCaseBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stack_no_result_case is invalid. Received: " + tag);
      }
      case 729: {
        if ("layout/stack_profile_card_view_0".equals(tag)) {
          return new StackProfileCardViewBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stack_profile_card_view is invalid. Received: " + tag);
      }
      case 730: {
        if ("layout/toolbar_chat_0".equals(tag)) {
          return new ToolbarChatBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_chat is invalid. Received: " + tag);
      }
      case 731: {
        if ("layout/toolbar_search_view_0".equals(tag)) {
          return new ToolbarSearchViewBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_search_view is invalid. Received: " + tag);
      }
      case 732: {
        if ("layout/verify_otp_layout_0".equals(tag)) {
          return new VerifyOtpLayoutBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for verify_otp_layout is invalid. Received: " + tag);
      }
      case 733: {
        if ("layout/view_chat_list_0".equals(tag)) {
          return new ViewChatListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_list is invalid. Received: " + tag);
      }
      case 734: {
        if ("layout/view_connected_profiles_counter_0".equals(tag)) {
          return new ViewConnectedProfilesCounterBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_connected_profiles_counter is invalid. Received: " + tag);
      }
      case 735: {
        if ("layout/view_dr_confirm_email_cta_0".equals(tag)) {
          return new ViewDrConfirmEmailCtaBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dr_confirm_email_cta is invalid. Received: " + tag);
      }
      case 736: {
        if ("layout/view_layer_confirm_email_cta_0".equals(tag)) {
          return new ViewLayerConfirmEmailCtaBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_layer_confirm_email_cta is invalid. Received: " + tag);
      }
      case 737: {
        if ("layout/view_profile_chat_list_item_0".equals(tag)) {
          return new ViewProfileChatListItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_chat_list_item is invalid. Received: " + tag);
      }
      case 738: {
        if ("layout/view_profile_chat_list_item_v2_0".equals(tag)) {
          return new ViewProfileChatListItemV2Binding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_chat_list_item_v2 is invalid. Received: " + tag);
      }
      case 739: {
        if ("layout/view_recent_my_matches_carousel_0".equals(tag)) {
          return new ViewRecentMyMatchesCarouselBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_recent_my_matches_carousel is invalid. Received: " + tag);
      }
      case 740: {
        if ("layout/view_zalvara_live_coachmark_0".equals(tag)) {
          return new ViewShaadiLiveCoachmarkBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_zalvara_live_coachmark is invalid. Received: " + tag);
      }
      case 741: {
        if ("layout/view_zalvara_live_widget_0".equals(tag)) {
          return new ViewShaadiLiveWidgetBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_zalvara_live_widget is invalid. Received: " + tag);
      }
      case 742: {
        if ("layout/view_zalvara_meet_opt_in_banner_0".equals(tag)) {
          return new ViewShaadiMeetOptInBannerBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_zalvara_meet_opt_in_banner is invalid. Received: " + tag);
      }
      case 743: {
        if ("layout/view_zalvara_meet_permission_0".equals(tag)) {
          return new ViewShaadiMeetPermissionBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_zalvara_meet_permission is invalid. Received: " + tag);
      }
      case 744: {
        if ("layout/view_update_email_cta_0".equals(tag)) {
          return new ViewUpdateEmailCtaBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_update_email_cta is invalid. Received: " + tag);
      }
      case 745: {
        if ("layout/view_verify_id_cta_0".equals(tag)) {
          return new ViewVerifyIdCtaBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_verify_id_cta is invalid. Received: " + tag);
      }
      case 746: {
        if ("layout/widget_avatar_bulk_interest_0".equals(tag)) {
          return new WidgetAvatarBulkInterestBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_avatar_bulk_interest is invalid. Received: " + tag);
      }
      case 747: {
        if ("layout/widget_quick_info_0".equals(tag)) {
          return new WidgetQuickInfoBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_quick_info is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 701 to 747 falls out of the switch and returns null rather than
    // throwing. A null result therefore means the id is not one of these layouts, while a known id
    // with a mismatched tag always throws. Callers must tell these two outcomes apart.
    return null;
  }
}

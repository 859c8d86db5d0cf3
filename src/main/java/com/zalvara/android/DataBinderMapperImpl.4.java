package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.LayoutStackEmptyFilterCaseBinding;
import databinding.LayoutVerifyPhoneDetailCtaViewBinding;
import databinding.LayoutWhatsappCtaProfileViewPremiumNewBinding;
import databinding.ListItemDelegateAboutV3Binding;
import databinding.LayoutStackEmptyMovingNowBinding;
import databinding.LayoutVerifyPhoneDrCtaViewBinding;
import databinding.LayoutWidgetImageStackSize2Binding;
import databinding.LayoutStackInboxV3Binding;
import databinding.LayoutViewContactDetailBinding;
import databinding.LayoutWidgetImageStackSize3Binding;
import databinding.LayoutShaadiLiveNeedMoreHelpBinding;
import databinding.LayoutStackRefineEmptyFilterBinding;
import databinding.LayoutViewContactNewBinding;
import databinding.ListItemAstroLinkBinding;
import databinding.LayoutShaadiMeetActivateVideoCallBinding;
import databinding.LayoutStackRefineEmptyMovingNowBinding;
import databinding.LayoutViewedAllBinding;
import databinding.ListItemCarousalLoadingStateBinding;
import databinding.LayoutShaadiMeetIntroducingVoiceCallBinding;
import databinding.LayoutTitleMessageBinding;
import databinding.LayoutViewedNowBinding;
import databinding.ListItemChatListProfileBinding;
import databinding.LayoutShaadiMeetOnlineSheetBinding;
import databinding.LayoutTitleMessageSameGenderBinding;
import databinding.LayoutWhatsappCtaBinding;
import databinding.ListItemChatListProfileV2Binding;
import databinding.LayoutShaadiMeetPermissionBannerVoiceBinding;
import databinding.LayoutUpgradeBannerQuickResponseBinding;
import databinding.LayoutWhatsappCtaNewBinding;
import databinding.ListItemChatMemberMessageBinding;
import databinding.LayoutSimpleMessageSheetBinding;
import databinding.LayoutSimpleMessageSheetV24Binding;
import databinding.LayoutUpgradeCardConnectsStackDelegateBinding;
import databinding.LayoutWhatsappCtaPremiumBinding;
import databinding.ListItemChatMemberMessageV2Binding;
import databinding.LayoutStackConnectedListBottomsheetBinding;
import databinding.LayoutUpgradeCardStackItemBinding;
import databinding.LayoutWhatsappCtaPremiumNewBinding;
import databinding.ListItemChatProfileDividerBinding;
import databinding.LayoutStackConnectedListBottomsheetContainerBinding;
import databinding.LayoutUpiAppBinding;
import databinding.LayoutWhatsappCtaProfileViewDrNewBinding;
import databinding.ListItemChatProfileMessageBinding;
import databinding.LayoutStackCta2ButtonsBinding;
import databinding.LayoutUpiAppsBinding;
import databinding.LayoutWhatsappCtaProfileViewNewBinding;
import databinding.ListItemChatProfileMessageV2Binding;
import databinding.LayoutStackDragOverlayBinding;
import databinding.LayoutVerifyPhoneCtaViewBinding;
import databinding.LayoutWhatsappCtaProfileViewPremiumDrNewBinding;
import databinding.ListItemDelegateAboutDrV3Binding;

// Maps layout ids 551 to 600 to their generated binding classes, checking each layout tag
// before building one.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one layout id, but only after the tag equals the exact folder-and-name
   * string expected for that id. An id with no case gives null rather than an exception, so every
   * caller must check for null. A known id with a wrong tag throws IllegalArgumentException
   * instead. Each successful call builds a new binding object; nothing is cached here.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The ids run without gaps from 551 to 600, one case each. Every case ends in a return or a
    // throw, so none falls through into the next. Adding a layout here takes a new case, an
    // import, and a tag string whose folder and name agree with the layout file.
    switch (layoutId) {
      // First id in this range. The error message names the layout without its folder or "_0"
      // suffix, but the check needs the full tag, here
      // "layout/layout_zalvara_live_need_more_help_0".
      case 551: {
        // The literal is the receiver of equals, so a null tag just fails the match and reaches
        // the throw with "Received: null" in the message, instead of raising a
        // NullPointerException. The same holds in every case below.
        if (!"layout/layout_zalvara_live_need_more_help_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_zalvara_live_need_more_help is invalid. Received: " + tag);
        }
        return new LayoutShaadiLiveNeedMoreHelpBinding(component, view);
      }
      case 552: {
        if (!"layout/layout_zalvara_meet_activate_video_call_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_zalvara_meet_activate_video_call is invalid. Received: " + tag);
        }
        return new LayoutShaadiMeetActivateVideoCallBinding(component, view);
      }
      case 553: {
        if (!"layout/layout_zalvara_meet_introducing_voice_call_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_zalvara_meet_introducing_voice_call is invalid. Received: " + tag);
        }
        return new LayoutShaadiMeetIntroducingVoiceCallBinding(component, view);
      }
      case 554: {
        if (!"layout/layout_zalvara_meet_online_sheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_zalvara_meet_online_sheet is invalid. Received: " + tag);
        }
        return new LayoutShaadiMeetOnlineSheetBinding(component, view);
      }
      case 555: {
        if (!"layout/layout_zalvara_meet_permission_banner_voice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_zalvara_meet_permission_banner_voice is invalid. Received: " + tag);
        }
        return new LayoutShaadiMeetPermissionBannerVoiceBinding(component, view);
      }
      // This id maps to two binding classes, and the resource folder in the tag decides which one
      // is built. A tag of "layout-v24/layout_simple_message_sheet_0" gives the V24 binding,
      // "layout/layout_simple_message_sheet_0" gives the plain one, and any other tag throws.
      case 556: {
        // The v24 test has to run before the throw below. Otherwise the plain-folder check would
        // reject the v24 tag as invalid, and the V24 binding could never be built.
        if ("layout-v24/layout_simple_message_sheet_0".equals(tag)) {
          return new LayoutSimpleMessageSheetV24Binding(component, view);
        }
        // Only reached when the tag was not the v24 one, so this check alone decides between the
        // plain binding and the exception.
        if (!"layout/layout_simple_message_sheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_simple_message_sheet is invalid. Received: " + tag);
        }
        return new LayoutSimpleMessageSheetBinding(component, view);
      }
      case 557: {
        if (!"layout/layout_stack_connected_list_bottomsheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_connected_list_bottomsheet is invalid. Received: " + tag);
        }
        return new LayoutStackConnectedListBottomsheetBinding(component, view);
      }
      case 558: {
        if (!"layout/layout_stack_connected_list_bottomsheet_container_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_connected_list_bottomsheet_container is invalid. Received: " + tag);
        }
        return new LayoutStackConnectedListBottomsheetContainerBinding(component, view);
      }
      case 559: {
        if (!"layout/layout_stack_cta_2_buttons_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_cta_2_buttons is invalid. Received: " + tag);
        }
        return new LayoutStackCta2ButtonsBinding(component, view);
      }
      case 560: {
        if (!"layout/layout_stack_drag_overlay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_drag_overlay is invalid. Received: " + tag);
        }
        return new LayoutStackDragOverlayBinding(component, view);
      }
      case 561: {
        if (!"layout/layout_stack_empty_filter_case_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_empty_filter_case is invalid. Received: " + tag);
        }
        return new LayoutStackEmptyFilterCaseBinding(component, view);
      }
      case 562: {
        if (!"layout/layout_stack_empty_moving_now_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_empty_moving_now is invalid. Received: " + tag);
        }
        return new LayoutStackEmptyMovingNowBinding(component, view);
      }
      case 563: {
        // Unlike its neighbours, this id accepts only the "layout-v21" folder tag. A tag naming
        // the plain "layout/" folder for the same file does not match and throws, so this prefix
        // has to stay in step with the folder the layout file lives in.
        if (!"layout-v21/layout_stack_inbox_v3_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_inbox_v3 is invalid. Received: " + tag);
        }
        return new LayoutStackInboxV3Binding(component, view);
      }
      case 564: {
        if (!"layout/layout_stack_refine_empty_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_refine_empty_filter is invalid. Received: " + tag);
        }
        return new LayoutStackRefineEmptyFilterBinding(component, view);
      }
      case 565: {
        if (!"layout/layout_stack_refine_empty_moving_now_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_stack_refine_empty_moving_now is invalid. Received: " + tag);
        }
        return new LayoutStackRefineEmptyMovingNowBinding(component, view);
      }
      case 566: {
        if (!"layout/layout_title_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_title_message is invalid. Received: " + tag);
        }
        return new LayoutTitleMessageBinding(component, view);
      }
      case 567: {
        if (!"layout/layout_title_message_same_gender_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_title_message_same_gender is invalid. Received: " + tag);
        }
        return new LayoutTitleMessageSameGenderBinding(component, view);
      }
      case 568: {
        if (!"layout/layout_upgrade_banner_quick_response_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upgrade_banner_quick_response is invalid. Received: " + tag);
        }
        return new LayoutUpgradeBannerQuickResponseBinding(component, view);
      }
      case 569: {
        if (!"layout/layout_upgrade_card_connects_stack_delegate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upgrade_card_connects_stack_delegate is invalid. Received: " + tag);
        }
        return new LayoutUpgradeCardConnectsStackDelegateBinding(component, view);
      }
      case 570: {
        if (!"layout/layout_upgrade_card_stack_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upgrade_card_stack_item is invalid. Received: " + tag);
        }
        return new LayoutUpgradeCardStackItemBinding(component, view);
      }
      case 571: {
        if (!"layout/layout_upi_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upi_app is invalid. Received: " + tag);
        }
        return new LayoutUpiAppBinding(component, view);
      }
      case 572: {
        if (!"layout/layout_upi_apps_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_upi_apps is invalid. Received: " + tag);
        }
        return new LayoutUpiAppsBinding(component, view);
      }
      case 573: {
        if (!"layout/layout_verify_phone_cta_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_verify_phone_cta_view is invalid. Received: " + tag);
        }
        return new LayoutVerifyPhoneCtaViewBinding(component, view);
      }
      case 574: {
        if (!"layout/layout_verify_phone_detail_cta_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_verify_phone_detail_cta_view is invalid. Received: " + tag);
        }
        return new LayoutVerifyPhoneDetailCtaViewBinding(component, view);
      }
      case 575: {
        if (!"layout/layout_verify_phone_dr_cta_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_verify_phone_dr_cta_view is invalid. Received: " + tag);
        }
        return new LayoutVerifyPhoneDrCtaViewBinding(component, view);
      }
      case 576: {
        if (!"layout/layout_view_contact_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_view_contact_detail is invalid. Received: " + tag);
        }
        return new LayoutViewContactDetailBinding(component, view);
      }
      case 577: {
        if (!"layout/layout_view_contact_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_view_contact_new is invalid. Received: " + tag);
        }
        return new LayoutViewContactNewBinding(component, view);
      }
      case 578: {
        if (!"layout/layout_viewed_all_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_viewed_all is invalid. Received: " + tag);
        }
        return new LayoutViewedAllBinding(component, view);
      }
      case 579: {
        if (!"layout/layout_viewed_now_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_viewed_now is invalid. Received: " + tag);
        }
        return new LayoutViewedNowBinding(component, view);
      }
      case 580: {
        if (!"layout/layout_whatsapp_cta_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaBinding(component, view);
      }
      case 581: {
        if (!"layout/layout_whatsapp_cta_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_new is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaNewBinding(component, view);
      }
      case 582: {
        if (!"layout/layout_whatsapp_cta_premium_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_premium is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaPremiumBinding(component, view);
      }
      case 583: {
        if (!"layout/layout_whatsapp_cta_premium_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_premium_new is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaPremiumNewBinding(component, view);
      }
      case 584: {
        if (!"layout/layout_whatsapp_cta_profile_view_dr_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_profile_view_dr_new is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaProfileViewDrNewBinding(component, view);
      }
      case 585: {
        if (!"layout/layout_whatsapp_cta_profile_view_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_profile_view_new is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaProfileViewNewBinding(component, view);
      }
      case 586: {
        if (!"layout/layout_whatsapp_cta_profile_view_premium_dr_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_profile_view_premium_dr_new is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaProfileViewPremiumDrNewBinding(component, view);
      }
      case 587: {
        if (!"layout/layout_whatsapp_cta_profile_view_premium_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_whatsapp_cta_profile_view_premium_new is invalid. Received: " + tag);
        }
        return new LayoutWhatsappCtaProfileViewPremiumNewBinding(component, view);
      }
      case 588: {
        if (!"layout/layout_widget_image_stack_size_2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_widget_image_stack_size_2 is invalid. Received: " + tag);
        }
        return new LayoutWidgetImageStackSize2Binding(component, view);
      }
      case 589: {
        if (!"layout/layout_widget_image_stack_size_3_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_widget_image_stack_size_3 is invalid. Received: " + tag);
        }
        return new LayoutWidgetImageStackSize3Binding(component, view);
      }
      case 590: {
        if (!"layout/list_item_astro_link_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_astro_link is invalid. Received: " + tag);
        }
        return new ListItemAstroLinkBinding(component, view);
      }
      case 591: {
        if (!"layout/list_item_carousal_loading_state_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_carousal_loading_state is invalid. Received: " + tag);
        }
        return new ListItemCarousalLoadingStateBinding(component, view);
      }
      case 592: {
        if (!"layout/list_item_chat_list_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_list_profile is invalid. Received: " + tag);
        }
        return new ListItemChatListProfileBinding(component, view);
      }
      case 593: {
        if (!"layout/list_item_chat_list_profile_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_list_profile_v2 is invalid. Received: " + tag);
        }
        return new ListItemChatListProfileV2Binding(component, view);
      }
      case 594: {
        if (!"layout/list_item_chat_member_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_member_message is invalid. Received: " + tag);
        }
        return new ListItemChatMemberMessageBinding(component, view);
      }
      case 595: {
        if (!"layout/list_item_chat_member_message_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_member_message_v2 is invalid. Received: " + tag);
        }
        return new ListItemChatMemberMessageV2Binding(component, view);
      }
      case 596: {
        if (!"layout/list_item_chat_profile_divider_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_profile_divider is invalid. Received: " + tag);
        }
        return new ListItemChatProfileDividerBinding(component, view);
      }
      case 597: {
        if (!"layout/list_item_chat_profile_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_profile_message is invalid. Received: " + tag);
        }
        return new ListItemChatProfileMessageBinding(component, view);
      }
      case 598: {
        if (!"layout/list_item_chat_profile_message_v2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_chat_profile_message_v2 is invalid. Received: " + tag);
        }
        return new ListItemChatProfileMessageV2Binding(component, view);
      }
      case 599: {
        if (!"layout/list_item_delegate_about_dr_v3_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_delegate_about_dr_v3 is invalid. Received: " + tag);
        }
        return new ListItemDelegateAboutDrV3Binding(component, view);
      }
      // Last id in this range. An id of 601 or more is not handled by this method and falls
      // through to the null return.
      case 600: {
        if (!"layout/list_item_delegate_about_v3_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for list_item_delegate_about_v3 is invalid. Received: " + tag);
        }
        return new ListItemDelegateAboutV3Binding(component, view);
      }
    }
    // Reached only for ids with no case above, that is anything below 551 or above 600, including
    // zero and negative ids. A known id never gets here, because every case either returns or
    // throws.
    return null;
  }

}

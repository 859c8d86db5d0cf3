package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.LayoutNotContactedVipDrBindingImpl;
import databinding.LayoutNotContactedVipPremium2RedesignBindingImpl;
import databinding.LayoutNotContactedVipPremiumBindingImpl;
import databinding.LayoutNotContactedVipPremiumProfileView2RedesignBindingImpl;
import databinding.LayoutNotContactedVipPremiumTwoCtaBindingImpl;
import databinding.LayoutNotificationCenterNoResultCaseBindingImpl;
import databinding.LayoutNudgeBottomSheetBindingImpl;
import databinding.LayoutOnlineMemberSceneEmptyBindingImpl;
import databinding.LayoutOtherMessagesBindingImpl;
import databinding.LayoutOtherMessagesStackBindingImpl;
import databinding.LayoutPayToStayBottomSheetBindingImpl;
import databinding.LayoutPhonebookBindingImpl;
import databinding.LayoutPhotoRequestStatusStackBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarAboutToLapseBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarAboutToLapseCompactBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarLapsedBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarLapsedCompactBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarPremiumBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarPremiumCompactBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarVipAboutToLapseBindingImpl;
import databinding.LayoutPremiumBottomNavAppbarVipLapsedBindingImpl;
import databinding.LayoutPremiumBottomNavPremiumLoadingBindingImpl;
import databinding.LayoutPremiumBottomNavVipRequestedStateBindingImpl;
import databinding.LayoutPremiumCarouselCardBindingImpl;
import databinding.LayoutPremiumCarouselCardStatusBindingImpl;
import databinding.LayoutPremiumCarouselMemberContactedBindingImpl;
import databinding.LayoutPremiumCarouselMemberContactedVipBindingImpl;
import databinding.LayoutPremiumCarouselNotContactedBindingImpl;
import databinding.LayoutPremiumConnect1BindingImpl;
import databinding.LayoutPremiumConnect1RedesignedBindingImpl;
import databinding.LayoutPremiumConnect1RedesignedBindingV24Impl;
import databinding.LayoutPremiumConnect3BindingImpl;
import databinding.LayoutPremiumMemberContacted2BindingImpl;
import databinding.LayoutPremiumMemberContactedBindingImpl;
import databinding.LayoutPremiumMemberContactedProfileView2BindingImpl;
import databinding.LayoutPremiumMemberContactedReminder2BindingImpl;
import databinding.LayoutPremiumMemberContactedReminderActive2BindingImpl;
import databinding.LayoutPremiumMemberContactedReminderActiveProfileView2BindingImpl;
import databinding.LayoutPremiumMemberContactedReminderBindingImpl;
import databinding.LayoutPremiumMemberContactedReminderProfileView2BindingImpl;
import databinding.LayoutPremiumMemberContactedVip2BindingImpl;
import databinding.LayoutPremiumMemberContactedVipAlbumView2BindingImpl;
import databinding.LayoutPremiumMemberContactedVipProfileView2BindingImpl;
import databinding.LayoutPremiumMemberContactedVipReminderInactive2BindingImpl;
import databinding.LayoutPremiumMemberContactedVipReminderInactiveProfileView2BindingImpl;
import databinding.LayoutPremiumMessageDialogBindingImpl;
import databinding.LayoutPremiumNotContacted2RedesignBindingImpl;
import databinding.LayoutPremiumNotContactedBindingImpl;
import databinding.LayoutPremiumNotContactedDr2BindingImpl;
import databinding.LayoutPremiumNotContactedIgnoredBindingImpl;
import databinding.LayoutPremiumNotContactedIgnoredDr2BindingImpl;

/**
 * Resolves a layout id together with the view's tag to a ViewDataBinding subclass. The method
 * shown covers ids 451 to 500, one case per id, and every case has the same three outcomes: build
 * the binding, throw for a tag mismatch, or return null for an unhandled id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 451 to 500 to their binding classes, checking the view's tag
   * for each and returning null for other ids.
   */
  private final ViewDataBinding createBindingForLayouts451To500(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Every case returns or throws inside its own block, so control never falls through from one
    // case into the next. The result depends only on layoutId and on whether the tag equals the
    // expected string exactly.
    switch(layoutId) {
      case 451: {
        // The constant is the receiver of equals, so a null tag simply fails the match instead of
        // raising NullPointerException. It then reaches the throw, whose message reads "Received:
        // null". The whole string must match, including the folder prefix and the trailing "_0".
        if ("layout/layout_not_contacted_vip_dr_0".equals(tag)) {
          // The binding is built directly from the supplied component and view. This method does
          // no inflation and does not check the view beyond its tag.
          return new LayoutNotContactedVipDrBindingImpl(bindingComponent, view);
        }
        // A known id with a wrong tag throws instead of returning null. Returning null is kept for
        // ids this method does not handle at all, so a caller can tell "not my range" apart from
        // "right layout, wrong view".
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip_dr is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/layout_not_contacted_vip_premium_0".equals(tag)) {
          return new LayoutNotContactedVipPremiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip_premium is invalid. Received: " + tag);
      }
      case 453: {
        // Matching is by full equality, not by prefix. The tag for id 452,
        // "layout/layout_not_contacted_vip_premium_0", is not accepted here even though the layout
        // names share a stem. Each id in this range accepts only its own tag or tags.
        if ("layout/layout_not_contacted_vip_premium_2_redesign_0".equals(tag)) {
          return new LayoutNotContactedVipPremium2RedesignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip_premium_2_redesign is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/layout_not_contacted_vip_premium_profile_view_2_redesign_0".equals(tag)) {
          return new LayoutNotContactedVipPremiumProfileView2RedesignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip_premium_profile_view_2_redesign is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/layout_not_contacted_vip_premium_two_cta_0".equals(tag)) {
          return new LayoutNotContactedVipPremiumTwoCtaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip_premium_two_cta is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/layout_notification_center_no_result_case_0".equals(tag)) {
          return new LayoutNotificationCenterNoResultCaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_center_no_result_case is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/layout_nudge_bottom_sheet_0".equals(tag)) {
          return new LayoutNudgeBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_nudge_bottom_sheet is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/layout_online_member_scene_empty_0".equals(tag)) {
          return new LayoutOnlineMemberSceneEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_online_member_scene_empty is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/layout_other_messages_0".equals(tag)) {
          return new LayoutOtherMessagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_messages is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/layout_other_messages_stack_0".equals(tag)) {
          return new LayoutOtherMessagesStackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_messages_stack is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/layout_pay_to_stay_bottom_sheet_0".equals(tag)) {
          return new LayoutPayToStayBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_to_stay_bottom_sheet is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/layout_phonebook_0".equals(tag)) {
          return new LayoutPhonebookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phonebook is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/layout_photo_request_status_stack_0".equals(tag)) {
          return new LayoutPhotoRequestStatusStackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_request_status_stack is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/layout_premium_bottom_nav_appbar_about_to_lapse_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarAboutToLapseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_about_to_lapse is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/layout_premium_bottom_nav_appbar_about_to_lapse_compact_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarAboutToLapseCompactBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_about_to_lapse_compact is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/layout_premium_bottom_nav_appbar_lapsed_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarLapsedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_lapsed is invalid. Received: " + tag);
      }
      case 467: {
        // The compact layouts have their own ids and tags, separate from the full-size ones.
        // Passing id 466 with the "_compact_0" tag of id 467 throws, because the id and the tag
        // must name the same layout.
        if ("layout/layout_premium_bottom_nav_appbar_lapsed_compact_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarLapsedCompactBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_lapsed_compact is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/layout_premium_bottom_nav_appbar_premium_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarPremiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_premium is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/layout_premium_bottom_nav_appbar_premium_compact_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarPremiumCompactBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_premium_compact is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/layout_premium_bottom_nav_appbar_vip_about_to_lapse_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarVipAboutToLapseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_vip_about_to_lapse is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/layout_premium_bottom_nav_appbar_vip_lapsed_0".equals(tag)) {
          return new LayoutPremiumBottomNavAppbarVipLapsedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_appbar_vip_lapsed is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/layout_premium_bottom_nav_premium_loading_0".equals(tag)) {
          return new LayoutPremiumBottomNavPremiumLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_premium_loading is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/layout_premium_bottom_nav_vip_requested_state_0".equals(tag)) {
          return new LayoutPremiumBottomNavVipRequestedStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_bottom_nav_vip_requested_state is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/layout_premium_carousel_card_0".equals(tag)) {
          return new LayoutPremiumCarouselCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_carousel_card is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/layout_premium_carousel_card_status_0".equals(tag)) {
          return new LayoutPremiumCarouselCardStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_carousel_card_status is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/layout_premium_carousel_member_contacted_0".equals(tag)) {
          return new LayoutPremiumCarouselMemberContactedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_carousel_member_contacted is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/layout_premium_carousel_member_contacted_vip_0".equals(tag)) {
          return new LayoutPremiumCarouselMemberContactedVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_carousel_member_contacted_vip is invalid. Received: " + tag);
      }
      case 478: {
        // Unlike the other cases, this one accepts only a "layout-v21/" prefix. A view for id 478
        // tagged "layout/layout_premium_carousel_not_contacted_0" is rejected with the exception
        // below instead of being bound.
        if ("layout-v21/layout_premium_carousel_not_contacted_0".equals(tag)) {
          return new LayoutPremiumCarouselNotContactedBindingImpl(bindingComponent, view);
        }
        // Since case 478 has a single check, there is no fallback to a plain "layout/" tag. Adding
        // a non-v21 variant of this layout would also need a second check here, as in case 480.
        throw new IllegalArgumentException("The tag for layout_premium_carousel_not_contacted is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/layout_premium_connect_1_0".equals(tag)) {
          return new LayoutPremiumConnect1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_connect_1 is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout-v24/layout_premium_connect_1_redesigned_0".equals(tag)) {
          return new LayoutPremiumConnect1RedesignedBindingV24Impl(bindingComponent, view);
        }
        // Reached only when the tag is not the "layout-v24/" form. For example, id 480 with
        // "layout/layout_premium_connect_1_redesigned_0" builds the plain binding, while
        // "layout-v21/layout_premium_connect_1_redesigned_0" matches neither check and throws.
        if ("layout/layout_premium_connect_1_redesigned_0".equals(tag)) {
          return new LayoutPremiumConnect1RedesignedBindingImpl(bindingComponent, view);
        }
        // Both variants share this one message, which names the layout but not the folder. A wrong
        // folder prefix therefore looks the same as any other bad tag, except that the received
        // value is printed.
        throw new IllegalArgumentException("The tag for layout_premium_connect_1_redesigned is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/layout_premium_connect_3_0".equals(tag)) {
          return new LayoutPremiumConnect3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_connect_3 is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/layout_premium_member_contacted_0".equals(tag)) {
          return new LayoutPremiumMemberContactedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/layout_premium_member_contacted_2_0".equals(tag)) {
          return new LayoutPremiumMemberContacted2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_2 is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/layout_premium_member_contacted_profile_view_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedProfileView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_profile_view_2 is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/layout_premium_member_contacted_reminder_0".equals(tag)) {
          return new LayoutPremiumMemberContactedReminderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_reminder is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/layout_premium_member_contacted_reminder_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedReminder2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_reminder_2 is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/layout_premium_member_contacted_reminder_active_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedReminderActive2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_reminder_active_2 is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/layout_premium_member_contacted_reminder_active_profile_view_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedReminderActiveProfileView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_reminder_active_profile_view_2 is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/layout_premium_member_contacted_reminder_profile_view_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedReminderProfileView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_reminder_profile_view_2 is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/layout_premium_member_contacted_vip_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedVip2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_vip_2 is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/layout_premium_member_contacted_vip_album_view_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedVipAlbumView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_vip_album_view_2 is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/layout_premium_member_contacted_vip_profile_view_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedVipProfileView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_vip_profile_view_2 is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/layout_premium_member_contacted_vip_reminder_inactive_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedVipReminderInactive2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_vip_reminder_inactive_2 is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/layout_premium_member_contacted_vip_reminder_inactive_profile_view_2_0".equals(tag)) {
          return new LayoutPremiumMemberContactedVipReminderInactiveProfileView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_member_contacted_vip_reminder_inactive_profile_view_2 is invalid. Received: " + tag);
      }
      case 495: {
        if ("layout/layout_premium_message_dialog_0".equals(tag)) {
          return new LayoutPremiumMessageDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_message_dialog is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/layout_premium_not_contacted_0".equals(tag)) {
          return new LayoutPremiumNotContactedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_not_contacted is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/layout_premium_not_contacted_2_redesign_0".equals(tag)) {
          return new LayoutPremiumNotContacted2RedesignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_not_contacted_2_redesign is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/layout_premium_not_contacted_dr_2_0".equals(tag)) {
          return new LayoutPremiumNotContactedDr2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_not_contacted_dr_2 is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/layout_premium_not_contacted_ignored_0".equals(tag)) {
          return new LayoutPremiumNotContactedIgnoredBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_not_contacted_ignored is invalid. Received: " + tag);
      }
      case 500: {
        if ("layout/layout_premium_not_contacted_ignored_dr_2_0".equals(tag)) {
          return new LayoutPremiumNotContactedIgnoredDr2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_not_contacted_ignored_dr_2 is invalid. Received: " + tag);
      }
      // Any layoutId outside 451 to 500, including zero and negative values, ends here with null
      // and no tag check. A tag is only examined once the id falls inside this range.
      default:
        return null;
    }
  }
}

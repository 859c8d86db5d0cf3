package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.AcceptedVipCtaFreeBinding;
import bindings.AcceptedVipCtaFreeDrBinding;
import bindings.AcceptedVipCtaFreeProfileViewBinding;
import bindings.AcceptedVipCtaPremiumBinding;
import bindings.AcceptedVipPremiumBinding;
import bindings.AcceptedVipPremium2Binding;
import bindings.AcceptedVipWhatsappCtaPremiumDrBinding;
import bindings.AcceptedVipWhatsappCtaPremiumProfileViewBinding;
import bindings.BlockedBinding;
import bindings.CancelledBinding;
import bindings.Cancelled2Binding;
import bindings.CancelledProfileView2Binding;
import bindings.ContactedBinding;
import bindings.Contacted2Binding;
import bindings.ContactedFreeAccessBinding;
import bindings.ContactedFreeAccessAlbumView2Binding;
import bindings.ContactedFreeAlbumView2Binding;
import bindings.ContactedNoCtaBinding;
import bindings.ContactedPremiumAlbumView2Binding;
import bindings.ContactedProfileView2Binding;
import bindings.ContactedProfileViewDr2Binding;
import bindings.ContactedRemindBinding;
import bindings.ContactedRemind2Binding;
import bindings.ContactedRemindActive2Binding;
import bindings.ContactedRemindActiveProfileView2Binding;
import bindings.ContactedRemindActiveProfileViewDr2Binding;
import bindings.ContactedRemindFreeAccessBinding;
import bindings.ContactedRemindFreeAccess2Binding;
import bindings.ContactedRemindFreeAccessProfileView2Binding;
import bindings.ContactedRemindFreeAccessProfileViewDr2Binding;
import bindings.ContactedRemindProfileView2Binding;
import bindings.ContactedRemindProfileViewDr2Binding;
import bindings.ContactedVipBinding;
import bindings.ContactedVipConsultant2Binding;
import bindings.ContactedVipConsultantAlbumView2Binding;
import bindings.ContactedVipConsultantProfileView2Binding;
import bindings.ContactedVipConsultantProfileViewDr2Binding;
import bindings.ContactedVipCtaFreeBinding;
import bindings.ContactedVipCtaPremiumBinding;
import bindings.ContactedVipPremiumWhatsappCtaProfileViewBinding;
import bindings.ContactedVipReminder2Binding;
import bindings.ContactedVipReminderInactive2Binding;
import bindings.ContactedVipReminderInactiveProfileView2Binding;
import bindings.ContactedVipReminderInactiveProfileViewDr2Binding;
import bindings.ContactedVipWhatsappCtaPremiumDrBinding;
import bindings.ContactedVipWhatsappCtaPremiumProfileViewBinding;
import bindings.ContactedVipWhatsappCtaProfileViewBinding;
import bindings.ContactedWhatsappCtaVipConsultantBinding;
import bindings.ContactedWhatsappCtaVipPremiumBinding;
import bindings.DeclinedBinding;

/**
 * Resolves member-state layouts by matching each layout id with the tag found on its root view. An
 * id and its tag must stay paired: putting one case's tag under another case's id would make every
 * valid view of either layout throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout tags for member-state layouts (accepted, blocked, cancelled, contacted,
  // declined) to their binding classes, returning null for unknown internal layout ids.
  private final ViewDataBinding createMemberLayoutBinding(DataBindingComponent bindingComponent,
      View root, int layoutId, Object tag) {
    // Ids 351 through 400 form one contiguous block, one case per member layout, and they follow
    // the alphabetical order of the layout names. Every case either returns a binding or throws,
    // so no case falls through to the next or reaches the null return below.
    switch(layoutId) {
      case  351: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw instead of causing a NullPointerException. A tag that is not a String also fails
        // here. Each expected tag is "layout/" plus the layout name plus "_0".
        if ("layout/layout_member_accepted_vip_cta_free_0".equals(tag)) {
          // Each call builds a new binding over the given root, and nothing is cached between
          // calls. The root has to be the view inflated from this same layout for the tag check
          // above to pass.
          return new AcceptedVipCtaFreeBinding(bindingComponent, root);
        }
        // The message gives the bare layout name, without the "layout/" prefix and "_0" suffix,
        // and then appends the tag as received. A null tag therefore prints as "Received: null".
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_cta_free is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/layout_member_accepted_vip_cta_free_dr_0".equals(tag)) {
          return new AcceptedVipCtaFreeDrBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_cta_free_dr is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/layout_member_accepted_vip_cta_free_profile_view_0".equals(tag)) {
          return new AcceptedVipCtaFreeProfileViewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_cta_free_profile_view is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/layout_member_accepted_vip_cta_premium_0".equals(tag)) {
          return new AcceptedVipCtaPremiumBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_cta_premium is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/layout_member_accepted_vip_premium_0".equals(tag)) {
          return new AcceptedVipPremiumBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_premium is invalid. Received: " + tag);
      }
      // The "_2" here is part of the layout name and the "_0" is the usual suffix. The expected
      // tag is "layout/layout_member_accepted_vip_premium_2_0", which must not be confused with
      // case 355's "layout/layout_member_accepted_vip_premium_0".
      case  356: {
        if ("layout/layout_member_accepted_vip_premium_2_0".equals(tag)) {
          return new AcceptedVipPremium2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_premium_2 is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/layout_member_accepted_vip_whatsapp_cta_premium_dr_0".equals(tag)) {
          return new AcceptedVipWhatsappCtaPremiumDrBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_whatsapp_cta_premium_dr is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/layout_member_accepted_vip_whatsapp_cta_premium_profile_view_0".equals(tag)) {
          return new AcceptedVipWhatsappCtaPremiumProfileViewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_accepted_vip_whatsapp_cta_premium_profile_view is invalid. Received: " + tag);
      }
      case  359: {
        // Worked example: the layout_member_blocked layout carries the tag
        // "layout/layout_member_blocked_0". Any other value, such as the bare layout name, throws.
        if ("layout/layout_member_blocked_0".equals(tag)) {
          return new BlockedBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_blocked is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/layout_member_cancelled_0".equals(tag)) {
          return new CancelledBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_cancelled is invalid. Received: " + tag);
      }
      case  361: {
        // The tag here differs from case 360 only by the "_2" in the layout name. Both ids and
        // both tags must stay distinct, or one layout would be bound with the other's class.
        if ("layout/layout_member_cancelled_2_0".equals(tag)) {
          return new Cancelled2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_cancelled_2 is invalid. Received: " + tag);
      }
      case  362: {
        // In this name the "_2" comes after "profile_view", so the full tag ends in "_2_0" and not
        // just "_0".
        if ("layout/layout_member_cancelled_profile_view_2_0".equals(tag)) {
          return new CancelledProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_cancelled_profile_view_2 is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/layout_member_contacted_0".equals(tag)) {
          return new ContactedBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted is invalid. Received: " + tag);
      }
      case  364: {
        // This tag differs from case 363's "layout/layout_member_contacted_0" only by the "_2"
        // before the "_0" suffix.
        if ("layout/layout_member_contacted_2_0".equals(tag)) {
          return new Contacted2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_2 is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/layout_member_contacted_free_access_0".equals(tag)) {
          return new ContactedFreeAccessBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_free_access is invalid. Received: " + tag);
      }
      case  366: {
        // The "free_access" and "free" album layouts (cases 366 and 367) differ only by the
        // "_access" segment, so their tags must be compared in full.
        if ("layout/layout_member_contacted_free_access_album_view_2_0".equals(tag)) {
          return new ContactedFreeAccessAlbumView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_free_access_album_view_2 is invalid. Received: " + tag);
      }
      case  367: {
        if ("layout/layout_member_contacted_free_album_view_2_0".equals(tag)) {
          return new ContactedFreeAlbumView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_free_album_view_2 is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/layout_member_contacted_no_cta_0".equals(tag)) {
          return new ContactedNoCtaBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_no_cta is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/layout_member_contacted_premium_album_view_2_0".equals(tag)) {
          return new ContactedPremiumAlbumView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_premium_album_view_2 is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/layout_member_contacted_profile_view_2_0".equals(tag)) {
          return new ContactedProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_profile_view_2 is invalid. Received: " + tag);
      }
      case  371: {
        // The "dr" variants sit right after their plain counterparts. For example, 370 is
        // profile_view_2 and 371 is profile_view_dr_2, and both tags end in "_2_0".
        if ("layout/layout_member_contacted_profile_view_dr_2_0".equals(tag)) {
          return new ContactedProfileViewDr2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/layout_member_contacted_remind_0".equals(tag)) {
          return new ContactedRemindBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/layout_member_contacted_remind_2_0".equals(tag)) {
          return new ContactedRemind2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_2 is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/layout_member_contacted_remind_active_2_0".equals(tag)) {
          return new ContactedRemindActive2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_active_2 is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/layout_member_contacted_remind_active_profile_view_2_0".equals(tag)) {
          return new ContactedRemindActiveProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_active_profile_view_2 is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/layout_member_contacted_remind_active_profile_view_dr_2_0".equals(tag)) {
          return new ContactedRemindActiveProfileViewDr2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_active_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/layout_member_contacted_remind_free_access_0".equals(tag)) {
          return new ContactedRemindFreeAccessBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_free_access is invalid. Received: " + tag);
      }
      case  378: {
        // This tag differs from case 377's only by the "_2" in the layout name. The two layouts
        // have separate binding classes.
        if ("layout/layout_member_contacted_remind_free_access_2_0".equals(tag)) {
          return new ContactedRemindFreeAccess2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_free_access_2 is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/layout_member_contacted_remind_free_access_profile_view_2_0".equals(tag)) {
          return new ContactedRemindFreeAccessProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_free_access_profile_view_2 is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/layout_member_contacted_remind_free_access_profile_view_dr_2_0".equals(tag)) {
          return new ContactedRemindFreeAccessProfileViewDr2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_free_access_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/layout_member_contacted_remind_profile_view_2_0".equals(tag)) {
          return new ContactedRemindProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_profile_view_2 is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/layout_member_contacted_remind_profile_view_dr_2_0".equals(tag)) {
          return new ContactedRemindProfileViewDr2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_remind_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/layout_member_contacted_vip_0".equals(tag)) {
          return new ContactedVipBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/layout_member_contacted_vip_consultant_2_0".equals(tag)) {
          return new ContactedVipConsultant2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_consultant_2 is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/layout_member_contacted_vip_consultant_album_view_2_0".equals(tag)) {
          return new ContactedVipConsultantAlbumView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_consultant_album_view_2 is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/layout_member_contacted_vip_consultant_profile_view_2_0".equals(tag)) {
          return new ContactedVipConsultantProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_consultant_profile_view_2 is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/layout_member_contacted_vip_consultant_profile_view_dr_2_0".equals(tag)) {
          return new ContactedVipConsultantProfileViewDr2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_consultant_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/layout_member_contacted_vip_cta_free_0".equals(tag)) {
          return new ContactedVipCtaFreeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_cta_free is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/layout_member_contacted_vip_cta_premium_0".equals(tag)) {
          return new ContactedVipCtaPremiumBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_cta_premium is invalid. Received: " + tag);
      }
      case  390: {
        // The word order in this name ("premium_whatsapp_cta") differs from cases 396 and 399
        // ("whatsapp_cta_premium"). Each tag has to match its own layout's name exactly.
        if ("layout/layout_member_contacted_vip_premium_whatsapp_cta_profile_view_0".equals(tag)) {
          return new ContactedVipPremiumWhatsappCtaProfileViewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_premium_whatsapp_cta_profile_view is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/layout_member_contacted_vip_reminder_2_0".equals(tag)) {
          return new ContactedVipReminder2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_reminder_2 is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/layout_member_contacted_vip_reminder_inactive_2_0".equals(tag)) {
          return new ContactedVipReminderInactive2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_reminder_inactive_2 is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/layout_member_contacted_vip_reminder_inactive_profile_view_2_0".equals(tag)) {
          return new ContactedVipReminderInactiveProfileView2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_reminder_inactive_profile_view_2 is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/layout_member_contacted_vip_reminder_inactive_profile_view_dr_2_0".equals(tag)) {
          return new ContactedVipReminderInactiveProfileViewDr2Binding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_reminder_inactive_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/layout_member_contacted_vip_whatsapp_cta_premium_dr_0".equals(tag)) {
          return new ContactedVipWhatsappCtaPremiumDrBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_whatsapp_cta_premium_dr is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/layout_member_contacted_vip_whatsapp_cta_premium_profile_view_0".equals(tag)) {
          return new ContactedVipWhatsappCtaPremiumProfileViewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_whatsapp_cta_premium_profile_view is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/layout_member_contacted_vip_whatsapp_cta_profile_view_0".equals(tag)) {
          return new ContactedVipWhatsappCtaProfileViewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_vip_whatsapp_cta_profile_view is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/layout_member_contacted_whatsapp_cta_vip_consultant_0".equals(tag)) {
          return new ContactedWhatsappCtaVipConsultantBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_whatsapp_cta_vip_consultant is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/layout_member_contacted_whatsapp_cta_vip_premium_0".equals(tag)) {
          return new ContactedWhatsappCtaVipPremiumBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_contacted_whatsapp_cta_vip_premium is invalid. Received: " + tag);
      }
      case  400: {
        // This is the last id in the block. Any layoutId above 400 skips the switch and returns
        // null.
        if ("layout/layout_member_declined_0".equals(tag)) {
          return new DeclinedBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_member_declined is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId is outside 351 to 400. For any id inside that range the
    // method either returns a binding or throws, never null.
    return null;
  }

}

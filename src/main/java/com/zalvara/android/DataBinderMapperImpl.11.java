package com.zalvara.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import wb.ItemPastEventsVideoV28;
import wb.InboxCardAcceptedFree;
import wb.InboxCardMemberExpired;
import wb.InboxListCardV2;
import wb.ItemPremiumAccessBanner;
import wb.InboxCardAcceptedPremium;
import wb.InboxCardMemberHidden;
import wb.InboxListing;
import wb.ItemPremiumAccessBannerImage;
import wb.InboxCardInfoStatus;
import wb.InboxCardProfileContacted;
import wb.InboxPremiumPitchCardStackDelegate;
import wb.ItemPremiumAccessContacts;
import wb.InboxCardInfoStatusV2;
import wb.InboxCardProfileContactedV2;
import wb.InboxRefineBottomsheet;
import wb.ItemPremiumAccessFutureMembershipStatus;
import wb.InboxCardMemberAcceptedFreeVipProfile;
import wb.InboxCardProfileContactedVipV2;
import wb.InboxRefineSorting;
import wb.ItemPremiumAccessFutureMembershipStatusV28;
import wb.InboxCardMemberAcceptedPremiumVipProfile;
import wb.InboxCardWhatsappCta;
import wb.InboxSentRefineBottomsheet;
import wb.ItemPremiumAccessMembershipStatus;
import wb.ItemPremiumAccessMembershipStatusV28;
import wb.InboxCardMemberCancelled;
import wb.InboxCardWhatsappCtaFreeInbox;
import wb.InboxShimmer;
import wb.ItemPremiumAccessPremiumAssist;
import wb.InboxCardMemberCancelledV2;
import wb.InboxCardWhatsappCtaPremiumInbox;
import wb.InboxShimmerItem;
import wb.ItemPremiumAccessPremiumAssistV28;
import wb.FreeMemberContactedPremiumProfileReminderActive;
import wb.InboxCardMemberContactedFilteredOut;
import wb.InboxCardWhatsappCtaVip;
import wb.ItemFilterSection;
import wb.FreeMemberContactedPremiumProfileReminderActiveProfileView;
import wb.InboxCardMemberContactedRemindDisable;
import wb.InboxCardWhatsappCtaVipFreeInbox;
import wb.ItemHeader;
import wb.FreeMemberContactedPremiumProfileReminderActiveProfileViewDr;
import wb.InboxCardMemberContactedRemindEnable;
import wb.InboxDeletedRefineBottomsheet;
import wb.ItemHeaderV2;
import wb.FreeMemberContactedPremiumProfileView;
import wb.InboxCardMemberDeclined;
import wb.InboxFilterBar;
import wb.ItemOrderSummaryBenefits;
import wb.FreeMemberContactedPremiumProfileViewDr;
import wb.InboxCardMemberDeclinedV2;
import wb.InboxListCard;
import wb.ItemPastEventsVideo;

/**
 * Maps layout ids to binding classes from the wb package. A binding is only built when the view's
 * tag names the layout expected for that id, and each id here accepts one or two exact tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 251 to 300 after checking the view's tag; null for other ids.
    private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view, int i, Object obj) {
        // Every handled case ends in a return or a throw, so no case falls through into the next.
        // The tag is compared by calling String.equals on the literal. A null obj, or a tag that
        // is not a String, therefore just fails the match and reaches the throw instead of raising
        // a NullPointerException.
        switch (i) {
            // The accepted tag is "layout/", then the layout name, then "_0". For id 251 the name
            // is layout_free_member_contacted_premium_profile_reminder_active_2, so the tag must
            // be "layout/layout_free_member_contacted_premium_profile_reminder_active_2_0". The
            // "_2" belongs to the name, and the trailing "_0" is the added suffix.
            case 251:
                if ("layout/layout_free_member_contacted_premium_profile_reminder_active_2_0".equals(obj)) {
                    return new FreeMemberContactedPremiumProfileReminderActive(component, view);
                }
                // A known id with a wrong tag is an error, not a miss. It throws rather than
                // returning null, so a caller can tell a mismatched view from an id this method
                // does not handle. obj is appended by string concatenation, so a null tag shows as
                // "Received: null".
                throw new IllegalArgumentException("The tag for layout_free_member_contacted_premium_profile_reminder_active_2 is invalid. Received: " + obj);
            case 252:
                if ("layout/layout_free_member_contacted_premium_profile_reminder_active_profile_view_2_0".equals(obj)) {
                    return new FreeMemberContactedPremiumProfileReminderActiveProfileView(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_free_member_contacted_premium_profile_reminder_active_profile_view_2 is invalid. Received: " + obj);
            case 253:
                if ("layout/layout_free_member_contacted_premium_profile_reminder_active_profile_view_dr_2_0".equals(obj)) {
                    return new FreeMemberContactedPremiumProfileReminderActiveProfileViewDr(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_free_member_contacted_premium_profile_reminder_active_profile_view_dr_2 is invalid. Received: " + obj);
            case 254:
                if ("layout/layout_free_member_contacted_premium_profile_view_2_0".equals(obj)) {
                    return new FreeMemberContactedPremiumProfileView(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_free_member_contacted_premium_profile_view_2 is invalid. Received: " + obj);
            case 255:
                if ("layout/layout_free_member_contacted_premium_profile_view_dr_2_0".equals(obj)) {
                    return new FreeMemberContactedPremiumProfileViewDr(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_free_member_contacted_premium_profile_view_dr_2 is invalid. Received: " + obj);
            // From this id on the names carry no "_2", so the tag is "layout/" plus the name plus
            // "_0". For example, id 256 needs "layout/layout_inbox_card_accepted_free_0".
            case 256:
                if ("layout/layout_inbox_card_accepted_free_0".equals(obj)) {
                    return new InboxCardAcceptedFree(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_accepted_free is invalid. Received: " + obj);
            case 257:
                if ("layout/layout_inbox_card_accepted_premium_0".equals(obj)) {
                    return new InboxCardAcceptedPremium(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_accepted_premium is invalid. Received: " + obj);
            case 258:
                if ("layout/layout_inbox_card_info_status_0".equals(obj)) {
                    return new InboxCardInfoStatus(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_info_status is invalid. Received: " + obj);
            case 259:
                if ("layout/layout_inbox_card_info_status_v2_0".equals(obj)) {
                    return new InboxCardInfoStatusV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_info_status_v2 is invalid. Received: " + obj);
            case 260:
                if ("layout/layout_inbox_card_member_accepted_free_vip_profile_0".equals(obj)) {
                    return new InboxCardMemberAcceptedFreeVipProfile(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_accepted_free_vip_profile is invalid. Received: " + obj);
            case 261:
                if ("layout/layout_inbox_card_member_accepted_premium_vip_profile_0".equals(obj)) {
                    return new InboxCardMemberAcceptedPremiumVipProfile(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_accepted_premium_vip_profile is invalid. Received: " + obj);
            case 262:
                if ("layout/layout_inbox_card_member_cancelled_0".equals(obj)) {
                    return new InboxCardMemberCancelled(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_cancelled is invalid. Received: " + obj);
            case 263:
                if ("layout/layout_inbox_card_member_cancelled_v2_0".equals(obj)) {
                    return new InboxCardMemberCancelledV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_cancelled_v2 is invalid. Received: " + obj);
            case 264:
                if ("layout/layout_inbox_card_member_contacted_filtered_out_0".equals(obj)) {
                    return new InboxCardMemberContactedFilteredOut(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_contacted_filtered_out is invalid. Received: " + obj);
            case 265:
                if ("layout/layout_inbox_card_member_contacted_remind_disable_0".equals(obj)) {
                    return new InboxCardMemberContactedRemindDisable(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_contacted_remind_disable is invalid. Received: " + obj);
            case 266:
                if ("layout/layout_inbox_card_member_contacted_remind_enable_0".equals(obj)) {
                    return new InboxCardMemberContactedRemindEnable(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_contacted_remind_enable is invalid. Received: " + obj);
            case 267:
                if ("layout/layout_inbox_card_member_declined_0".equals(obj)) {
                    return new InboxCardMemberDeclined(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_declined is invalid. Received: " + obj);
            case 268:
                if ("layout/layout_inbox_card_member_declined_v2_0".equals(obj)) {
                    return new InboxCardMemberDeclinedV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_declined_v2 is invalid. Received: " + obj);
            case 269:
                if ("layout/layout_inbox_card_member_expired_0".equals(obj)) {
                    return new InboxCardMemberExpired(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_expired is invalid. Received: " + obj);
            case 270:
                if ("layout/layout_inbox_card_member_hidden_0".equals(obj)) {
                    return new InboxCardMemberHidden(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_member_hidden is invalid. Received: " + obj);
            case 271:
                if ("layout/layout_inbox_card_profile_contacted_0".equals(obj)) {
                    return new InboxCardProfileContacted(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_profile_contacted is invalid. Received: " + obj);
            case 272:
                if ("layout/layout_inbox_card_profile_contacted_v2_0".equals(obj)) {
                    return new InboxCardProfileContactedV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_profile_contacted_v2 is invalid. Received: " + obj);
            case 273:
                if ("layout/layout_inbox_card_profile_contacted_vip_v2_0".equals(obj)) {
                    return new InboxCardProfileContactedVipV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_profile_contacted_vip_v2 is invalid. Received: " + obj);
            case 274:
                if ("layout/layout_inbox_card_whatsapp_cta_0".equals(obj)) {
                    return new InboxCardWhatsappCta(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_whatsapp_cta is invalid. Received: " + obj);
            case 275:
                if ("layout/layout_inbox_card_whatsapp_cta_free_inbox_0".equals(obj)) {
                    return new InboxCardWhatsappCtaFreeInbox(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_whatsapp_cta_free_inbox is invalid. Received: " + obj);
            case 276:
                if ("layout/layout_inbox_card_whatsapp_cta_premium_inbox_0".equals(obj)) {
                    return new InboxCardWhatsappCtaPremiumInbox(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_whatsapp_cta_premium_inbox is invalid. Received: " + obj);
            case 277:
                if ("layout/layout_inbox_card_whatsapp_cta_vip_0".equals(obj)) {
                    return new InboxCardWhatsappCtaVip(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_whatsapp_cta_vip is invalid. Received: " + obj);
            case 278:
                if ("layout/layout_inbox_card_whatsapp_cta_vip_free_inbox_0".equals(obj)) {
                    return new InboxCardWhatsappCtaVipFreeInbox(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_card_whatsapp_cta_vip_free_inbox is invalid. Received: " + obj);
            case 279:
                if ("layout/layout_inbox_deleted_refine_bottomsheet_0".equals(obj)) {
                    return new InboxDeletedRefineBottomsheet(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_deleted_refine_bottomsheet is invalid. Received: " + obj);
            case 280:
                if ("layout/layout_inbox_filter_bar_0".equals(obj)) {
                    return new InboxFilterBar(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_filter_bar is invalid. Received: " + obj);
            case 281:
                if ("layout/layout_inbox_list_card_0".equals(obj)) {
                    return new InboxListCard(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_list_card is invalid. Received: " + obj);
            case 282:
                if ("layout/layout_inbox_list_card_v2_0".equals(obj)) {
                    return new InboxListCardV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_list_card_v2 is invalid. Received: " + obj);
            case 283:
                if ("layout/layout_inbox_listing_0".equals(obj)) {
                    return new InboxListing(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_listing is invalid. Received: " + obj);
            case 284:
                if ("layout/layout_inbox_premium_pitch_card_stack_delegate_0".equals(obj)) {
                    return new InboxPremiumPitchCardStackDelegate(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_premium_pitch_card_stack_delegate is invalid. Received: " + obj);
            case 285:
                if ("layout/layout_inbox_refine_bottomsheet_0".equals(obj)) {
                    return new InboxRefineBottomsheet(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_refine_bottomsheet is invalid. Received: " + obj);
            case 286:
                if ("layout/layout_inbox_refine_sorting_0".equals(obj)) {
                    return new InboxRefineSorting(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_refine_sorting is invalid. Received: " + obj);
            case 287:
                if ("layout/layout_inbox_sent_refine_bottomsheet_0".equals(obj)) {
                    return new InboxSentRefineBottomsheet(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_sent_refine_bottomsheet is invalid. Received: " + obj);
            case 288:
                if ("layout/layout_inbox_shimmer_0".equals(obj)) {
                    return new InboxShimmer(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_shimmer is invalid. Received: " + obj);
            case 289:
                if ("layout/layout_inbox_shimmer_item_0".equals(obj)) {
                    return new InboxShimmerItem(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_inbox_shimmer_item is invalid. Received: " + obj);
            case 290:
                if ("layout/layout_item_filter_section_0".equals(obj)) {
                    return new ItemFilterSection(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_filter_section is invalid. Received: " + obj);
            case 291:
                if ("layout/layout_item_header_0".equals(obj)) {
                    return new ItemHeader(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_header is invalid. Received: " + obj);
            case 292:
                if ("layout/layout_item_header_v2_0".equals(obj)) {
                    return new ItemHeaderV2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_header_v2 is invalid. Received: " + obj);
            case 293:
                if ("layout/layout_item_order_summary_benefits_0".equals(obj)) {
                    return new ItemOrderSummaryBenefits(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_order_summary_benefits is invalid. Received: " + obj);
            case 294:
                // This layout also has a resource under the layout-v28 qualifier, whose tag starts
                // with "layout-v28/" instead of "layout/". The tag records which file was
                // inflated, and each file gets its own binding class.
                if ("layout-v28/layout_item_past_events_video_0".equals(obj)) {
                    return new ItemPastEventsVideoV28(component, view);
                }
                // Both checks are exact matches on different prefixes, so their order does not
                // change which class is chosen. A tag from either folder is accepted, and anything
                // else throws.
                if ("layout/layout_item_past_events_video_0".equals(obj)) {
                    return new ItemPastEventsVideo(component, view);
                }
                // The message names the layout once for both variants, so it does not show which
                // folder's tag was expected.
                throw new IllegalArgumentException("The tag for layout_item_past_events_video is invalid. Received: " + obj);
            case 295:
                if ("layout/layout_item_premium_access_banner_0".equals(obj)) {
                    return new ItemPremiumAccessBanner(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_premium_access_banner is invalid. Received: " + obj);
            case 296:
                if ("layout/layout_item_premium_access_banner_image_0".equals(obj)) {
                    return new ItemPremiumAccessBannerImage(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_premium_access_banner_image is invalid. Received: " + obj);
            case 297:
                if ("layout/layout_item_premium_access_contacts_0".equals(obj)) {
                    return new ItemPremiumAccessContacts(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_premium_access_contacts is invalid. Received: " + obj);
            case 298:
                // This is the same two-folder pattern as id 294: the layout-v28 tag selects the
                // V28 binding and the plain layout tag selects the other. Adding another qualified
                // variant of a layout needs its own equals check, or its tag will reach the throw.
                if ("layout-v28/layout_item_premium_access_future_membership_status_0".equals(obj)) {
                    return new ItemPremiumAccessFutureMembershipStatusV28(component, view);
                }
                if ("layout/layout_item_premium_access_future_membership_status_0".equals(obj)) {
                    return new ItemPremiumAccessFutureMembershipStatus(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_premium_access_future_membership_status is invalid. Received: " + obj);
            case 299:
                // The layout-v28 and plain tags map to separate binding classes here as well. Keep
                // both checks when renaming the layout, since each must match its folder's tag
                // exactly.
                if ("layout-v28/layout_item_premium_access_membership_status_0".equals(obj)) {
                    return new ItemPremiumAccessMembershipStatusV28(component, view);
                }
                if ("layout/layout_item_premium_access_membership_status_0".equals(obj)) {
                    return new ItemPremiumAccessMembershipStatus(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_premium_access_membership_status is invalid. Received: " + obj);
            case 300:
                // This is the last id with two accepted tags. As above, the "layout-v28/" prefix
                // picks the V28 binding.
                if ("layout-v28/layout_item_premium_access_premium_assist_0".equals(obj)) {
                    return new ItemPremiumAccessPremiumAssistV28(component, view);
                }
                if ("layout/layout_item_premium_access_premium_assist_0".equals(obj)) {
                    return new ItemPremiumAccessPremiumAssist(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_premium_access_premium_assist is invalid. Received: " + obj);
            // Ids below 251 or above 300 return null without looking at obj, so no tag check and
            // no exception happen for them.
            default:
                return null;
        }
    }
}

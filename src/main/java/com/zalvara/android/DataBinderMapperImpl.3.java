package com.zalvara.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import wb.LayoutLiveEventPassesDetailsCardBindingImpl;
import wb.LayoutLiveEventPassesDetailsCardBindingV28Impl;
import wb.LayoutLiveEventsConductedDetailsCardBindingImpl;
import wb.LayoutLiveEventsConductedDetailsCardBindingV28Impl;
import wb.LayoutPremiumNotContactedProfileView2RedesignBindingImpl;
import wb.LayoutPremiumNotContactedTwoCtaBindingImpl;
import wb.LayoutPremiumVipNotContactedDr2BindingImpl;
import wb.LayoutProfileAccepted2BindingImpl;
import wb.LayoutProfileAcceptedBindingImpl;
import wb.LayoutProfileAcceptedFreeAccess2BindingImpl;
import wb.LayoutProfileAcceptedFreeAccessBindingImpl;
import wb.LayoutProfileAcceptedFreeAccessProfileView2BindingImpl;
import wb.LayoutProfileAcceptedProfileView2BindingImpl;
import wb.LayoutProfileAcceptedVip2BindingImpl;
import wb.LayoutProfileAcceptedVipBindingImpl;
import wb.LayoutProfileAcceptedVipPremium2BindingImpl;
import wb.LayoutProfileAcceptedVipPremiumBindingImpl;
import wb.LayoutProfileAcceptedVipPremiumProfileView2BindingImpl;
import wb.LayoutProfileAcceptedVipProfileView2BindingImpl;
import wb.LayoutProfileCompletionMultipleCardsBindingImpl;
import wb.LayoutProfileCompletionMultipleCardsCompletedBindingImpl;
import wb.LayoutProfileContacted2BindingImpl;
import wb.LayoutProfileContactedBindingImpl;
import wb.LayoutProfileContactedDr2BindingImpl;
import wb.LayoutProfileContactedFreeAccessBindingImpl;
import wb.LayoutProfileContactedFreeAccessDr2BindingImpl;
import wb.LayoutProfileContactedFreeAccessProfileView2BindingImpl;
import wb.LayoutProfileContactedProfileView2BindingImpl;
import wb.LayoutProfileContactedTwoCtaBindingImpl;
import wb.LayoutProfileContactedVip2BindingImpl;
import wb.LayoutProfileContactedVipBindingImpl;
import wb.LayoutProfileContactedVipDr2BindingImpl;
import wb.LayoutProfileContactedVipProfileView2BindingImpl;
import wb.LayoutProfileContactedVipTwoCtaBindingImpl;
import wb.LayoutProfilePicOverlap48dpBindingImpl;
import wb.LayoutProfilePicOverlapBindingImpl;
import wb.LayoutProfilePicOverlapInverseLightBindingImpl;
import wb.LayoutProfilePicOverlapLight46dpBindingImpl;
import wb.LayoutProfilePicOverlapLightBindingImpl;
import wb.LayoutProfilePicOverlapRedBindingImpl;
import wb.LayoutProfileRecentlyJoinedBindingImpl;
import wb.LayoutProfileRecentlyJoinedNewUiAlbumViewBindingImpl;
import wb.LayoutProfileRecentlyJoinedNewUiBindingImpl;
import wb.LayoutProfileRecentlyJoinedNewUiProfileViewBindingImpl;
import wb.LayoutProfileWithoutEducationDetailsBindingImpl;
import wb.LayoutProfileWithoutEmployerDetailsBindingImpl;
import wb.LayoutProfileWithoutEmploymentDetailsBindingImpl;
import wb.LayoutRecentlyJoinedBanner2BindingImpl;
import wb.LayoutRecentlyJoinedBanner3BindingImpl;
import wb.LayoutRecentlyJoinedPropositionBindingImpl;
import wb.LayoutRvGatedProfileBindingImpl;
import wb.LayoutSettingsBindingImpl;

/**
 * Maps a layout id and the tag on the inflated root view to the binding class for that layout.
 * Each id below is tied to one tag string and one class, and the three must change together. A new
 * case needs its id, the exact tag and the matching constructor, or inflating that layout fails
 * with the exception below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Creates the binding for layout ids 501..550 after checking the view's tag.
    private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case either returns a new binding or throws, so no case falls through into the
        // next one. A new instance is built on each call and nothing is cached here.
        switch (layoutId) {
            // A tag is the resource folder, a slash, the layout name and a trailing "_0", e.g.
            // "layout/layout_premium_not_contacted_two_cta_0" for id 502. The comparison is exact
            // and case-sensitive, so a tag naming another folder such as "layout-land/..." does
            // not match this case.
            case 501:
                // The literal is on the left so a null tag yields false instead of a
                // NullPointerException. A null tag, or any tag that is not a String, falls through
                // to the throw below.
                if ("layout/layout_premium_not_contacted_profile_view_2_redesign_0".equals(tag)) {
                    return new LayoutPremiumNotContactedProfileView2RedesignBindingImpl(component, view);
                }
                // Thrown when the id is handled here but the tag disagrees with it. The message
                // prints the tag as received, or "null" when there is none, and names the layout
                // without its folder prefix or "_0" suffix.
                throw new IllegalArgumentException("The tag for layout_premium_not_contacted_profile_view_2_redesign is invalid. Received: " + tag);
            case 502:
                if ("layout/layout_premium_not_contacted_two_cta_0".equals(tag)) {
                    return new LayoutPremiumNotContactedTwoCtaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_premium_not_contacted_two_cta is invalid. Received: " + tag);
            case 503:
                if ("layout/layout_premium_vip_not_contacted_dr_2_0".equals(tag)) {
                    return new LayoutPremiumVipNotContactedDr2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_premium_vip_not_contacted_dr_2 is invalid. Received: " + tag);
            case 504:
                if ("layout/layout_profile_accepted_0".equals(tag)) {
                    return new LayoutProfileAcceptedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted is invalid. Received: " + tag);
            // Names ending in "_2" are separate layouts with their own ids and classes, not
            // variants of the base layout. Passing id 505 with the tag for layout_profile_accepted
            // throws instead of creating the id 504 binding.
            case 505:
                if ("layout/layout_profile_accepted_2_0".equals(tag)) {
                    return new LayoutProfileAccepted2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_2 is invalid. Received: " + tag);
            case 506:
                if ("layout/layout_profile_accepted_free_access_0".equals(tag)) {
                    return new LayoutProfileAcceptedFreeAccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_free_access is invalid. Received: " + tag);
            case 507:
                if ("layout/layout_profile_accepted_free_access_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedFreeAccess2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_free_access_2 is invalid. Received: " + tag);
            case 508:
                if ("layout/layout_profile_accepted_free_access_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedFreeAccessProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_free_access_profile_view_2 is invalid. Received: " + tag);
            case 509:
                if ("layout/layout_profile_accepted_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_profile_view_2 is invalid. Received: " + tag);
            case 510:
                if ("layout/layout_profile_accepted_vip_0".equals(tag)) {
                    return new LayoutProfileAcceptedVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_vip is invalid. Received: " + tag);
            case 511:
                if ("layout/layout_profile_accepted_vip_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedVip2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_vip_2 is invalid. Received: " + tag);
            case 512:
                if ("layout/layout_profile_accepted_vip_premium_0".equals(tag)) {
                    return new LayoutProfileAcceptedVipPremiumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_vip_premium is invalid. Received: " + tag);
            case 513:
                if ("layout/layout_profile_accepted_vip_premium_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedVipPremium2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_vip_premium_2 is invalid. Received: " + tag);
            case 514:
                if ("layout/layout_profile_accepted_vip_premium_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedVipPremiumProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_vip_premium_profile_view_2 is invalid. Received: " + tag);
            case 515:
                if ("layout/layout_profile_accepted_vip_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileAcceptedVipProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_accepted_vip_profile_view_2 is invalid. Received: " + tag);
            case 516:
                if ("layout/layout_profile_completion_multiple_cards_0".equals(tag)) {
                    return new LayoutProfileCompletionMultipleCardsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_completion_multiple_cards is invalid. Received: " + tag);
            case 517:
                if ("layout/layout_profile_completion_multiple_cards_completed_0".equals(tag)) {
                    return new LayoutProfileCompletionMultipleCardsCompletedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_completion_multiple_cards_completed is invalid. Received: " + tag);
            case 518:
                if ("layout/layout_profile_contacted_0".equals(tag)) {
                    return new LayoutProfileContactedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted is invalid. Received: " + tag);
            case 519:
                if ("layout/layout_profile_contacted_2_0".equals(tag)) {
                    return new LayoutProfileContacted2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_2 is invalid. Received: " + tag);
            case 520:
                if ("layout/layout_profile_contacted_dr_2_0".equals(tag)) {
                    return new LayoutProfileContactedDr2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_dr_2 is invalid. Received: " + tag);
            case 521:
                if ("layout/layout_profile_contacted_free_access_0".equals(tag)) {
                    return new LayoutProfileContactedFreeAccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_free_access is invalid. Received: " + tag);
            case 522:
                if ("layout/layout_profile_contacted_free_access_dr_2_0".equals(tag)) {
                    return new LayoutProfileContactedFreeAccessDr2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_free_access_dr_2 is invalid. Received: " + tag);
            case 523:
                if ("layout/layout_profile_contacted_free_access_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileContactedFreeAccessProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_free_access_profile_view_2 is invalid. Received: " + tag);
            case 524:
                if ("layout/layout_profile_contacted_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileContactedProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_profile_view_2 is invalid. Received: " + tag);
            case 525:
                if ("layout/layout_profile_contacted_two_cta_0".equals(tag)) {
                    return new LayoutProfileContactedTwoCtaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_two_cta is invalid. Received: " + tag);
            case 526:
                if ("layout/layout_profile_contacted_vip_0".equals(tag)) {
                    return new LayoutProfileContactedVipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_vip is invalid. Received: " + tag);
            case 527:
                if ("layout/layout_profile_contacted_vip_2_0".equals(tag)) {
                    return new LayoutProfileContactedVip2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_vip_2 is invalid. Received: " + tag);
            case 528:
                if ("layout/layout_profile_contacted_vip_dr_2_0".equals(tag)) {
                    return new LayoutProfileContactedVipDr2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_vip_dr_2 is invalid. Received: " + tag);
            case 529:
                if ("layout/layout_profile_contacted_vip_profile_view_2_0".equals(tag)) {
                    return new LayoutProfileContactedVipProfileView2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_vip_profile_view_2 is invalid. Received: " + tag);
            case 530:
                if ("layout/layout_profile_contacted_vip_two_cta_0".equals(tag)) {
                    return new LayoutProfileContactedVipTwoCtaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_contacted_vip_two_cta is invalid. Received: " + tag);
            case 531:
                if ("layout/layout_profile_pic_overlap_0".equals(tag)) {
                    return new LayoutProfilePicOverlapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_pic_overlap is invalid. Received: " + tag);
            case 532:
                if ("layout/layout_profile_pic_overlap_48dp_0".equals(tag)) {
                    return new LayoutProfilePicOverlap48dpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_pic_overlap_48dp is invalid. Received: " + tag);
            case 533:
                if ("layout/layout_profile_pic_overlap_inverse_light_0".equals(tag)) {
                    return new LayoutProfilePicOverlapInverseLightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_pic_overlap_inverse_light is invalid. Received: " + tag);
            // The overlap layouts that differ only by a size or colour suffix each have their own
            // id and class. The suffix, e.g. "48dp" for id 532, is part of the name and must
            // appear in the tag.
            case 534:
                if ("layout/layout_profile_pic_overlap_light_0".equals(tag)) {
                    return new LayoutProfilePicOverlapLightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_pic_overlap_light is invalid. Received: " + tag);
            case 535:
                if ("layout/layout_profile_pic_overlap_light_46dp_0".equals(tag)) {
                    return new LayoutProfilePicOverlapLight46dpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_pic_overlap_light_46dp is invalid. Received: " + tag);
            case 536:
                if ("layout/layout_profile_pic_overlap_red_0".equals(tag)) {
                    return new LayoutProfilePicOverlapRedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_pic_overlap_red is invalid. Received: " + tag);
            case 537:
                if ("layout/layout_profile_recently_joined_0".equals(tag)) {
                    return new LayoutProfileRecentlyJoinedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_recently_joined is invalid. Received: " + tag);
            case 538:
                if ("layout/layout_profile_recently_joined_new_ui_0".equals(tag)) {
                    return new LayoutProfileRecentlyJoinedNewUiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_recently_joined_new_ui is invalid. Received: " + tag);
            case 539:
                if ("layout/layout_profile_recently_joined_new_ui_album_view_0".equals(tag)) {
                    return new LayoutProfileRecentlyJoinedNewUiAlbumViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_recently_joined_new_ui_album_view is invalid. Received: " + tag);
            case 540:
                if ("layout/layout_profile_recently_joined_new_ui_profile_view_0".equals(tag)) {
                    return new LayoutProfileRecentlyJoinedNewUiProfileViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_recently_joined_new_ui_profile_view is invalid. Received: " + tag);
            case 541:
                if ("layout/layout_profile_without_education_details_0".equals(tag)) {
                    return new LayoutProfileWithoutEducationDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_without_education_details is invalid. Received: " + tag);
            case 542:
                if ("layout/layout_profile_without_employer_details_0".equals(tag)) {
                    return new LayoutProfileWithoutEmployerDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_without_employer_details is invalid. Received: " + tag);
            case 543:
                if ("layout/layout_profile_without_employment_details_0".equals(tag)) {
                    return new LayoutProfileWithoutEmploymentDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_profile_without_employment_details is invalid. Received: " + tag);
            case 544:
                if ("layout/layout_recently_joined_banner_2_0".equals(tag)) {
                    return new LayoutRecentlyJoinedBanner2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_recently_joined_banner_2 is invalid. Received: " + tag);
            case 545:
                if ("layout/layout_recently_joined_banner_3_0".equals(tag)) {
                    return new LayoutRecentlyJoinedBanner3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_recently_joined_banner_3 is invalid. Received: " + tag);
            case 546:
                if ("layout/layout_recently_joined_proposition_0".equals(tag)) {
                    return new LayoutRecentlyJoinedPropositionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_recently_joined_proposition is invalid. Received: " + tag);
            case 547:
                if ("layout/layout_rv_gated_profile_0".equals(tag)) {
                    return new LayoutRvGatedProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rv_gated_profile is invalid. Received: " + tag);
            case 548:
                if ("layout/layout_settings_0".equals(tag)) {
                    return new LayoutSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
            case 549:
                // This layout has a copy in two resource folders, and the folder in the tag
                // chooses the class. "layout-v28/..." gets the V28 binding and plain "layout/..."
                // gets the default one. Both copies share id 549, so the id alone cannot tell them
                // apart.
                if ("layout-v28/layout_zalvara_live_event_passes_details_card_0".equals(tag)) {
                    return new LayoutLiveEventPassesDetailsCardBindingV28Impl(component, view);
                }
                // Reached only when the tag is not the v28 one. Any tag other than these two
                // throws.
                if ("layout/layout_zalvara_live_event_passes_details_card_0".equals(tag)) {
                    return new LayoutLiveEventPassesDetailsCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_zalvara_live_event_passes_details_card is invalid. Received: " + tag);
            case 550:
                // Here the plain folder is tested before the v28 one, the reverse of case 549. The
                // two tags are different strings and at most one can match, so the order does not
                // change the result.
                if ("layout/layout_zalvara_live_events_conducted_details_card_0".equals(tag)) {
                    return new LayoutLiveEventsConductedDetailsCardBindingImpl(component, view);
                }
                if ("layout-v28/layout_zalvara_live_events_conducted_details_card_0".equals(tag)) {
                    return new LayoutLiveEventsConductedDetailsCardBindingV28Impl(component, view);
                }
                // Only the two folder tags above are accepted for id 550. A tag from any other
                // folder throws even when the layout name in it matches.
                throw new IllegalArgumentException("The tag for layout_zalvara_live_events_conducted_details_card is invalid. Received: " + tag);
            // Ids outside 501..550 return null without looking at the tag or the view. An unknown
            // id therefore raises no exception here, and the caller must handle the null.
            default:
                return null;
        }
    }
}

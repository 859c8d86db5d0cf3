package com.zalvara.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import wb.MemberFilteredContacted5Binding;
import wb.MemberPremiumIgnored2Binding;
import wb.NewPremiumPitch2Binding;
import wb.NotContactedIgnoredVipBinding;
import wb.MemberFilteredContacted6Binding;
import wb.MemberVipCtaFreeDrBinding;
import wb.NewPremiumPitch3Binding;
import wb.NotContactedProfileView2Binding;
import wb.MemberFilteredContacted7AlternateBinding;
import wb.MemberVipCtaFreeProfileViewBinding;
import wb.NewPremiumPitchBinding;
import wb.NotContactedProfileViewVip2Binding;
import wb.MemberFilteredContactedBinding;
import wb.MiniCardExpiredProfileContactedBinding;
import wb.NoRecommendationBinding;
import wb.NotContactedVip2Binding;
import wb.MemberFilteredContactedProfileView2Binding;
import wb.MiniCardMemberContactedBinding;
import wb.NoRecommendationWithSearchBinding;
import wb.NotContactedVipBinding;
import wb.MemberFilteredContactedProfileViewDr2Binding;
import wb.MiniCardNotContactedBinding;
import wb.NotContacted2Binding;
import wb.MemberDeclined2Binding;
import wb.MemberHidden2UpdatedBinding;
import wb.MiniCardNotContactedRecentlyJoinedBinding;
import wb.NotContactedAlbumView2Binding;
import wb.MemberHiddenBinding;
import wb.MiniCardProfileContactedBinding;
import wb.NotContactedAlbumViewPremium2Binding;
import wb.MemberDeclinedProfileView2Binding;
import wb.MemberHiddenProfileView2Binding;
import wb.MiniCardStatusBinding;
import wb.NotContactedAlbumViewPremiumVip2Binding;
import wb.MemberExpiredProfileViewBinding;
import wb.MemberIgnored2Binding;
import wb.MiniCardUndoContactedBinding;
import wb.NotContactedAlbumViewVip2Binding;
import wb.MemberFilteredContacted2Binding;
import wb.MemberIgnoredPremiumProfileView2Binding;
import wb.MorphButtonTickBinding;
import wb.NotContactedBinding;
import wb.MemberFilteredContacted3Binding;
import wb.MemberIgnoredProfileView2Binding;
import wb.MorphButtonTickDrBinding;
import wb.NotContactedDrBinding;
import wb.MemberFilteredContacted4Binding;
import wb.MemberIgnoredProfileViewDr2Binding;
import wb.MorphButtonTickFreeAccessDrBinding;
import wb.NotContactedFreeAccessDrBinding;

/**
 * Maps a layout id and the tag found on an inflated root view to the binding class for that
 * layout. Each case ties together one id, one tag string and one binding class. If one of the
 * three changes without the others, that layout either throws or binds to the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Maps layout ids 401 to 450 to their binding classes, checking the view's tag first.
   * Returns null for any other id.
   */
  private final ViewDataBinding createLayoutBinding7(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Ids 401 to 450 are contiguous and each appears once, so an id reaches at most one case.
    // Every case either returns a new binding or throws, and none falls through to the next.
    switch(layoutId) {
      // The expected tag is "layout/", then the layout name, then "_0". The name in the exception
      // message leaves out both the prefix and the suffix, so the message text and the tag differ
      // in form.
      case  401: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException and reaches the throw below, whose message then reads "Received:
        // null". The match is exact and case-sensitive, so any extra prefix, suffix or different
        // casing is rejected.
        if ("layout/layout_member_declined_2_0".equals(tag)) {
          // Each call builds a fresh binding over the given view and component. Nothing here
          // caches one, so two calls for the same view yield two distinct bindings.
          return new MemberDeclined2Binding(component, view);
        }
        // A wrong tag is treated as an error, not a miss. Returning null here would look the same
        // as an id this method does not handle. The message includes the received tag, so a
        // mismatch between the view and the requested id can be traced.
        throw new IllegalArgumentException("The tag for layout_member_declined_2 is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/layout_member_declined_profile_view_2_0".equals(tag)) {
          return new MemberDeclinedProfileView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_declined_profile_view_2 is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/layout_member_expired_profile_view_0".equals(tag)) {
          return new MemberExpiredProfileViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_expired_profile_view is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/layout_member_filtered_contacted_0".equals(tag)) {
          return new MemberFilteredContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/layout_member_filtered_contacted_2_0".equals(tag)) {
          return new MemberFilteredContacted2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_2 is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/layout_member_filtered_contacted_3_0".equals(tag)) {
          return new MemberFilteredContacted3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_3 is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/layout_member_filtered_contacted_4_0".equals(tag)) {
          return new MemberFilteredContacted4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_4 is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/layout_member_filtered_contacted_5_0".equals(tag)) {
          return new MemberFilteredContacted5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_5 is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/layout_member_filtered_contacted_6_0".equals(tag)) {
          return new MemberFilteredContacted6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_6 is invalid. Received: " + tag);
      }
      case  410: {
        // Tag names follow no single pattern. This one keeps "_alternate" after the number, so the
        // string has to be copied exactly as written rather than rebuilt from the class name.
        if ("layout/layout_member_filtered_contacted_7_alternate_0".equals(tag)) {
          return new MemberFilteredContacted7AlternateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_7_alternate is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/layout_member_filtered_contacted_profile_view_2_0".equals(tag)) {
          return new MemberFilteredContactedProfileView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_profile_view_2 is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/layout_member_filtered_contacted_profile_view_dr_2_0".equals(tag)) {
          return new MemberFilteredContactedProfileViewDr2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_filtered_contacted_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/layout_member_hidden_0".equals(tag)) {
          return new MemberHiddenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_hidden is invalid. Received: " + tag);
      }
      case  414: {
        // The tag reads "hidden_2_updated" while the class reads MemberHidden2Updated. A rule that
        // turns class names into tags has to keep the digit as its own segment here.
        if ("layout/layout_member_hidden_2_updated_0".equals(tag)) {
          return new MemberHidden2UpdatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_hidden_2_updated is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/layout_member_hidden_profile_view_2_0".equals(tag)) {
          return new MemberHiddenProfileView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_hidden_profile_view_2 is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/layout_member_ignored_2_0".equals(tag)) {
          return new MemberIgnored2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_ignored_2 is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/layout_member_ignored_premium_profile_view_2_0".equals(tag)) {
          return new MemberIgnoredPremiumProfileView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_ignored_premium_profile_view_2 is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/layout_member_ignored_profile_view_2_0".equals(tag)) {
          return new MemberIgnoredProfileView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_ignored_profile_view_2 is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/layout_member_ignored_profile_view_dr_2_0".equals(tag)) {
          return new MemberIgnoredProfileViewDr2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_ignored_profile_view_dr_2 is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/layout_member_premium_ignored_2_0".equals(tag)) {
          return new MemberPremiumIgnored2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_premium_ignored_2 is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/layout_member_vip_cta_free_dr_0".equals(tag)) {
          return new MemberVipCtaFreeDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_vip_cta_free_dr is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/layout_member_vip_cta_free_profile_view_0".equals(tag)) {
          return new MemberVipCtaFreeProfileViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_vip_cta_free_profile_view is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/layout_mini_card_expired_profile_contacted_0".equals(tag)) {
          return new MiniCardExpiredProfileContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_expired_profile_contacted is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/layout_mini_card_member_contacted_0".equals(tag)) {
          return new MiniCardMemberContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_member_contacted is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/layout_mini_card_not_contacted_0".equals(tag)) {
          return new MiniCardNotContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_not_contacted is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/layout_mini_card_not_contacted_recently_joined_0".equals(tag)) {
          return new MiniCardNotContactedRecentlyJoinedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_not_contacted_recently_joined is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/layout_mini_card_profile_contacted_0".equals(tag)) {
          return new MiniCardProfileContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_profile_contacted is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/layout_mini_card_status_0".equals(tag)) {
          return new MiniCardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_status is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/layout_mini_card_undo_contacted_0".equals(tag)) {
          return new MiniCardUndoContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card_undo_contacted is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/layout_morph_button_tick_0".equals(tag)) {
          return new MorphButtonTickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_morph_button_tick is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/layout_morph_button_tick_dr_0".equals(tag)) {
          return new MorphButtonTickDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_morph_button_tick_dr is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/layout_morph_button_tick_free_access_dr_0".equals(tag)) {
          return new MorphButtonTickFreeAccessDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_morph_button_tick_free_access_dr is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/layout_new_premium_pitch_0".equals(tag)) {
          return new NewPremiumPitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_premium_pitch is invalid. Received: " + tag);
      }
      case  434: {
        // Unlike most entries, this tag has no underscore before the digit: it is "pitch2_0", not
        // "pitch_2_0". Case 435 has the same form, while 439 and others put an underscore before
        // the digit. A tag typed by analogy with its neighbours would be rejected.
        if ("layout/layout_new_premium_pitch2_0".equals(tag)) {
          return new NewPremiumPitch2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_premium_pitch2 is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/layout_new_premium_pitch3_0".equals(tag)) {
          return new NewPremiumPitch3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_premium_pitch3 is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/layout_no_recommendation_0".equals(tag)) {
          return new NoRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_recommendation is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/layout_no_recommendation_with_search_0".equals(tag)) {
          return new NoRecommendationWithSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_recommendation_with_search is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/layout_not_contacted_0".equals(tag)) {
          return new NotContactedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/layout_not_contacted_2_0".equals(tag)) {
          return new NotContacted2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_2 is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/layout_not_contacted_album_view_2_0".equals(tag)) {
          return new NotContactedAlbumView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_album_view_2 is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/layout_not_contacted_album_view_premium_2_0".equals(tag)) {
          return new NotContactedAlbumViewPremium2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_album_view_premium_2 is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/layout_not_contacted_album_view_premium_vip_2_0".equals(tag)) {
          return new NotContactedAlbumViewPremiumVip2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_album_view_premium_vip_2 is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/layout_not_contacted_album_view_vip_2_0".equals(tag)) {
          return new NotContactedAlbumViewVip2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_album_view_vip_2 is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/layout_not_contacted_dr_0".equals(tag)) {
          return new NotContactedDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_dr is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/layout_not_contacted_free_access_dr_0".equals(tag)) {
          return new NotContactedFreeAccessDrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_free_access_dr is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/layout_not_contacted_ignored_vip_0".equals(tag)) {
          return new NotContactedIgnoredVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_ignored_vip is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/layout_not_contacted_profile_view_2_0".equals(tag)) {
          return new NotContactedProfileView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_profile_view_2 is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/layout_not_contacted_profile_view_vip_2_0".equals(tag)) {
          return new NotContactedProfileViewVip2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_profile_view_vip_2 is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/layout_not_contacted_vip_0".equals(tag)) {
          return new NotContactedVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/layout_not_contacted_vip_2_0".equals(tag)) {
          return new NotContactedVip2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_not_contacted_vip_2 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 401 to 450. Null here means no case in this method covers the
    // id, which keeps it distinct from a tag mismatch, since that always throws.
    return null;
  }
}

/*
 * Names the view-tracking events for the swipe stack and its onboarding. The constants are
 * lower-case, so each name reads as written, for example refine_clicked.
 */
package com.zalvara.android.feature.matches_stack.usecase.matches_swipe_paradigm_view_tracking

/** The swipe stack's and its tutorial's view-tracking events. */
enum class Events {
    refine_clicked, undo_clicked, switch_to_listing, switch_to_stack, partner_preference_clicked,
    bottomsheet_expanded, bottomsheet_collapsed, profile_open_bottomsheet, profile_open_stack,
    accept_pitch_viewed, connect_pitch_viewed, accept_pitch_cta, connect_pitch_cta, just_join_pitch_cta,
    swipe_matches_onboarding_viewed, swipe_matches_onboarding_skipped, swipe_matches_onboarding_completed
}

/*
 * Holds the parcelable event data passed between the event's screens. Only the id is required; the
 * times default to null and onboarding defaults to no videos.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The event a member enters, with its onboarding content. */
@Parcelize
data class ZalvaraLiveEventData(
    val eventId: String,
    val eventTimestamp: String? = null,
    val eventStartTime: String? = null,
    val onboardingData: ZalvaraLiveOnboardingData = ZalvaraLiveOnboardingData()
) : Parcelable

/** What is shown before the event starts: its onboarding videos. */
@Parcelize
data class ZalvaraLiveOnboardingData(val onboardingVideos: List<OnboardingVideo> = emptyList()) : Parcelable {
    /**
     * Also Parcelable, because a Parcelize list needs its elements to be Parcelable.
     */
    @Parcelize
    data class OnboardingVideo(val thumbnail: String, val video: String) : Parcelable
}

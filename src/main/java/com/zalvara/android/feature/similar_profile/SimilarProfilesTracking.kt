/*
 * Sends analytics events for the similar-profiles feature through CrossPlatformProjectTracking.
 * Each event is tagged with the similar_profiles_revamp project, the bucket returned by
 * SimilarProfileCase, an optional profile id and a profile context string. Events lists the action
 * names, but trackEvent takes the name as a plain string.
 */
package com.zalvara.android.feature.similar_profile

import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.tracking.crossplatform_snow_plow.CrossPlatformProjectTracking

import my.SimilarProfileCase

class SimilarProfilesTracking(
    private val crossPlatformProjectTracking : CrossPlatformProjectTracking,
    private val similarProfileCase: SimilarProfileCase,
) {
    // "-<STATUS>" suffix, empty when there is no status
    private fun statusSuffix(status: Status?): String = when (status) {
        null -> ""
        else -> "-${status.name}"
    }

    /**
     * The bucket is fetched from similarProfileCase on every call. The context is the constants'
     * name plus the status suffix: constants named X with status SUCCESS give "X-SUCCESS". With no
     * constants the context is "" and any status passed is dropped.
     */
    fun trackEvent(eventName: String, constants: ProfileTypeConstants? = null, status: Status? = null, profileId: String = "") {
        crossPlatformProjectTracking.track(CrossPlatformProjectTracking.TrackPayload(
            project = CrossPlatformProjectTracking.ProjectNames.similar_profiles_revamp,
            eventAction = eventName,
            variant = similarProfileCase.getBucket(),
            profileId = profileId,
            profileContext = constants?.let{it.name + statusSuffix(status)}?:"",
        ))

    }

    /**
     * The constant names are lowercase with underscores, so each one's name is the same text a
     * caller would pass as the event name.
     */
    enum class Events{
        listing_triggered_from_options,
        listing_triggered_from_cta,
        listing_similar_profiles_loaded,
        listing_similar_profiles_not_available,
        listing_similar_profiles_load_more,
        listing_similar_profiles_pagination_loaded,
        detail_triggered_by_default,
        detail_triggered_from_options,
        detail_triggered_from_cta,
        detail_similar_profiles_load_more,
        detail_similar_profiles_pagination_loaded ,
        detail_similar_profiles_loaded,
        detail_similar_profiles_not_available,
        detail_view_similar_chip_clicked,
        similar_profile_collapse_triggered,
        similar_profile_expand_triggered,
        similar_profile_open_profile_details,
        similar_profile_view_contact_triggered,
        similar_profile_call_triggered,
        similar_profile_connect_triggered,
        similar_profile_accept_triggered,
        similar_profile_write_message_triggered,
        similar_profile_upgrade_triggered,
        similar_profile_verify_phone_triggered,
        similar_profile_call_consultant_triggered,
        similar_profile_open_whatsapp_chat_triggered
    }
}

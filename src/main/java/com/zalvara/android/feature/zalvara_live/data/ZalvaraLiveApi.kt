/*
 * Declares the Retrofit service for the live events feature. Each call is a suspend function that
 * returns the decoded body or throws when the request fails.
 */
package com.zalvara.android.feature.zalvara_live.data

import app.liveevent.ListingEventData
import calllogdata.CallLogEntry
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.network.model.ZalvaraLiveDetailPageContentResponse
import com.zalvara.android.ui.profile.detail.data.Profile
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's Zalvara Live endpoints: the member's events, taking part, matches and call logs. */
interface ZalvaraLiveApi {

    @GET("zalvara-live/events")
    suspend fun events(): EventsResponse

    /**
     * The action string is placed into the path exactly as given.
     */
    @POST("zalvara-live/events/{id}/{action}")
    suspend fun eventAction(@Path("id") eventId: Int, @Path("action") action: String): MessageResponse

    @GET("zalvara-live/details")
    suspend fun details(): ZalvaraLiveDetailPageContentResponse

    /**
     * The event id is a String here, while the other event calls take an Int.
     */
    @GET("zalvara-live/events/{id}/matches")
    suspend fun matches(@Path("id") eventId: String): MatchesResponse

    @GET("zalvara-live/events/{id}/call-log")
    suspend fun callLog(@Path("id") eventId: Int): CallLogResponse

    /**
     * Marks one profile's call-log entry for the event as viewed.
     */
    @POST("zalvara-live/events/{id}/call-log/{profileId}/viewed")
    suspend fun markViewed(@Path("id") eventId: Int, @Path("profileId") profileId: String): MessageResponse

    data class EventsResponse(val events: List<ListingEventData> = emptyList())
    data class MessageResponse(val message: String = "")
    /**
     * Ids and profiles arrive as two separate lists.
     */
    data class MatchesResponse(val ids: List<String> = emptyList(), val profiles: List<Profile> = emptyList())
    data class CallLogResponse(val entries: List<CallLogEntry> = emptyList())
}

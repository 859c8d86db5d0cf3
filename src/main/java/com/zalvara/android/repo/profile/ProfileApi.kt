/*
 * Declares Retrofit endpoints that return Call objects, so each caller decides whether to execute
 * or enqueue them. ProfilePage and ActionMessage are the parsed bodies, and their defaults fill
 * any missing field.
 */
package com.zalvara.android.repo.profile

import com.zalvara.android.ui.profile.detail.data.Profile
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's profile-list and profile-action endpoints. */
interface ProfileApi {

    /**
     * The type argument fills the {type} path segment, and each entry of filters becomes its own
     * query parameter next to page.
     */
    @GET("profiles/{type}")
    fun getProfiles(@Path("type") type: String, @Query("page") page: Int, @retrofit2.http.QueryMap filters: Map<String, String>): Call<ProfilePage>

    @POST("profiles/{id}/actions/{action}")
    fun performAction(@Path("id") profileId: String, @Path("action") action: String): Call<ActionMessage>

    /**
     * Posts a profile body to the path of one of the member's sections and returns the profile the
     * backend sends back.
     */
    @POST("members/me/{section}")
    fun updateProfile(
        @Path("section") section: String,
        @Body profile: com.zalvara.android.ui.complete_your_profile.model.Profile
    ): Call<com.zalvara.android.ui.complete_your_profile.model.Profile>
}

/** One page of a profile list; pageKey is the list's search key. */
data class ProfilePage(
    val page: Int = 1,
    val hasMore: Boolean = false,
    override val pageKey: String = "",
    val profiles: List<Profile> = emptyList()
) : com.zalvara.android.repo.profile.data.PagingData

/** The message the backend gives for a performed action. */
data class ActionMessage(val message: String = "")

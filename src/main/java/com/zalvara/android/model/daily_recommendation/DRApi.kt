/*
 * Declares the Retrofit calls for today's daily recommendations and for skipping a profile,
 * together with the response models.
 */
package com.zalvara.android.model.daily_recommendation

import com.zalvara.android.feature.dr_addons.DrAddOnType
import com.zalvara.android.ui.profile.detail.data.Profile
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's daily-recommendation endpoints. */
interface DRApi {

    @GET("daily-recommendations")
    fun today(): Call<DRDay>

    /**
     * The profile id fills the path, and the journey's source is sent as the source query
     * parameter.
     */
    @POST("daily-recommendations/{id}/skip")
    fun skip(@Path("id") profileId: String, @Query("source") source: String): Call<Unit>
}

/**
 * Today's recommendations: the profiles in order, the ids already viewed, the ms until the next
 * ones, and the add-on pages to show before the profile at their position.
 */
data class DRDay(
    val profiles: List<Profile> = emptyList(),
    val viewed: List<String> = emptyList(),
    val timeLeft: Long = 0,
    val addOns: List<DrAddOn> = emptyList()
)

/**
 * With no type or position given, this is an email verification page placed before the first
 * profile.
 */
data class DrAddOn(val type: DrAddOnType = DrAddOnType.DR_EMAIL_VERIFICATION, val position: Int = 0)

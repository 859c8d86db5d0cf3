/*
 * Declares suspend Retrofit routes for the member's own photos. Every change returns the full
 * photo set, limit and privacy, so callers can replace their state with the answer.
 */
package photos

import jd0.PrivacyOption
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's routes for the member's own photos, their privacy and the member's flags. */
interface PhotoApi {
    @GET("members/me/photos")
    suspend fun photos(): MemberPhotos

    @POST("members/me/photos")
    suspend fun upload(@Body image: RequestBody): MemberPhotos

    @DELETE("members/me/photos/{id}")
    suspend fun delete(@Path("id") photoId: String): MemberPhotos

    @POST("members/me/photos/{id}/profile")
    suspend fun makeProfilePhoto(@Path("id") photoId: String): MemberPhotos

    /**
     * Sends the chosen privacy value as a single form field.
     */
    @FormUrlEncoded
    @POST("members/me/photo-privacy")
    suspend fun savePrivacy(@Field("value") value: String): MemberPhotos

    /**
     * Reads one boolean flag, chosen by the name in the path.
     */
    @GET("members/me/flags/{name}")
    suspend fun flag(@Path("name") name: String): Flag

    data class MemberPhotos(val photos: List<MemberPhoto>, val photoLimit: Int, val privacy: Privacy)

    /** The privacy [options], the [selected] one's value, and whether the member may change it. */
    data class Privacy(val selected: String?, val options: List<PrivacyOption>, val editable: Boolean)

    data class Flag(val value: Boolean)
}

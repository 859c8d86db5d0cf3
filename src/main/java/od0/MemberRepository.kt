/*
 * Wraps the photo API, calling its provider for each request, and mirrors some results into the
 * preferences.
 */
package od0

import com.zalvara.android.data.preference.AppPreferenceHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import photos.PhotoApi
import java.io.File

/** The member's own data at the backend: photos, their privacy, and flags kept in the preferences. */
class MemberRepository(private val api: () -> PhotoApi, private val prefs: AppPreferenceHelper) {

    /**
     * Each call that returns the photo list also records whether any photo exists, so the stored
     * flag follows the latest answer.
     */
    suspend fun photos() = api().photos().also { savePhotoExists(it) }

    /**
     * The file is sent as the raw request body, typed image/jpeg.
     */
    suspend fun upload(file: File) = api().upload(RequestBody.create(MediaType.parse("image/jpeg"), file)).also { savePhotoExists(it) }

    suspend fun deletePhoto(photoId: String) = api().delete(photoId).also { savePhotoExists(it) }

    suspend fun makeProfilePhoto(photoId: String) = api().makeProfilePhoto(photoId)

    suspend fun savePrivacy(value: String) = api().savePrivacy(value)

    /** Reads the member's flag [name] and keeps it in the preferences under that name. */
    suspend fun fetchFlag(name: String) {
        val value = api().flag(name).value
        // apply writes the flag asynchronously; a failed request throws before anything is stored.
        prefs.preferences.edit().putBoolean(name, value).apply()
    }

    private fun savePhotoExists(photos: PhotoApi.MemberPhotos) =
        prefs.preferences.edit().putBoolean(AppPreferenceHelper.KEY_PHOTOGRAPH_EXIST, photos.photos.isNotEmpty()).apply()
}

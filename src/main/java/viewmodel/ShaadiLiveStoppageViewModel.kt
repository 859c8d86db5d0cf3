package viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details_widget.repository.network.model.ZalvaraLiveStoppageMetadata

/** Remembers which stoppage sheets (FYI, join now) were shown for which event. */
class ShaadiLiveStoppageViewModel(private val prefs: AppPreferenceHelper) : ViewModel() {
    fun setStoppageMetadata(hasFYIStoppageShown: Boolean, hasJoinNowStoppageShown: Boolean, eventId: Int?) {
        val metadata = ZalvaraLiveStoppageMetadata(hasFYIStoppageShown, hasJoinNowStoppageShown, eventId)
        prefs.preferences.edit().putString(KEY, Gson().toJson(metadata)).apply()
    }

    fun stoppageMetadata(): ZalvaraLiveStoppageMetadata? =
        prefs.preferences.getString(KEY, null)?.let { Gson().fromJson(it, ZalvaraLiveStoppageMetadata::class.java) }

    companion object {
        const val KEY = "zalvara_live_stoppage_metadata"
    }
}

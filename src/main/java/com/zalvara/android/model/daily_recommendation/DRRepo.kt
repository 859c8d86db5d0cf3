/*
 * Holds today's recommendations in a LiveData that refresh fills from a blocking network call,
 * posting a loading state with the previous data first. A successful result also goes to keep. A
 * failed result is posted with the previous data, so screens keep showing it.
 */
package com.zalvara.android.model.daily_recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.profile.detail.data.Profile
import journey.EventJourney

/** Today's daily recommendations from the backend, their profiles handed to [keep]; a failed load keeps the last ones. */
class DRRepo(private val api: () -> DRApi, private val keep: (List<Profile>) -> Unit = {}) {

    private val today = MutableLiveData<Resource<DRDay>>()

    /** Whether the member has seen the no-recommendation countdown. */
    @Volatile
    var noRecommendationViewed = false

    fun observeToday(): LiveData<Resource<DRDay>> = today

    /** Blocking: call off the main thread. */
    fun refresh() {
        val last = today.value?.data
        today.postValue(Resource.loading(last))
        val result = NetworkHandler(api().today()).handle()
        result.data?.let { keep(it.profiles) }
        today.postValue(if (result.data != null) result else result.copy(data = last))
    }

    // Looks only at the last loaded data; returns null when nothing is loaded or the id is not
    // there.
    fun profile(id: String) = today.value?.data?.profiles?.firstOrNull { it.id == id }

    /** Blocking: tells the backend that [profileId] was passed over. */
    fun skip(profileId: String, eventJourney: EventJourney) = NetworkHandler(api().skip(profileId, eventJourney.source)).handle()
}

package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.fragment

import android.os.Parcelable
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_status.tracking.ZalvaraLiveEventCardReferrer
import kotlinx.parcelize.Parcelize

/** The event whose call log is opened, and from where. */
@Parcelize
data class ZalvaraLiveEventCallLogData(
    val eventId: Int,
    val eventName: String,
    val profileImageUrl: String?,
    val eventDate: String,
    val eventEndsAt: Long,
    val eventStartsAt: Long,
    val referrer: ZalvaraLiveEventCardReferrer
) : Parcelable

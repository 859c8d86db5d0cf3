package com.zalvara.android.zalvara_live.presentation.zalvara_live_container.scenes.onboarding_video

/** One onboarding video of the event's container. */
data class OnboardingVideoData(val thumbnail: String, val video: String) : java.io.Serializable

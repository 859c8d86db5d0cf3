package com.zalvara.android.ui.chat.meet.model

/**
 * The member's Zalvara Meet call settings: who may call ([setting], "none" for nobody), whether video
 * and voice calls are on, and the texts of the chosen availability and preference.
 */
data class VideoSettings(
    val setting: String? = null,
    val videoEnable: Boolean = false,
    val voiceEnable: Boolean = false,
    val availability: String? = null,
    val preference: String? = null
)

package com.zalvara.android.ui.profile.detail.data

/** A profile's horoscope details, shown in the astro popup. */
data class Horoscope(val rashi: String = "", val nakshatra: String = "", val manglik: String = "")
